/*
 * Appends output nodes beneath whichever node is current, starting from the root given to the
 * constructor. It counts how often the current node is switched through onCurrentChanged.
 */
package app.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the output tree: nodes are appended under the current element. openElements and
 * pendingStyles pair each queued named style with the element current when it was queued.
 */
public class ContentBuilder {
    public Document document;
    public Node current;
    public int changes;
    public final List<Object> openElements = new ArrayList<>();
    public final List<Object> pendingStyles = new ArrayList<>();

    public ContentBuilder(Document document, Node root) {
        this.document = document;
        this.current = root;
    }

    /**
     * Adds the node as the last child of current and sets its parent link; current itself stays
     * the same.
     */
    public void append(Node node) {
        current.appendChild(node);
    }

    /**
     * Counts the switches of the current element.
     */
    public void onCurrentChanged() {
        changes++;
    }
}
