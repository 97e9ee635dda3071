/*
 * Base for path expression predicates built from a source node. Subclasses report a node type and
 * test nodes, and toBoolean converts any evaluated value to a boolean.
 */
package app.chart;

import java.util.Collection;

/**
 * A predicate of a path expression, made from a source node.
 */
public abstract class PathPredicate {
    public final SourceNode source;

    public PathPredicate(SourceNode source) {
        this.source = source;
    }

    public abstract int getNodeType();

    public abstract boolean test(PathNode node);

    /**
     * XPath boolean(): a number is true unless 0 or NaN, a string or node set unless empty, null
     * is false.
     */
    public static boolean toBoolean(Object value) {
        // Boolean is checked first, then numbers, so 0.0 and NaN are false while 2.5 is true.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d != 0.0 && !Double.isNaN(d);
        }
        // An empty string or an empty collection is false; any other non-null object, such as a
        // node, is true.
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() > 0;
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        return value != null;
    }
}
