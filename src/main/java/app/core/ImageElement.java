/*
 * Wraps an image record and fixes its bounds at construction, at the origin, from the record's
 * width and height; later changes to the record's size do not move them.
 */
package app.core;

/**
 * Stand-in for a decoded image (the host's image decoder): it keeps the image record and the
 * size the record gives and covers the rectangle (0, 0, width, height); no pixels are decoded.
 */
public final class ImageElement extends Element {
    public ImageRecord image;
    public RectangleF bounds;

    public ImageElement(ImageRecord image) {
        this.image = image;
        this.bounds = new RectangleF(0.0F, 0.0F, image.width, image.height);
    }
}
