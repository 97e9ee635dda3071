/*
 * Holds index, count and colorMode (as flags); value is only checked by ArgumentChecks against NaN
 * and is not stored.
 */
package app.core;

public final class ValueRecord
{
    public int index;
    public int count;
    public int flags;

    public ValueRecord(int index, int count, double value, int colorMode)
    {
        ArgumentChecks.checkValue("propertyValue", value, Double.NaN);
        this.index = index;
        this.count = count;
        this.flags = colorMode;
    }
}
