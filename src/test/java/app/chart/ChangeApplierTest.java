/*
 * Exercises ChangeApplier, whose constructor argument selects which session table apply(session,
 * index) reads: 0 element records, 1 and 2 bookmark starts and ends, 3 named styles, 4 drawings.
 * Each test fills tables in the ImportSession, applies rows by index and inspects the tree that
 * the shared ContentBuilder grows under root. JUnit builds a new instance per test, so every test
 * starts with an empty document and session.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.TextDocument;
import org.junit.Test;

public class ChangeApplierTest {

    private final TextDocument document = new TextDocument();
    private final XmlElement root = new XmlElement(document);
    private final ContentBuilder builder = new ContentBuilder(document, root);
    private final ImportSession session = new ImportSession();

    {
        // Runs after the field initializers above, so builder already exists when it becomes the
        // session's output.
        session.output = builder;
    }

    @Test
    public void elementRecordsNestUnderTheCurrentElement() {
        RecordTable t = session.records;
        t.names.add(new QualifiedName("w", "p"));
        t.strings.add("w:rsid");
        t.strings.add("00AB");
        // Name index 0, attribute name from string 0 and value from string 1, which gives a w:p
        // element with w:rsid="00AB".
        t.elements.add(new ElementRecord(0, new int[]{0}, new int[]{1}));
        new ChangeApplier(0).apply(session, 0);
        new ChangeApplier(0).apply(session, 0);
        // Applying row 0 twice puts the second element inside the first, since each opened element
        // becomes current; row 5 lies past the table and leaves the change count at 2.
        new ChangeApplier(0).apply(session, 5);
        XmlElement first = (XmlElement) root.children.get(0);
        assertEquals("p", first.localName);
        assertEquals("w", first.prefix);
        assertEquals("00AB", first.attributes.entries.get("w:rsid").value);
        assertSame(builder.current, first.children.get(0));
        assertEquals(2, builder.changes);
    }

    @Test
    public void bookmarksSkipPictureBullets() {
        // Only the _PictureBullets start sets the flag, and it adds no node; "mark", applied while
        // the flag is on, still lands under root, and the end record for _PictureBullets clears
        // the flag.
        session.bookmarks.starts.add(new BookmarkStartRecord("_PictureBullets", 1));
        session.bookmarks.starts.add(new BookmarkStartRecord("mark", 2));
        session.bookmarks.ends.add(new BookmarkEndRecord("_PictureBullets"));
        new ChangeApplier(1).apply(session, 0);
        assertTrue(session.pictureBullets);
        assertTrue(root.children.isEmpty());
        new ChangeApplier(1).apply(session, 1);
        new ChangeApplier(2).apply(session, 0);
        assertFalse(session.pictureBullets);
        assertEquals(1, root.children.size());
        assertEquals(2, ((BookmarkStart) root.children.get(0)).id);
    }

    @Test
    public void namedStylesAndDrawings() {
        StringColumn names = session.namedStyles.names;
        StringColumn styles = session.namedStyles.styles;
        names.values.add("Heading 1");
        styles.values.add("s1");
        names.values.add(" ");
        styles.values.add("s2");
        // Row 1 has a blank name and row 2 lies past both columns, so only "Heading 1" yields a
        // style, keyed with the space dropped and letters lowered.
        new ChangeApplier(3).apply(session, 0);
        new ChangeApplier(3).apply(session, 1);
        new ChangeApplier(3).apply(session, 2);
        assertEquals(1, builder.pendingStyles.size());
        NamedStyle style = (NamedStyle) builder.pendingStyles.get(0);
        assertSame(document, style.document);
        assertEquals("heading1", style.key);
        assertEquals("General", style.category);
        assertSame(root, builder.openElements.get(0));

        DrawingElement drawing = new DrawingElement();
        session.drawings.objects.items.add(drawing);
        // The drawing is attached to the document and appended under root; the element table is
        // still empty, so element(0) gives null.
        new ChangeApplier(4).apply(session, 0);
        assertSame(document, drawing.document);
        assertSame(drawing, root.children.get(0));
        assertNull(session.records.element(0));
    }
}
