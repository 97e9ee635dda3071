/*
 * Holds the settings of a GDI pen record. The defaults describe a solid, cosmetic, black pen one
 * unit wide with no dash entries.
 */
package app.core;

/**
 * A GDI pen (LOGPEN/EXTLOGPEN, object type 2). brushType: 0 no stroke, 2 hatched, 3 pattern
 * bitmap, any other solid; penStyle holds the PS_* style (low 4 bits), end cap (0xF00), join
 * (0xF000) and PS_GEOMETRIC (0x10000) bits; dashPattern the PS_USERSTYLE entries.
 */
public final class PenObject extends GdiObjectBase {
    public int brushType = 1;
    public boolean cosmetic = true;
    public int penStyle;
    public Color color = Color.BLACK;
    public int[] dashPattern = new int[0];
    public int hatchStyle;
    public byte[] patternBitmap;
    public float width = 1f;

    @Override
    public int getType() {
        // Matches the object type 2 in the class doc.
        return 2;
    }
}
