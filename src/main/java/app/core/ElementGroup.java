/*
 * Groups elements so they act as one element, keeping its children in the order they were added,
 * and add never puts null into the list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements drawn together, in order.
 */
public class ElementGroup extends Element {
    public final List<Element> children = new ArrayList<>();

    /** Null is ignored. */
    public void add(Element element) {
        if (element != null) {
            children.add(element);
        }
    }
}
