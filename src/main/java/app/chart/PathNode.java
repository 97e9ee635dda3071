package app.chart;

/**
 * A node of a path expression that predicates are tested against.
 */
public interface PathNode {

    /**
     * The value of predicate evaluated at this node.
     */
    Object evaluate(PathPredicate predicate);
}
