/*
 * Walks one element of an XmlPullParser. Attribute index -1 means before the first attribute;
 * nextAttribute steps through the attributes, and nextChild or skip move the parser on and reset
 * the index. Callers loop nextAttribute until it is false, then loop nextChild with the parent's
 * name. Parser exceptions come out as IllegalStateException.
 */
package app.chart;

import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A cursor over an XML pull parser positioned on an element: its attributes one by one
 * (nextAttribute), then its child elements (nextChild).
 */
public class XmlReader {
    public final XmlPullParser parser;
    /**
     * Ranges from -1 to the attribute count; at either end, name falls back to the element name
     * and value is null.
     */
    private int attribute = -1;

    public XmlReader(XmlPullParser parser) {
        this.parser = parser;
    }

    /**
     * The local name of the current attribute, or of the current element when not on one.
     */
    public String name() {
        return onAttribute() ? parser.getAttributeName(attribute) : parser.getName();
    }

    public String value() {
        return onAttribute() ? parser.getAttributeValue(attribute) : null;
    }

    private boolean onAttribute() {
        return attribute >= 0 && attribute < parser.getAttributeCount();
    }

    public boolean nextAttribute() {
        // Stops at the count, so extra calls keep returning false. With 2 attributes: -1 to 0
        // true, 0 to 1 true, 1 to 2 false, then it stays 2.
        if (attribute < parser.getAttributeCount()) {
            attribute++;
        }
        return onAttribute();
    }

    /**
     * Moves to the next child element; false at the end tag of parentName.
     */
    public boolean nextChild(String parentName) {
        try {
            while (true) {
                int event = parser.next();
                if (event == XmlPullParser.START_TAG) {
                    attribute = -1;
                    return true;
                }
                // Text and other elements' end tags are passed over; END_DOCUMENT also ends the
                // loop when the parent's end tag never comes.
                if (event == XmlPullParser.END_DOCUMENT
                        || event == XmlPullParser.END_TAG && parser.getName().equals(parentName)) {
                    attribute = -1;
                    return false;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Skips the current element with all its content, ending on its end tag.
     */
    public void skip() {
        try {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                return;
            }
            // Depth counts open tags from the current start tag, so nested elements with the same
            // name still end in the right place.
            int depth = 1;
            while (depth > 0) {
                int event = parser.next();
                if (event == XmlPullParser.START_TAG) {
                    depth++;
                } else if (event == XmlPullParser.END_TAG) {
                    depth--;
                } else if (event == XmlPullParser.END_DOCUMENT) {
                    break;
                }
            }
            attribute = -1;
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
