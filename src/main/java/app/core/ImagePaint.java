/*
 * Holds an image with a wrap mode and an alpha that defaults to fully opaque (1).
 */
package app.core;

/**
 * An image used as paint. mode is the wrap mode: 0 tiles the image, 4 draws it once (clamped).
 */
public class ImagePaint extends Paint {
    public Object image;
    public int mode;
    public float alpha = 1.0F;

    public ImagePaint(Object image, int mode) {
        this.image = image;
        this.mode = mode;
    }
}
