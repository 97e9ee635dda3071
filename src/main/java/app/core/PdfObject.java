/*
 * An indirect object that takes its number from a PdfContext when it is built, in construction
 * order, writes its body through a PdfWriter, and is referred to by that number.
 */
package app.core;

/**
 * An indirect PDF object, referenced as "n 0 R".
 */
public abstract class PdfObject {

    public int objectNumber;

    public PdfObject(PdfContext context) {
        this(context.nextObjectNumber());
    }

    public PdfObject(int objectNumber) {
        this.objectNumber = objectNumber;
    }

    public abstract void writeContent(PdfWriter writer);

    /**
     * Hands the objects this one refers to to the visitor; by default there are none.
     */
    public void visit(PdfVisitor visitor) {
    }

    public String getReference() {
        // The generation is always 0, so object 7 gives "7 0 R".
        return objectNumber + " 0 R";
    }
}
