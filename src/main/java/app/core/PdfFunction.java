/*
 * A function object that, when accepted, reports itself to the visitor before any objects it
 * refers to, through the visit hook of PdfObject.
 */
package app.core;

/**
 * A PDF function object.
 */
public abstract class PdfFunction extends PdfObject {

    public PdfFunction(PdfContext context) {
        super(context);
    }

    /**
     * The visitor receives this function, then the objects it refers to.
     */
    public void accept(PdfVisitor visitor) {
        visitor.visitObject(this);
        visit(visitor);
    }
}
