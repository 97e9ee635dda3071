/*
 * Tests ModeToken, a view of a ModelNode with an int mode: accept dispatches to one NodeVisitor
 * method by mode, and the content, rendering and kind-code queries depend on the node's type
 * number, its children and its owner.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.NodeVisitor;
import org.junit.Test;

public class ModeTokenTest {

    /**
     * Records which callbacks fire, so an empty result means accept called none.
     */
    private static String visit(ModeToken token) {
        StringBuilder seen = new StringBuilder();
        token.accept(new NodeVisitor() {
            @Override
            public void visitOpening(FieldToken t) {
                seen.append("open");
            }

            @Override
            public void visitClosing(FieldToken t) {
                seen.append("close");
            }

            @Override
            public void visitSeparator(FieldToken t) {
                seen.append("sep");
            }

            @Override
            public void visitOther(FieldToken t) {
                seen.append("other");
            }
        });
        return seen.toString();
    }

    @Test
    public void acceptDispatchesByMode() {
        ContainerNode parent = new ContainerNode(1);
        // Mode 0 opens, 1 closes, 2 separates, and 7 falls through to visitOther.
        ModelNode node = new ModelNode(21577, new NodeOwner());
        node.parent = parent;
        assertEquals("open", visit(new ModeToken(node, 0)));
        assertEquals("close", visit(new ModeToken(node, 1)));
        assertEquals("other", visit(new ModeToken(node, 7)));
        // a 21577 separator under an empty parent is not visited
        assertEquals("", visit(new ModeToken(node, 2)));
        // Once the parent has a child, the same separator token reaches visitSeparator.
        parent.children.add(new ElementNode(3));
        assertEquals("sep", visit(new ModeToken(node, 2)));
    }

    @Test
    public void contentAndKindCode() {
        ModelNode node = new ModelNode(9754, new NodeOwner());
        ModeToken token = new ModeToken(node, 3);
        // With no children the token has no content and, with an owner present, isn't rendered;
        // adding a child, or having a null owner, makes it rendered.
        assertFalse(token.hasContent());
        assertFalse(token.isRendered());
        node.children.add(new ElementNode(1));
        assertTrue(token.isRendered());
        assertTrue(new ModeToken(new ModelNode(9754, null), 0).isRendered());

        // Type 21639 gives 10 and an unlisted type gives 3; type 21857 takes the value from its
        // owner's ListNode, falling back to 3 while the owner has none.
        assertEquals(10, new ModeToken(new ModelNode(21639, null), 0).getKindCode());
        assertEquals(3, new ModeToken(new ModelNode(42, null), 0).getKindCode());
        NodeOwner owner = new NodeOwner();
        ModelNode listed = new ModelNode(21857, owner);
        assertEquals(3, new ModeToken(listed, 0).getKindCode());
        owner.content = new ListNode(5);
        assertEquals(5, new ModeToken(listed, 0).getKindCode());
    }
}
