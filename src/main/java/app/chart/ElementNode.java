/*
 * Document model node carrying an integer type code and a link to its parent element.
 */
package app.chart;

import app.core.ContentNode;

/**
 * A node of a document model with a type code and a parent.
 */
public class ElementNode extends ContentNode {
    public int typeCode;
    public ElementNode parent;

    /**
     * Only the type code is set here; parent stays null until it is assigned.
     */
    public ElementNode(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public ElementNode getParent() {
        return parent;
    }
}
