/*
 * A line after layout. Callers can set its baseline and visibility, position its tokens with
 * arrange and convert it to an Element with toElement.
 */
package app.core;

/**
 * A laid-out line: top is its baseline y; arrange places its tokens between left and right
 * (alignment 0 near, 1 centre, 2 far).
 */
public interface PlacedLine {
    void setVisible(boolean visible);

    boolean isVisible();

    Object getContent();

    void setTop(double top);

    double getTop();

    void arrange(int alignment, double left, double right);

    Element toElement();
}
