/*
 * A tree node of drawn elements; a node can wrap an existing list, or receive another node's
 * children by merge.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the parse output: the elements drawn, in order. A leaf with type >= 0 stands for an
 * EMF record of that type that the EMF reader passed over.
 */
public class SpecNode extends Element {
    public final List<Element> children;
    /**
     * -1 marks an ordinary node; the int constructor sets a record type.
     */
    public int type = -1;

    public SpecNode() {
        this(new ArrayList<>());
    }

    /** A node whose elements are kept in children (for example an element sink's list). */
    public SpecNode(List<Element> children) {
        // The list is kept, not copied, so additions show up in the caller's list and the other
        // way round.
        this.children = children;
    }

    public SpecNode(int type) {
        this();
        this.type = type;
    }

    /** Moves the elements of node to the end of this node. */
    public void merge(SpecNode node) {
        children.addAll(node.children);
        // Clearing the source afterwards moves the elements instead of sharing them between nodes.
        node.children.clear();
    }
}
