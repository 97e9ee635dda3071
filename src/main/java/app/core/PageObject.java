/*
 * Adds a mutable page height in points to a PdfObject bound to its context.
 */
package app.core;

/**
 * A PDF page; height is in points.
 */
public abstract class PageObject extends PdfObject {

    public float height;

    public PageObject(PdfContext context, float height) {
        super(context);
        this.height = height;
    }
}
