/*
 * Stores the table slot in objectIndex for setIndex and getIndex, so subclasses supply only
 * getType.
 */
package app.core;

/**
 * A GDI object that keeps its object table index.
 */
public abstract class GdiObjectBase implements GdiObject {
    public int objectIndex;

    @Override
    public void setIndex(int index) {
        this.objectIndex = index;
    }

    @Override
    public int getIndex() {
        return objectIndex;
    }
}
