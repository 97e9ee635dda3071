/*
 * Checks that ElementParser.parse reads one hyperlink element from a pull parser: the relationship
 * id is resolved to a target through the RelationshipMap, attributes are copied and extension uris
 * are collected. The context helper prepares the parser and the map, and each test also asserts
 * where parsing leaves the parser.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.core.RelationshipMap;
import java.io.StringReader;
import java.util.Arrays;
import org.junit.Test;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ElementParserTest {

    /**
     * Namespace awareness is needed for the r: and a: prefixes; nextTag moves onto the root start
     * tag, where parse expects to begin.
     */
    private static ParseContext context(String xml) throws Exception {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(xml));
        parser.nextTag();
        RelationshipMap rels = new RelationshipMap("word/document.xml");
        // the third argument is the target (RelationshipMap: "relationshipType is treated as a path")
        rels.addRelationship("rId1", "hyperlink", "http://example.com/a", true);
        return new ParseContext(new XmlReader(parser), rels);
    }

    @Test
    public void hyperlinkAttributesAndExtensions() throws Exception {
        ParseContext c = context("<a:hlinkClick xmlns:a='urn:a' xmlns:r='urn:r' r:id='rId1' action='x'"
                + " tooltip='Tip' tgtFrame='_blank'><a:snd r:embed='rId9'><a:extLst/></a:snd>"
                + "<a:extLst><a:ext uri='{U1}'><p:q xmlns:p='urn:p'/></a:ext><a:ext uri='{U2}'/></a:extLst>"
                + "</a:hlinkClick><after/>");
        // Only extLst children of the element itself count, and the parser ends on hlinkClick's
        // END_TAG rather than on the following element, so callers continue from the element's
        // close.
        Hyperlink link = ElementParser.parse(c);
        assertEquals("http://example.com/a", link.target);
        assertEquals("Tip", link.tooltip);
        assertEquals("_blank", link.targetFrame);
        // the extLst nested in snd is skipped with its parent
        assertEquals(Arrays.asList("{U1}", "{U2}"), link.extensions);
        assertEquals("hlinkClick", c.reader.parser.getName());
        assertEquals(XmlPullParser.END_TAG, c.reader.parser.getEventType());
    }

    @Test
    public void emptyElementAndUnknownId() throws Exception {
        // An unknown id, here without a namespace, leaves target null; with no extLst, extensions
        // stays null rather than empty, and nothing follows for nextChild to find.
        ParseContext c = context("<hlinkClick id='rId7'/>");
        Hyperlink link = ElementParser.parse(c);
        assertNull(link.target);
        assertNull(link.extensions);
        assertFalse(c.reader.nextChild("root"));
    }
}
