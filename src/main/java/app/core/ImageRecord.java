/*
 * Holds the fields parsed for an image object. createElement returns a new ImageElement on every
 * call and never sets element, so a caller that wants one shared element stores it there.
 */
package app.core;

/**
 * An EMF+ image object: type 1 bitmap (size, stride, pixel format, raw or compressed data) or
 * type 2 metafile; element is the drawn image, made on first use.
 */
public final class ImageRecord {
    public int type;
    public int width;
    public int height;
    public int stride;
    public int pixelFormat;
    public boolean compressed;
    public int metafileType;
    public byte[] data;
    public Element element;

    public ImageRecord(int type) {
        this.type = type;
    }

    public Element createElement() {
        return new ImageElement(this);
    }
}
