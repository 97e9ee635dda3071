/*
 * A record of a typed, named value with a unit, label and level, plus a data slot that the first
 * two constructors fill with a key.
 */
package app.core;

public final class MetaEntry
{
    public int type;
    public String name;
    public String value;
    public String unit;
    public String label;
    public int level;
    public Object data;

    public MetaEntry(int n, String name, String value, String unit, String label, int level)
    {
        this(n, name, value, unit, label, level, name);
    }

    public MetaEntry(int type, String name, String value, String unit, String label, int level, String key)
    {
        this.type = type;
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.label = label;
        this.level = level;
        // A null key falls back to name, so the first constructor, which passes name as the key,
        // stores the name in data.
        this.data = key != null ? key : name;
    }

    public MetaEntry(MetaEntry parent, int type, String name, String value)
    {
        this.data = parent;
        this.type = type;
        this.value = name;
        this.name = value;
    }
}
