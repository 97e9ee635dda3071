/*
 * Field token whose int mode picks the visitor callback accept makes: 0 opening, 1 closing, 2
 * separator unless one case applies, anything else visitOther. Mode 3 alone can report no content
 * or not rendered. getKindCode maps the node's type code to a small kind number.
 */
package app.chart;

import app.core.NodeVisitor;

public final class ModeToken extends FieldToken {

    public final int mode;

    public ModeToken(ModelNode node, int mode) {
        super(node, null);
        this.mode = mode;
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        switch (mode) {
            case 0:
                visitor.visitOpening(this);
                break;
            case 1:
                visitor.visitClosing(this);
                break;
            case 2:
            {
                // Mode 2 assumes target is an ElementNode whose parent is a ContainerNode, and the
                // casts throw otherwise; the separator is skipped only for type code 21577 with an
                // empty parent.
                final ElementNode element = (ElementNode) target;
                if (21577 != element.getTypeCode() || !((ContainerNode) element.getParent()).isEmpty())
                    visitor.visitSeparator(this);
            }
                break;
            default:
                visitor.visitOther(this);
        }
    }

    @Override
    public boolean hasContent() {
        switch (mode) {
            case 3:
                // In mode 3 the token has content only when the node has children.
                return getNode().getChildCount() > 0;
            default:
                return true;
        }
    }

    @Override
    public boolean isRendered() {
        switch (mode) {
            case 3:
                final var node = getNode();
                // Mode 3 is rendered when the type code is not 9754, or when the node has children
                // even with that code.
                return node.getTypeCode() != 9754 || node.getChildCount() > 0;
            default:
                return true;
        }
    }

    public int getKindCode() {

        int code = getNode().getTypeCode();

        // 21857 keeps its code only when the owner's content is a ListNode; otherwise it becomes
        // 21537, which hits default and yields 3.
        if (code == 21857) {

            var content = ((ModelNode) target).getOwner().getContent();

            if (!(content instanceof ListNode))
                code = 21537;
        }

        switch (code) {
            case 21513:
            case 21514:

                return 0;

            case 21577:
            case 21586:
            case 21595:
                return 4;
            case 21639:

                return 10;
            case 21779:

                return 2;
            case 10528:
            case 21788:
                return 1;
            case 21857:

                return 5;
            case 21858:

                return 6;
            case 21859:

                return 8;
            case 21860:

                return 7;
            case 21861:

                return 9;
            default:
                return 3;
        }
    }

}
