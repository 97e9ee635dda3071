/*
 * Accumulates rendering warnings in order, in a list that is never replaced.
 */
package app.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the warnings reported while rendering.
 */
public class Diagnostics {
    public final List<Warnings.Warning> warnings = new ArrayList<>();
}
