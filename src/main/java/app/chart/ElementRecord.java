/*
 * Holds an imported element in which every name and value is an index into the import's tables.
 */
package app.chart;

/**
 * An imported element: its name and its attribute names and values, all as table indexes.
 */
public class ElementRecord {
    public final int nameId;
    public final int[] attributeNames;
    public final int[] attributeValues;

    /**
     * Both arrays are stored as given; the attribute at position i is attributeNames[i] with
     * attributeValues[i].
     */
    public ElementRecord(int nameId, int[] attributeNames, int[] attributeValues) {
        this.nameId = nameId;
        this.attributeNames = attributeNames;
        this.attributeValues = attributeValues;
    }
}
