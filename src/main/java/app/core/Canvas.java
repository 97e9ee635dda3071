/*
 * Each draw method builds a Path, wraps it in an Outline and passes it to drawShape, which
 * attaches a Brush. A fill brush is used only with the MAX_VALUE pen id. Otherwise the pen is
 * looked up in the context's object table, and a missing pen or path gives null, so the record
 * draws nothing.
 */
package app.core;

import app.util.EmfPlusUtils;

/**
 * Builds the outline elements of the drawing records. penId Integer.MAX_VALUE with a fill brush
 * (state) fills with that brush; a pen id with no state strokes with that pen object.
 */
public final class Canvas {
    public ProcessorContext context;

    public Canvas(ProcessorContext context) {
        this.context = context;
    }

    public Element drawShape(Outline outline, int penId, FillBrush state) {
        if (penId == Integer.MAX_VALUE && state != null) {
            outline.brush = state.createBrush();
            return outline;
        }
        // The state argument is ignored on this branch even when it is present.
        LineStyle pen = (LineStyle) context.objects.pens.get(penId);
        if (pen == null) {
            return null;
        }
        outline.brush = new Brush();
        outline.brush.stroke = pen;
        return outline;
    }

    public Element drawRectangles(RectangleF[] rectangles, int penId, FillBrush state) {
        Path path = new Path();
        for (RectangleF rectangle : rectangles) {
            // Each rectangle becomes its own figure in one path, so all of them share one brush.
            path.figures.add(Figure.fromRect(rectangle));
        }
        return drawShape(new Outline(path), penId, state);
    }

    /** The wedge from the ellipse centre over the arc. */
    public Element drawPie(RectangleF rectangle, float startAngle, float sweepAngle, int penId, FillBrush state) {
        Path path = new Path();
        Figure figure = new Figure();
        // The figure starts at the rectangle's centre, so rect (0,0,100,50) gives (50,25); the arc
        // follows, and closing the figure adds the edge back to the centre.
        figure.addSegment(new LineSegment(new long[]{FloatMath.packPoint(rectangle.x + rectangle.width / 2.0F,
                rectangle.y + rectangle.height / 2.0F)}));
        figure.addSegment(new ArcSegment(rectangle, startAngle, sweepAngle));
        figure.closed = true;
        path.figures.add(figure);
        return drawShape(new Outline(path), penId, state);
    }

    public Element drawPath(int pathId, int penId, FillBrush state) {
        Path path = (Path) context.objects.paths.get(pathId);
        if (path == null) {
            return null;
        }
        return drawShape(new Outline(path.copy()), penId, state);
    }

    /** A closed cardinal spline. */
    public Element drawCurve(long[] points, float tension, int penId, FillBrush state) {
        return drawShape(new Outline(EmfPlusUtils.createClosedCurve(points, tension)), penId, state);
    }
}
