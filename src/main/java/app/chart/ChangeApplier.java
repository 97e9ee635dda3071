/*
 * Replays one recorded import change into the session's output, using the kind fixed at
 * construction to choose the branch. Kind 0 opens an element, kinds 1 and 2 emit a bookmark start
 * or end, kind 3 queues a named style, and any other kind appends a drawing object. The index
 * given to apply selects the entry in the session table that matches the kind. Opening an element
 * moves the builder's current node, so content appended afterwards nests inside it. Bookmarks
 * named "_PictureBullets" only toggle the session's pictureBullets flag and produce no output.
 */
package app.chart;

import app.core.CollectionUtils;
import app.core.RecordHandler;
import app.core.StyleKeys;
import app.core.TextDocument;
import app.core.HexUtils;

public final class ChangeApplier extends RecordHandler {
    /**
     * Chooses the branch taken by apply; any value other than 0 to 3 takes the drawing branch.
     */
    public final int kind;

    public ChangeApplier(int kind) {
        super(5);
        this.kind = kind;
    }

    @Override
    public final void apply(ImportSession owner, int index) {
        switch (this.kind) {
            case 0: {
                RecordTable records = owner.records;
                // A null record means nothing is created and the builder's current node stays
                // where it was.
                ElementRecord record = records.element(index);
                if (record != null) {
                    ContentBuilder builder = owner.output;
                    XmlElement element = new XmlElement(builder.document);
                    builder.current.appendChild(element);
                    // The new element becomes current before onCurrentChanged runs, and nothing in
                    // this branch makes its parent current again.
                    builder.current = element;
                    builder.onCurrentChanged();
                    QualifiedName name = records.names.get(record.nameId);
                    element.setPrefix(name.prefix);
                    element.setLocalName(name.localName);
                    // attributeNames and attributeValues are parallel arrays of string ids read by
                    // the same position, so the values array must be at least as long as the names
                    // array.
                    for (int i = 0; i < record.attributeNames.length; i++) {
                        String key = records.string(record.attributeNames[i]);
                        String value = records.string(record.attributeValues[i]);
                        Attribute attribute = new Attribute(key, "", value);
                        // Attributes are keyed by name, so a repeated name keeps only the value
                        // read last.
                        element.attributes.entries.put(attribute.name, attribute);
                    }
                }
                break;
            }
            case 1: {
                BookmarkStartRecord start = owner.bookmarks.starts.get(index);
                // A bookmark start with a null name is ignored completely, including the
                // pictureBullets check.
                if (start.name != null) {
                    // Word's hidden "_PictureBullets" bookmark is tracked but not emitted
                    if ("_PictureBullets".equals(start.name)) {
                        owner.pictureBullets = true;
                    }
                    ContentBuilder builder = owner.output;
                    if (!"_PictureBullets".equals(start.name)) {
                        builder.append(new BookmarkStart(builder.document, start.name, start.id));
                    }
                }
                break;
            }
            case 2: {
                BookmarkEndRecord end = owner.bookmarks.ends.get(index);
                if (end.name != null) {
                    if ("_PictureBullets".equals(end.name)) {
                        // Clearing the flag at the matching end marks off the span between the two
                        // "_PictureBullets" bookmarks.
                        owner.pictureBullets = false;
                    }
                    ContentBuilder builder = owner.output;
                    if (!"_PictureBullets".equals(end.name)) {
                        builder.append(new BookmarkEnd(builder.document, end.name));
                    }
                }
                break;
            }
            case 3: {
                StylePairs pairs = owner.namedStyles;
                // Taken together, the two tests reject any index equal to or greater than the
                // number of names, so getString is never called past the end.
                if (index != pairs.names.values.size()
                        && index <= pairs.names.values.size()) {
                    String name = pairs.names.getString(index);
                    String style = pairs.styles.getString(index);
                    ContentBuilder builder = owner.output;
                    // Entries whose name has no text are dropped without creating a style.
                    if (HexUtils.hasText(name)) {
                        Document document = builder.document;
                        NamedStyle namedStyle = new NamedStyle(
                                document instanceof TextDocument ? (TextDocument) document : null);
                        namedStyle.name = name;
                        namedStyle.style = style;
                        namedStyle.category = "General";
                        namedStyle.type = 1;
                        namedStyle.key = StyleKeys.fromName(name);
                        // The current node and the new style are added in the same step, so both
                        // lists grow together and keep matching positions.
                        CollectionUtils.add(builder.openElements, builder.current);
                        CollectionUtils.add(builder.pendingStyles, namedStyle);
                    }
                }
                break;
            }
            default: {
                // The cast throws ClassCastException if the stored object is not a DrawingElement;
                // the node is attached to the document before it is appended.
                Node node = (DrawingElement) owner.drawings.objects.get(index);
                ContentBuilder builder = owner.output;
                node.attach(builder.document);
                builder.append(node);
                break;
            }
        }
    }
}
