/*
 * An output node whose prefix and local name are set after construction through the setters.
 */
package app.chart;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element of the output with a prefix, a local name and attributes keyed by name.
 */
public class XmlElement extends Node {
    public String prefix;
    public String localName;
    public final Attributes attributes = new Attributes();

    public XmlElement(Document document) {
        super(document);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public static final class Attributes {
        /**
         * A LinkedHashMap keeps insertion order, and putting an existing name replaces its value
         * but keeps its original position.
         */
        public final Map<String, Attribute> entries = new LinkedHashMap<>();
    }
}
