/*
 * Image paint whose pattern bitmap is drawn with a fore colour and a back colour at the given
 * opacity.
 */
package app.chart;

import app.core.ImagePaint;

/**
 * A two-colour pattern bitmap, tiled: set pixels in the fore colour, clear ones in the back colour.
 */
public class PatternPaint extends ImagePaint {
    public final int foreColor;
    public final int backColor;

    public PatternPaint(Object image, int foreColor, int backColor, float alpha) {
        super(image, 0);
        this.foreColor = foreColor;
        this.backColor = backColor;
        // The alpha goes into the inherited field and is not folded into either colour.
        this.alpha = alpha;
    }
}
