/*
 * Element node whose child count and emptiness are read from the children list it inherits.
 */
package app.chart;

/**
 * A node that holds child nodes.
 */
public class ContainerNode extends ElementNode {

    public ContainerNode(int typeCode) {
        super(typeCode);
    }

    public int getChildCount() {
        return children.size();
    }

    public boolean isEmpty() {
        return children.isEmpty();
    }
}
