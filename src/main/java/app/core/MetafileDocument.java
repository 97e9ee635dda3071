/*
 * Plain state of the metafile being played: its type, window header, output bounds, optional EMF
 * header and a resolution that starts at 96 DPI on both axes.
 */
package app.core;

/**
 * A metafile being played: type 1 WMF, 2 placeable WMF, 3-5 EMF; bounds is the output size
 * (packed ints, width low, height high); emfHeader is set for EMF types.
 */
public final class MetafileDocument {
    public int type;
    public MetafileHeader header = new MetafileHeader();
    public long bounds;
    public EmfHeader emfHeader;
    public float dpiX = 96f;
    public float dpiY = 96f;

    public float getDpiX() {
        return dpiX;
    }

    public float getDpiY() {
        return dpiY;
    }
}
