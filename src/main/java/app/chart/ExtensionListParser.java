/*
 * Collects the uri attribute of every ext child of the element the reader is on, and moves the
 * reader past the whole list.
 */
package app.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an extLst element: the uri of each ext child, whose content is skipped.
 */
public final class ExtensionListParser extends XmlParser {

    public static List<String> parse(ParseContext context) {
        XmlReader reader = context.reader;
        // The reader must be on the list's start element, because its name bounds the child loop.
        String listName = reader.name();
        List<String> uris = new ArrayList<>();
        while (reader.nextChild(listName)) {
            if ("ext".equals(reader.name())) {
                while (reader.nextAttribute()) {
                    if ("uri".equals(reader.name())) {
                        uris.add(reader.value());
                    }
                }
            }
            // This runs for every child, ext or not, after its attributes are read, so the next
            // nextChild call starts at the following sibling.
            skipElement(reader);
        }
        return uris;
    }
}
