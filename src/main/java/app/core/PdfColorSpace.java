package app.core;

/**
 * A PDF colour space.
 */
public interface PdfColorSpace {
    /**
     * The name or reference written for it, e.g. "/DeviceRGB".
     */
    String getName();
}
