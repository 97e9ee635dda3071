package app.chart;

/**
 * Node type 30. test passes this node to the path node's evaluate and converts the result to a
 * boolean.
 */
public class FixedValueNode extends PathPredicate {

    public int tag;

    public FixedValueNode(SourceNode p_originalNode, int p_tag) {
        super(p_originalNode);
        this.tag = p_tag;
    }

    @Override
    public int getNodeType()
    {
        return 30;
    }

    @Override
    public boolean test(PathNode p_pathNode) {
        return PathPredicate.toBoolean(p_pathNode.evaluate(this));
    }

}
