/*
 * Container node with a type code and no behaviour beyond that of ContainerNode.
 */
package app.chart;

/**
 * A container holding list items.
 */
public class ListNode extends ContainerNode {

    public ListNode(int typeCode) {
        super(typeCode);
    }
}
