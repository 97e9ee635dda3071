/*
 * Base for content nodes that each stand for one part of a field of a model node; subclasses
 * supply visiting, while every token reports having content and being rendered.
 */
package app.chart;

import app.core.ContentNode;
import app.core.NodeVisitor;

/**
 * A content node standing for a part of a field of a model node. target is the node the token
 * acts on (the model node itself); data is what the token carries.
 */
public abstract class FieldToken extends ContentNode {
    public final ModelNode node;
    public final Object target;
    public final Object data;

    public FieldToken(ModelNode node, Object data) {
        this.node = node;
        // target always starts as the model node itself, so it equals node for every token.
        this.target = node;
        this.data = data;
    }

    public ModelNode getNode() {
        return node;
    }

    @Override
    public abstract void accept(NodeVisitor visitor);

    public boolean hasContent() {
        return true;
    }

    public boolean isRendered() {
        return true;
    }
}
