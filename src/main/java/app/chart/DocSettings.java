/*
 * Mutable settings record with public fields. The constructor sets every string field to an empty
 * string, and the setters reject null for those strings. copy() gives the clone its own config
 * reference while sharing everything else. isDefault reads only kind and pageIndex.
 */
package app.chart;

import java.util.Objects;

public class DocSettings implements Cloneable {

  	public int format;
    public int kind;
    public boolean locked;
    public String baseName;
    public int scale;
    public String displayName;
    public String author;
    public int pageIndex;
    public int pageCount;

    public String info;
    public boolean hidden;
    public boolean readOnly;
    public String label;

    public SettingsConfig config;
    public String note;
    public boolean dirty;

    /**
     * Throws NullPointerException naming "value" on null; the other string setters follow the same
     * rule.
     */
    public void setBaseName(String value) {
        baseName = Objects.requireNonNull(value, "value");
    }

    public void setDisplayName(String value) {
        displayName = Objects.requireNonNull(value, "value");
    }

    public void setAuthor(String value) {
        author = Objects.requireNonNull(value, "value");
    }

    public int sizeA;
    public int sizeB;

    public int sizeC;
    public int sizeD;

    /**
     * A fresh instance has kind 0 and pageIndex -1, so isDefault stays true until both are
     * changed.
     */
    public DocSettings() {

        this.kind = 0;
        this.config = new SettingsConfig();
        this.note = "";
        this.info = "";
        this.baseName = "";
        this.displayName = "";
        this.label = "";
        this.pageIndex = -1;
        this.author = "";

        this.sizeA = 24;
        this.sizeB = 2;
        this.sizeC = 6;
        this.sizeD = 2;

        this.scale = 2;
        this.format = 1;
    }

    public void setLabel(final String value) {
        label = Objects.requireNonNull(value, "value");
    }

    /**
     * Field-by-field clone; only config is replaced, by config.copy(), so the copy does not hold
     * this object's config reference.
     */
    public DocSettings copy() {
        final Object clone;

        try {
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice, since the class implements Cloneable.
            throw new IllegalStateException(e);
        }

        final var copy = (DocSettings) clone;

        copy.config = config.copy();

        return copy;
    }

    public void setNote(final String value) {
        note = Objects.requireNonNull(value, "value");
    }

    public void setInfo(final String value) {
        info = Objects.requireNonNull(value, "value");
    }

    /**
     * Either condition is enough: kind 0 with pageIndex 5 is default, and so is kind 3 with
     * pageIndex -1.
     */
    public final boolean isDefault() {
        return kind == 0 || pageIndex == -1;
    }

}
