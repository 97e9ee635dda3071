package app.core;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.fontbox.ttf.NameRecord;
import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.fontbox.util.autodetect.FontFileFinder;
import org.apache.pdfbox.io.RandomAccessReadBufferedFile;

/**
 * The host's font lookup: the machine's installed TrueType fonts (the font folders fontbox's
 * FontFileFinder searches, such as /usr/share/fonts), read once with fontbox and found by their
 * full, PostScript or family name (style is not used).
 */
public final class FontProvider {
    /** The installed fonts in path order, with their name records. */
    private static Map<TrueTypeFont, List<NameRecord>> installed;

    /** The installed face of that name (case-insensitive), or null. */
    public FontFace findFont(String name, int style) {
        TrueTypeFont font = find(name, false);
        return font != null ? new FontFace(font) : null;
    }

    /** The installed face of that name, else another installed face. */
    public FontFace getFont(String name, int style) {
        FontFace face = findFont(name, style);
        return face != null ? face : new FontFace(name);
    }

    /**
     * The installed font whose full, PostScript or family name (tried in that order) is name;
     * else the first installed font when orFirst, or null.
     */
    static synchronized TrueTypeFont find(String name, boolean orFirst) {
        if (installed == null) {
            installed = new LinkedHashMap<>();
            List<URI> files = new FontFileFinder().find();
            files.sort(null);
            for (URI file : files) {
                if (!file.getPath().toLowerCase().endsWith(".ttf")) continue;
                try {
                    TrueTypeFont font = new TTFParser().parse(new RandomAccessReadBufferedFile(new File(file)));
                    if (font.getNaming() != null && font.getOS2Windows() != null) {
                        installed.put(font, font.getNaming().getNameRecords());
                    }
                } catch (IOException e) {
                    // not a TrueType font
                }
            }
        }
        for (int id : new int[] {NameRecord.NAME_FULL_FONT_NAME, NameRecord.NAME_POSTSCRIPT_NAME, NameRecord.NAME_FONT_FAMILY_NAME}) {
            for (Map.Entry<TrueTypeFont, List<NameRecord>> font : installed.entrySet()) {
                for (NameRecord record : font.getValue()) {
                    if (record.getNameId() == id && name.equalsIgnoreCase(record.getString())) {
                        return font.getKey();
                    }
                }
            }
        }
        return orFirst ? installed.keySet().iterator().next() : null;
    }
}
