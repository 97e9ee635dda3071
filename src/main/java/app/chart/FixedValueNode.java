/*
 * Path predicate carrying an integer tag; test asks the node to evaluate this predicate and
 * converts the result to a boolean.
 */
package app.chart;

public class FixedValueNode extends PathPredicate {

    public int tag;

    public FixedValueNode(SourceNode source, int tag) {
        super(source);
        this.tag = tag;
    }

    @Override
    public int getNodeType()
    {
        return 30;
    }

    @Override
    public boolean test(PathNode node) {
        return PathPredicate.toBoolean(node.evaluate(this));
    }

}
