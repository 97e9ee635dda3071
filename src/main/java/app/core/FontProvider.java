package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's font lookup: it knows a few installed font names and gives every face
 * the fixed metrics of FontFace (style is not used).
 */
public final class FontProvider {
    public final List<String> names = new ArrayList<>();

    public FontProvider() {
        names.add("Microsoft Sans Serif");
        names.add("Arial");
        names.add("Times New Roman");
        names.add("SimSun");
    }

    /** The installed face of that name (case-insensitive), or null. */
    public FontFace findFont(String name, int style) {
        for (String known : names) {
            if (known.equalsIgnoreCase(name)) {
                return new FontFace(known);
            }
        }
        return null;
    }

    /** A face of that name whether installed or not. */
    public FontFace getFont(String name, int style) {
        FontFace face = findFont(name, style);
        return face != null ? face : new FontFace(name);
    }
}
