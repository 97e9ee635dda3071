/*
 * An unchecked exception that carries, besides its message, the enum value concerned and optional
 * extra data.
 */
package app.core;

/**
 * An error about an enum value; data is extra information, may be null.
 */
public class EnumValueBase extends RuntimeException {

    public final Enum value;
    public final Object data;

    public EnumValueBase(String message, Enum value, Object data) {
        super(message);
        this.value = value;
        this.data = data;
    }
}
