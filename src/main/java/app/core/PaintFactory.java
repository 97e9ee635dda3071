/*
 * Turns a PaintSpec into an anti-aliased, fill-style Android Paint built from its ARGB colour
 * alone, wrapped in a PaintPattern.
 */
package app.core;

import android.graphics.Paint;

public final class PaintFactory {

    /**
     * A filling Paint in the source's colour.
     */
    public static PaintPattern create(PaintSpec source) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(source.color);
        return new PaintPattern(paint);
    }
}
