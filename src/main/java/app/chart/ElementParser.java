/*
 * Reads one hyperlink element from the context's XML reader into a new Hyperlink. Attributes are
 * looked up by their position in attributeNames: id becomes the target, resolved through the
 * context; tgtFrame and tooltip are copied as they are; all others are skipped. The children are
 * then walked until the element that was open on entry closes.
 */
package app.chart;

import app.core.NameIndex;

public final class ElementParser extends XmlParser {
    /**
     * The order of these names matters, because parse compares lookup positions directly: 0 is id,
     * 1 is tgtFrame, 2 is tooltip and 8 is extLst.
     */
    public static final NameIndex attributeNames = new NameIndex("id", "tgtFrame", "tooltip", "action", "endSnd", "highlightClick", "history", "invalidUrl", "extLst", "snd");
    public ParseContext source;
    public XmlReader reader;

    public ElementParser(ParseContext source) {
        this.source = source;
        this.reader = source.reader;
    }

    public static Hyperlink parse(ParseContext context) {
        ElementParser parser = new ElementParser(context);
        // The element name is captured before the attributes are consumed, because nextChild needs
        // it to detect where this element ends.
        String elementName = parser.reader.name();
        Hyperlink link = new Hyperlink();
        while (parser.reader.nextAttribute()) {
            int index = attributeNames.indexOf(parser.reader.name());
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        XmlParser.skipAttribute(parser.reader);
                    } else {
                        link.tooltip = parser.reader.value();
                    }
                } else {
                    link.targetFrame = parser.reader.value();
                }
            } else {
                // The raw id value is not stored; the target holds whatever the context resolves
                // it to.
                link.target = parser.source.resolve(parser.reader.value());
            }
        }

        // only the "extLst" child is read, everything else is skipped
        while (parser.reader.nextChild(elementName)) {
            if (attributeNames.indexOf(parser.reader.name()) != 8) {
                XmlParser.skipElement(parser.reader);
                continue;
            }
            // If several extLst children appear, each one replaces the previous result and only
            // the last is kept.
            link.extensions = ExtensionListParser.parse(parser.source);
        }
        return link;
    }
}
