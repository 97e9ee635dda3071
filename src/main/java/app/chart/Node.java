/*
 * Output tree node holding its document, its parent link and its ordered children.
 */
package app.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the output tree; it belongs to a document and holds child nodes.
 */
public class Node {
    public Document document;
    public Node parent;
    public final List<Node> children = new ArrayList<>();

    public Node(Document document) {
        this.document = document;
    }

    public void attach(Document document) {
        this.document = document;
    }

    /**
     * Only the child's parent and this list change; no earlier parent's children list is touched.
     */
    public void appendChild(Node child) {
        child.parent = this;
        children.add(child);
    }
}
