package app.util;

import app.core.FloatMath;

public final class RatioConverter {
    /**
     * Return {@code packFloats(d, (x / y) + z)}.
     *
     * @see FloatMath#packFloats(float, float)
     */
    public static long ratioOffset(float x, float y, float z, float d) {
        // A zero y gives infinity or NaN, and that value is still packed.
        float val = (x / y) + z;
        return FloatMath.packFloats(d, val);
    }
}
