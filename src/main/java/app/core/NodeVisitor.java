/*
 * Callbacks with empty bodies for flag nodes, leaving, and a field token's opening, closing,
 * separator and other parts; subclasses override only what they need.
 */
package app.core;

/**
 * Visits content nodes; every method does nothing unless overridden.
 */
public abstract class NodeVisitor {

    public void visitFlagNode(FlagNode node) {
    }

    public void leave() {
    }

    public void visitOpening(app.chart.FieldToken token) {
    }

    public void visitClosing(app.chart.FieldToken token) {
    }

    public void visitSeparator(app.chart.FieldToken token) {
    }

    public void visitOther(app.chart.FieldToken token) {
    }
}
