/*
 * Resolves face names to fontbox TrueTypeFont objects for FontFace. find scans the installed fonts
 * once, lazily and under a class lock, then matches names; shipped resources are tried next and
 * cached, misses included. findFont returns null when nothing matches, while getFont and the
 * FontFace(String) constructor fall back to the first installed font.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.fontbox.ttf.NameRecord;
import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.fontbox.util.autodetect.FontFileFinder;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.io.RandomAccessReadBufferedFile;

/**
 * The host's font lookup: the machine's installed TrueType fonts (the font folders fontbox's
 * FontFileFinder searches, such as /usr/share/fonts), read once with fontbox and found by their
 * full, PostScript or family name (style is not used); then the copies that the project ships
 * under a face's name as fonts/NAME.ttf beside this class (Microsoft Sans Serif, the fallback
 * face of DeviceContext, is DejaVu Sans).
 */
public final class FontProvider {
    /** The installed fonts in path order, with their name records. */
    private static Map<TrueTypeFont, List<NameRecord>> installed;
    /** The shipped copies read so far, by the name they are shipped under. */
    private static final Map<String, TrueTypeFont> shipped = new LinkedHashMap<>();

    /** The installed (case-insensitive) or shipped face of that name, or null. */
    public FontFace findFont(String name, int style) {
        TrueTypeFont font = find(name, false);
        return font != null ? new FontFace(font) : null;
    }

    /** The face of that name, else the first installed face. */
    public FontFace getFont(String name, int style) {
        FontFace face = findFont(name, style);
        // new FontFace(name) calls find again with orFirst set, so a miss here ends at the first
        // installed face.
        return face != null ? face : new FontFace(name);
    }

    /**
     * The installed font whose full, PostScript or family name (tried in that order) is name;
     * else the copy shipped under that name; else the first installed font when orFirst, or null.
     */
    static synchronized TrueTypeFont find(String name, boolean orFirst) {
        // The scan runs once per process and installed stays filled for every later call;
        // synchronized stops two first callers from scanning twice.
        if (installed == null) {
            installed = new LinkedHashMap<>();
            List<URI> files = new FontFileFinder().find();
            // Natural URI order makes the first installed font the same on every run, whatever
            // order the finder returns.
            files.sort(null);
            for (URI file : files) {
                // Only files ending in .ttf, in any case, are parsed.
                if (!file.getPath().toLowerCase().endsWith(".ttf")) continue;
                try {
                    TrueTypeFont font = new TTFParser().parse(new RandomAccessReadBufferedFile(new File(file)));
                    // Fonts lacking a naming or OS/2 table are left out, because FontFace reads
                    // both.
                    if (font.getNaming() != null && font.getOS2Windows() != null) {
                        installed.put(font, font.getNaming().getNameRecords());
                    }
                } catch (IOException e) {
                    // not a TrueType font
                }
            }
        }
        // Name ids form the outer loop, so a full-name match in any font beats a family-name match
        // in an earlier one.
        for (int id : new int[] {NameRecord.NAME_FULL_FONT_NAME, NameRecord.NAME_POSTSCRIPT_NAME, NameRecord.NAME_FONT_FAMILY_NAME}) {
            for (Map.Entry<TrueTypeFont, List<NameRecord>> font : installed.entrySet()) {
                for (NameRecord record : font.getValue()) {
                    if (record.getNameId() == id && name.equalsIgnoreCase(record.getString())) {
                        return font.getKey();
                    }
                }
            }
        }
        // A null result is cached as well, so a missing resource is looked up only once; the cache
        // key is the name exactly as given.
        if (!shipped.containsKey(name)) {
            TrueTypeFont copy = null;
            try (InputStream in = FontProvider.class.getResourceAsStream("fonts/" + name + ".ttf")) {
                copy = in == null ? null : new TTFParser().parse(new RandomAccessReadBuffer(in));
            } catch (IOException e) {
                // not a TrueType font
            }
            shipped.put(name, copy);
        }
        TrueTypeFont copy = shipped.get(name);
        // With orFirst set and no installed font, iterator().next() throws NoSuchElementException.
        return copy != null ? copy : orFirst ? installed.keySet().iterator().next() : null;
    }
}
