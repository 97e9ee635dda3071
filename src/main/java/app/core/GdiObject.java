/*
 * Implemented by entries of the GDI object table, which record their slot index.
 */
package app.core;

/**
 * An entry of the GDI object table (WMF/EMF playback). getType: 1 brush, 2 pen, 4 FontObject,
 * 6 font, 10 and 11 kinds that selection accepts without using.
 */
public interface GdiObject {
    void setIndex(int index);

    int getIndex();

    int getType();
}
