/*
 * Checks small float helpers that work on two floats packed in one long via FloatMath, plus a
 * linear solve, a power-and-root helper and appending an exception message to a builder.
 */
package app.util;

import static org.junit.Assert.*;

import java.io.IOException;

import org.junit.Test;

import app.core.FloatMath;

public class UtilFunctionsTest {

    /**
     * Reads the float held in the low 32 bits of a packed value.
     */
    private static float low(long v) {
        return Float.intBitsToFloat((int) v);
    }

    @Test
    public void packedFloatFunctions() {
        long a = FloatMath.packPoint(7f, 2.5f);
        long r = OffsetConverter.longOffset(a, 1f, -3f);
        assertEquals(-3f, low(r), 0f);
        assertEquals(3.5f, FloatMath.getY(r), 0f);

        r = RatioConverter.ratioOffset(3f, 2f, 1f, 9f);
        assertEquals(9f, low(r), 0f);
        assertEquals(2.5f, FloatMath.getY(r), 0f);

        // 10 - 2.5 * 2 = 5, using the Y of point a.
        assertEquals(10f - 2.5f * 2f, ScaledSubtractor.subtractScaled(a, 2f, 10f), 0f);
    }

    @Test
    public void arithmetic() {
        assertEquals(2f, LinearSolver.solveLinear(1f, 2f, 8f, 3f), 0f);
        assertEquals(Float.POSITIVE_INFINITY, LinearSolver.solveLinear(0f, 0f, 1f, 0f), 0f);
        // sqrt(2^4 + 9) = sqrt(25) = 5; a negative base with power 0.5 gives NaN.
        assertEquals(5.0, MathUtil.sqrtPowPlus(2, 4, 9), 0.0);
        assertTrue(Double.isNaN(MathUtil.sqrtPowPlus(-2, 0.5, 1)));
    }

    @Test
    public void appendMessage() {
        StringBuilder b = new StringBuilder("failed: ");
        assertEquals("failed: disk", ExceptionAppender.appendMessage(new IOException("disk"), b));
        assertEquals("failed: disk", b.toString());
    }
}
