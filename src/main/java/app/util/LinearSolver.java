package app.util;

public final class LinearSolver {
    /**
     * Return {@code (c - a * b) / d}.
     */
    public static float solveLinear(float a, float b, float c, float d) {
        // This is float division, so a zero d gives infinity or NaN instead of an exception.
        return (c - a * b) / d;
    }
}
