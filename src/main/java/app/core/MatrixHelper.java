/*
 * Wraps an optional Android Matrix to derive one uniform scale from its 2x2 linear part, and
 * compares a float with a double within an absolute 1e-5.
 */
package app.core;

import android.graphics.Matrix;

/**
 * Reads scale from an Android Matrix; a null matrix is the identity.
 */
public final class MatrixHelper {

    public final Matrix transform;

    public MatrixHelper(Matrix transform) {
        this.transform = transform;
    }

    /**
     * The uniform scale: the square root of the absolute determinant.
     */
    public float getScale() {
        if (transform == null) {
            return 1f;
        }
        float[] v = new float[9];
        transform.getValues(v);
        // Translation and perspective are ignored; e.g. scaling 2 by 3 gives sqrt(6), about 2.449,
        // and a pure rotation gives 1.
        return (float) Math.sqrt(Math.abs(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_Y] - v[Matrix.MSKEW_X] * v[Matrix.MSKEW_Y]));
    }

    public static boolean nearlyEqual(float a, double b) {
        return Math.abs(a - b) < 1e-5;
    }
}
