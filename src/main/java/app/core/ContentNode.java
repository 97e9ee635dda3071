/*
 * Forms a tree of content nodes, and accept walks it depth first, each child passing the visitor
 * on to its own children in list order.
 */
package app.core;

import java.util.ArrayList;

/**
 * A node of content holding child nodes.
 */
public class ContentNode {

    public final ArrayList<ContentNode> children = new ArrayList<>();

    /**
     * Visits the children in order.
     */
    public void accept(NodeVisitor visitor) {
        for (ContentNode child : children) {
            child.accept(visitor);
        }
    }
}
