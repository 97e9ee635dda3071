package app.chart;

/**
 * Base of the element parsers.
 */
public class XmlParser {

    /**
     * An attribute is skipped by not reading it.
     */
    public static void skipAttribute(XmlReader reader) {
    }

    public static void skipElement(XmlReader reader) {
        reader.skip();
    }
}
