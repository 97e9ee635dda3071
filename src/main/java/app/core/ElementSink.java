/*
 * Gathers the elements drawn against a RenderTarget, wrapping each one so that the device
 * transform and clip in force at that moment go with it. add first wraps the element in a
 * transform group when the transform is not the identity, then wraps that in a clipping group when
 * a clip path exists, so the clip sits outside the transform. clear adds a solid fill shaped like
 * the clip, or like the InfiniteRegion bounds, and puts it straight into the list with no
 * transform or clip group.
 */
package app.core;

import app.chart.SolidPaint;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host drawing surface: it collects the drawn elements, each in a group
 * carrying the device transform and clip in force when it was drawn.
 */
public final class ElementSink {
    public RenderTarget target;
    public final List<Element> elements = new ArrayList<>();

    public ElementSink(RenderTarget target) {
        this.target = target;
    }

    /** Null is ignored. */
    public void add(Element element) {
        if (element == null) {
            return;
        }
        Transform transform = target.transform.getTransform();
        if (!transform.isIdentity()) {
            TransformedGroup group = new TransformedGroup();
            group.transform = transform.copy();
            group.add(element);
            element = group;
        }
        addClipped(element);
    }

    /** Fills the clip (or everything) with color. */
    public void clear(Color color) {
        Outline fill = new Outline(target.clip.path != null ? target.clip.path.copy() : Path.ofRect(InfiniteRegion.BOUNDS));
        fill.brush = new Brush();
        fill.brush.paint = new SolidPaint(color.argb);
        elements.add(fill);
    }

    private void addClipped(Element element) {
        if (target.clip.path != null) {
            TransformedGroup group = new TransformedGroup();
            group.clip = target.clip.path.copy();
            group.add(element);
            element = group;
        }
        elements.add(element);
    }
}
