/*
 * Checks two lookup structures: the static extension, id and MIME tables of FileFormatRegistry,
 * and RelationshipMap, which hands out sequential relationship ids, resolves targets against the
 * path of its part and can be copied. Lookups that find nothing return 0 or null rather than
 * throwing.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CoreRegistryTest {

    private static final String IMAGE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image";
    private static final String LINK = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink";

    @Test
    public void formatRegistryFirstRegistrationWins() {
        // A leading dot is ignored, and an empty or unknown extension gives 0.
        assertEquals(6, FileFormatRegistry.getFormatIdByExtension(".png"));
        assertEquals(6, FileFormatRegistry.getFormatIdByExtension("png"));
        assertEquals(11, FileFormatRegistry.getFormatIdByExtension("doc"));
        assertEquals(25, FileFormatRegistry.getFormatIdByExtension("html"));
        assertEquals(39, FileFormatRegistry.getFormatIdByExtension("xaml"));
        assertEquals(18, FileFormatRegistry.getFormatIdByExtension("fopc"));
        assertEquals(0, FileFormatRegistry.getFormatIdByExtension(""));
        assertEquals(0, FileFormatRegistry.getFormatIdByExtension("zzz"));
        assertEquals("tif", FileFormatRegistry.getExtensionById(8));
        assertEquals("text/xml", FileFormatRegistry.getMimeById(1));
        // idsByMime is read directly and maps text/xml back to 1, the same pair that
        // getMimeById(1) gives in the other direction.
        assertEquals(Integer.valueOf(1), FileFormatRegistry.idsByMime.getOrDefault("text/xml", 0));
        // Id 26 has no MIME type registered, so the lookup gives null.
        assertNull(FileFormatRegistry.getMimeById(26));
    }

    @Test
    public void relationshipIdsLookupsAndCopy() {
        RelationshipMap map = new RelationshipMap("/word/document.xml");
        // An internal target is resolved against the folder of /word/document.xml with the ".."
        // step removed, giving /word/media/image1.png, so the differently written path on the next
        // line matches it.
        assertEquals("rId1", map.getOrAddId(IMAGE, "media/../media/image1.png", false));
        // The same target and type find the existing id.
        assertEquals("rId1", map.getOrAddId(IMAGE, "media/image1.png", false));
        // External targets are not resolved against the part: the space is percent-escaped, and a
        // drive-letter path becomes a file URI with forward slashes.
        assertEquals("rId2", map.getOrAddId(LINK, "http://x.org/a b", true));
        assertEquals("rId3", map.getOrAddId(IMAGE, "C:\\pics\\b.png", true));
        assertEquals(3, map.byId.count);

        // findByTarget is called with a relationship type here and returns the first entry of that
        // type; an unknown type gives null.
        Relationship image = map.findByTarget(IMAGE);
        assertEquals("rId1", image.id);
        assertEquals("/word/media/image1.png", image.target);
        assertEquals("http://x.org/a%20b", map.findByTarget(LINK).target);
        assertEquals("file:///C:/pics/b.png", map.byId.get("rId3").target);
        assertNull(map.findByTarget("other"));

        // The copy holds distinct Relationship objects, so adding to it leaves the original at
        // three entries, and iteration follows insertion order.
        RelationshipMap copy = map.copy();
        copy.addRelationship("rId9", LINK, "http://y", true);
        assertEquals(3, map.byId.count);
        assertEquals(4, copy.byId.count);
        assertNotSame(map.byId.get("rId1"), copy.byId.get("rId1"));
        List<String> ids = new ArrayList<>();
        for (Relationship r : copy) {
            ids.add(r.id);
        }
        assertEquals("[rId1, rId2, rId3, rId9]", ids.toString());
    }
}
