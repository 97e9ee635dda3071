/*
 * Holds the name, namespace and value of one attribute; all three are set once in the constructor
 * and never change.
 */
package app.chart;

public class Attribute {
    public final String name;
    public final String namespace;
    public final String value;

    public Attribute(String name, String namespace, String value) {
        this.name = name;
        this.namespace = namespace;
        this.value = value;
    }
}
