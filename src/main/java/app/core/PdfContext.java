/*
 * Hands out indirect object numbers 1, 2, 3 and so on, one per call.
 */
package app.core;

/**
 * The document objects are written to; it numbers the indirect objects.
 */
public class PdfContext {

    public int lastObjectNumber;

    public int nextObjectNumber() {
        return ++lastObjectNumber;
    }
}
