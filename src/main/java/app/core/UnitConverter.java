/*
 * Converts lengths and rectangles from GDI+ units to pixels using the stored DPI, which defaults
 * to 96 on both axes.
 */
package app.core;

/**
 * GDI+ units to pixels at the metafile's DPI: 0 world, 1 display and 2 pixel as they are,
 * 3 point (1/72 inch), 4 inch, 5 document (1/300 inch), 6 millimetre.
 */
public final class UnitConverter {
    public float dpiX = 96.0F;
    public float dpiY = 96.0F;

    /**
     * Pixels per unit: at 96 DPI a point gives 96/72, about 1.333, so 12 points become 16 pixels,
     * and 25.4 millimetres become 96. World, display, pixel and any other code give 1.
     */
    public static double factor(int unit, float dpi) {
        switch (unit) {
            case 3:
                return dpi / 72.0;
            case 4:
                return dpi;
            case 5:
                return dpi / 300.0;
            case 6:
                return dpi / 25.4;
            default:
                return 1.0;
        }
    }

    public RectangleF convertRect(RectangleF rect, int unit) {
        float fx = (float) factor(unit, dpiX);
        float fy = (float) factor(unit, dpiY);
        // x and width scale by dpiX and y and height by dpiY, so a non-square DPI is kept.
        return new RectangleF(rect.x * fx, rect.y * fy, rect.width * fx, rect.height * fy);
    }

    public double getPageScale(float scale, int unit) {
        // Uses dpiX only.
        return scale * factor(unit, dpiX);
    }

    public float toPixels(float length, int unit) {
        // Uses dpiY only.
        return (float) (length * factor(unit, dpiY));
    }
}
