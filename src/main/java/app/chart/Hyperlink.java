/*
 * Holds the mutable hyperlink data of a drawing, with every field null until set.
 */
package app.chart;

import java.util.List;

/**
 * A hyperlink of a drawing: resolved target, target frame, tooltip and extension URIs.
 */
public class Hyperlink {
    public String target;
    public String targetFrame;
    public String tooltip;
    public List<String> extensions;
}
