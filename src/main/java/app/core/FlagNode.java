/*
 * A content node that carries the block, inline, depth and order values set by its constructor.
 */
package app.core;

public final class FlagNode extends ContentNode
{
    public int depth;
    public int order;
    public boolean isInline;
    public boolean isBlock;

    public FlagNode(boolean block, boolean inline, int depth, int order)
    {
        this.isBlock = block;
        this.isInline = inline;
        this.depth = depth;
        this.order = order;
    }

    @Override
    public final void accept(NodeVisitor visitor)
    {
        // The visitor sees this node before super.accept walks on, and leave runs afterwards, so
        // each visitFlagNode call is paired with one leave.
        visitor.visitFlagNode(this);
        super.accept(visitor);
        visitor.leave();
    }
}
