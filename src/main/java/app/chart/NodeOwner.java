/*
 * Holds the content carried by a model node's owner; it is null until set.
 */
package app.chart;

/**
 * What a model node belongs to, with its content.
 */
public class NodeOwner {
    public Object content;

    public Object getContent() {
        return content;
    }
}
