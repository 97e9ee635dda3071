/*
 * Container node that also keeps the owner given at construction, readable through getOwner.
 */
package app.chart;

/**
 * A container node that belongs to an owner.
 */
public class ModelNode extends ContainerNode {
    public NodeOwner owner;

    public ModelNode(int typeCode, NodeOwner owner) {
        super(typeCode);
        this.owner = owner;
    }

    public NodeOwner getOwner() {
        return owner;
    }
}
