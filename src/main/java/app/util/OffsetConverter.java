package app.util;

import app.core.FloatMath;

public final class OffsetConverter {
    /**
     * Return {@code packFloats(d, unpackFloat(a) + b)}
     *
     * @see FloatMath#packFloats(float, float)
     */
    public static long longOffset(long a, float b, float d) {
        float f = FloatMath.unpackFloat(a);
        // d goes in the first packed slot and the offset sum in the second.
        return FloatMath.packFloats(d, f + b);
    }
}
