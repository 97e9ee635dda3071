package app.util;

import app.core.FloatMath;

public final class ScaledSubtractor {
    /**
     * Return {@code y2 - unpackFloat(x) * y1}
     */
    public static float subtractScaled(long x, float y1, float y2) {
        // The multiplication happens first, so this is y2 minus the product, not (y2 - x) * y1.
        return y2 - FloatMath.unpackFloat(x) * y1;
    }
}
