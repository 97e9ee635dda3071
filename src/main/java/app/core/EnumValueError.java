/*
 * Passes the message and enum value to EnumValueBase, with null as the third argument.
 */
package app.core;

public final class EnumValueError extends EnumValueBase implements EnumValueMarker
{
    public EnumValueError(String message, Enum value)
    {
        super(message, value, null);
    }
}
