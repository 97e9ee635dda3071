/*
 * Holds the EMF reader's output tree, rooted at an empty SpecNode, together with its listeners.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * What the EMF reader builds: its output tree and who to tell when it has been taken.
 */
public final class ReaderContext {
    public final Document document = new Document();

    public static final class Document {
        public final OutputTree tree = new OutputTree(new SpecNode());
        public final List<EmfReaderListener> listeners = new ArrayList<>();
    }
}
