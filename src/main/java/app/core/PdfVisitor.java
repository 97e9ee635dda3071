/*
 * Callback through which accept and visit report each object to write.
 */
package app.core;

/**
 * Receives the objects to write.
 */
public interface PdfVisitor {
    void visitObject(PdfObject object);
}
