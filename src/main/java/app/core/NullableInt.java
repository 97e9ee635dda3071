/*
 * Immutable int with a presence flag; valueOr returns the fallback only when absent, so a present
 * 0 is kept.
 */
package app.core;

/**
 * An int that may be absent.
 */
public final class NullableInt {

    private final boolean hasValue;
    private final int value;

    public NullableInt() {
        this.hasValue = false;
        this.value = 0;
    }

    public NullableInt(int value) {
        this.hasValue = true;
        this.value = value;
    }

    public int valueOr(int defaultValue) {
        return hasValue ? value : defaultValue;
    }
}
