/*
 * Holds an Android Paint until dispose drops the reference, after which paint reads null.
 */
package app.core;

import android.graphics.Paint;

/**
 * An Android Paint made from a fill source.
 */
public class PaintPattern implements Disposable {

    public Paint paint;

    public PaintPattern(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void dispose() {
        paint = null;
    }
}
