/*
 * Holds an immutable prefix and local name pair, as stored in RecordTable.names.
 */
package app.chart;

public class QualifiedName {
    public final String prefix;
    public final String localName;

    public QualifiedName(String prefix, String localName) {
        this.prefix = prefix;
        this.localName = localName;
    }
}
