/*
 * Holds static lookup tables for Windows font charsets, filled once in the static block: keyMap by
 * encoding name, idMap by Windows code page, and a list of symbol face names checked by
 * indexOfName. idMap and indexOfName both report a miss as -1.
 */
package app.core;

import java.util.HashMap;

/**
 * Windows font charsets: by character-set name (keyMap), by code page (idMap) and the symbol
 * fonts, whose charset is SYMBOL (2).
 */
public final class FontCharsets {
    public static final String[] symbolFonts = {"Symbol", "Wingdings", "Wingdings 2", "Wingdings 3", "Webdings", "Marlett", "MT Extra"};
    public static final StringIntMap keyMap = new StringIntMap(16);
    public static final CodeMap idMap = new CodeMap();

    static {
        keyMap.put("us-ascii", 0);
        keyMap.put("macintosh", 77);
        keyMap.put("shift_jis", 128);
        keyMap.put("ks_c_5601-1987", 129);
        // Names can share a charset: ks_c_5601-1987 and euc-kr both map to 129, and "us-ascii" and
        // "iso-8859-1" both map to 0.
        keyMap.put("euc-kr", 129);
        keyMap.put("johab", 130);
        keyMap.put("gb2312", 134);
        keyMap.put("big5", 136);
        keyMap.put("koi8-r", 204);
        keyMap.put("iso-8859-1", 0);
        // Flat pairs of code page then charset, so 1252 maps to 0, 932 to 128 and 437 to 255; an
        // odd length would overrun at pages[i + 1].
        int[] pages = {1252, 0, 10000, 77, 932, 128, 949, 129, 1361, 130, 936, 134, 950, 136, 1253, 161, 1254, 162,
                1258, 163, 1255, 177, 1256, 178, 1257, 186, 1251, 204, 874, 222, 1250, 238, 437, 255};
        for (int i = 0; i < pages.length; i += 2) {
            idMap.charsets.put(pages[i], pages[i + 1]);
        }
    }

    /**
     * 2 (SYMBOL) for a symbol font name, -1 otherwise.
     */
    public static int indexOfName(String name) {
        for (String symbolFont : symbolFonts) {
            // The match ignores case, so "wingdings" gives 2; a null name matches nothing and
            // gives -1.
            if (symbolFont.equalsIgnoreCase(name)) {
                return 2;
            }
        }
        return -1;
    }

    /**
     * Code page to charset; -1 for a code page with no charset.
     */
    public static final class CodeMap {
        final HashMap<Integer, Integer> charsets = new HashMap<>();

        public int map(int codePage) {
            Integer charset = charsets.get(codePage);
            return charset == null ? -1 : charset;
        }
    }
}
