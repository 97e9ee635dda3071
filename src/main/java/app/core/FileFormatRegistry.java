/*
 * Maps format ids to names, MIME types and extensions and back, filled once by the static block's
 * registerFormat calls. An id may be registered several times with extra aliases. The id-to-text
 * maps keep the first text given for an id, and the text-to-id maps keep the first id given for a
 * text, so later rows only add aliases. Lookups go through getExtensionById, getMimeById and
 * getFormatIdByExtension.
 */
package app.core;

public final class FileFormatRegistry {

    /**
     * For every map, the first registration of a key wins, so the order in the static block
     * decides lookups. "doc" maps to 11, not 10. "html" maps to 25, not 26. "xaml" maps to 39, not
     * 38. "text/xml" maps to 1, not 17. "fopc" maps to 18. The extension for 8 is "tif" and the
     * MIME type for 1 is "text/xml".
     */
    public static IntKeyMap<String> namesById = new IntKeyMap<String>(50);
    /**
     * Keyed by MIME type; "application/msword" stays with 11, so the MIME type for 12 is found
     * only through mimesById.
     */
    public static StringKeyMap<Integer> idsByMime = new StringKeyMap<Integer>(false);
    /**
     * Keyed by extension without the dot; "jpg", "htm" and "markdown" are aliases that later rows
     * add for ids that already hold an extension.
     */
    public static StringKeyMap<Integer> idsByExtension = new StringKeyMap<Integer>(false);
    public static IntKeyMap<String> mimesById = new IntKeyMap<String>();
    /**
     * Holds the first extension given for each id, so 5 gives "jpeg" and 27 gives "mht"; an id
     * registered only with null extensions, such as 1, has no entry.
     */
    public static IntKeyMap<String> extensionsById = new IntKeyMap<String>();

    static {
        // Reordering these rows changes which id wins a shared key and which alias becomes an id's
        // main extension or MIME type.
        registerFormat(1, "Xml", "text/xml", null);
        registerFormat(1, "Xml", "application/xml", null);
        registerFormat(8, "Tiff", "image/tiff", "tif");
        registerFormat(8, "Tiff", null, "tiff");
        registerFormat(7, "Bmp", "image/bmp", "bmp");
        registerFormat(6, "Png", "image/png", "png");
        registerFormat(5, "Jpeg", "image/jpeg", "jpeg");
        registerFormat(5, "Jpeg", null, "jpg");
        registerFormat(2, "Emf", "image/x-emf", "emf");
        registerFormat(3, "Wmf", "image/x-wmf", "wmf");
        registerFormat(4, "Pict", "image/x-pict", "pict");
        registerFormat(4, "Pict", null, "pct");
        registerFormat(9, "Gif", "image/gif", "gif");
        registerFormat(35, "Xps", "application/vnd.ms-xpsdocument", "xps");
        registerFormat(36, "Oxps", "application/oxps", "oxps");
        registerFormat(34, "Pdf", "application/pdf", "pdf");
        registerFormat(41, "Ps", "application/postscript", "ps");
        registerFormat(42, "Pcl", "application/pcl", "pcl");
        registerFormat(37, "Svg", "image/svg+xml", "svg");
        registerFormat(30, "Epub", "application/epub+zip", "epub");
        registerFormat(25, "Html", "text/html", "html");
        registerFormat(25, "Html", null, "htm");
        registerFormat(25, "Html", null, "xhtml");
        // 26 still gets "html" as its own extension, so getExtensionById(26) is "html" while
        // getFormatIdByExtension("html") gives 25.
        registerFormat(26, "HtmlFixed", null, "html");
        registerFormat(32, "Txt", "text/plain", "txt");
        registerFormat(33, "Md", "text/markdown", "md");
        registerFormat(33, "Md", null, "markdown");
        registerFormat(33, "Md", null, "markdn");
        registerFormat(33, "Md", null, "mdown");
        registerFormat(33, "Md", null, "mdwn");
        registerFormat(33, "Md", null, "mkdn");
        registerFormat(33, "Md", null, "mkd");
        registerFormat(11, "Doc", "application/msword", "doc");
        registerFormat(12, "Dot", "application/msword", "dot");
        // 10 gets "doc" in extensionsById, but the extension lookup already holds 11.
        registerFormat(10, "DocPreWord97", null, "doc");
        registerFormat(24, "Rtf", "application/rtf", "rtf");
        registerFormat(17, "WordML", "text/xml", "wml");
        registerFormat(17, "WordML", null, "wordml");
        registerFormat(17, "WordML", null, "xml");
        registerFormat(27, "Mhtml", "multipart/related", "mht");
        registerFormat(27, "Mhtml", null, "mhtml");
        registerFormat(27, "Mhtml", null, "mhtm");
        registerFormat(27, "Mhtml", null, "msg");
        registerFormat(27, "Mhtml", null, "eml");
        registerFormat(28, "Mobi", "application/x-mobipocket-ebook", "mobi");
        registerFormat(28, "Mobi", null, "prc");
        registerFormat(29, "Chm", "application/vnd.ms-htmlhelp", "chm");
        registerFormat(31, "Azw3", "application/x-mobi8-ebook", "azw3");
        registerFormat(13, "Docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx");
        registerFormat(14, "Docm", "application/vnd.ms-word.document.macroEnabled.12", "docm");
        registerFormat(15, "Dotx", "application/vnd.openxmlformats-officedocument.wordprocessingml.template", "dotx");
        registerFormat(16, "Dotm", "application/vnd.ms-word.template.macroEnabled.12", "dotm");
        registerFormat(22, "Odt", "application/vnd.oasis.opendocument.text", "odt");
        registerFormat(23, "Ott", "application/vnd.oasis.opendocument.text-template", "ott");
        // All four flat OPC ids share "fopc": each gets it as its extension and the reverse lookup
        // keeps 18, but their MIME types differ, so each can be found by MIME.
        registerFormat(18, "FlatOpc", "application/vnd.openxmlformats-officedocument.wordprocessingml.document+xml", "fopc");
        registerFormat(19, "FlatOpcMacroEnabled", "application/vnd.ms-word.document.macroEnabled.main+xml", "fopc");
        registerFormat(20, "FlatOpcTemplate", "application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml",
                "fopc");
        registerFormat(21, "FlatOpcTemplateMacroEnabled", "application/vnd.ms-word.template.macroEnabledTemplate.main+xml", "fopc");
        registerFormat(39, "XamlFlow", "application/xaml+xml", "xaml");
        registerFormat(40, "XamlFlowPack", "application/xaml+xml", "xamlpack");
        // "application/xml" was already taken by 1, so 38's MIME type is reachable only through
        // mimesById, and "xaml" resolves to 39.
        registerFormat(38, "XamlFixed", "application/xml", "xaml");
        registerFormat(43, "QuickTimeMovie", "application/movie", "mov");
        registerFormat(44, "Ico", "image/x-icon", "ico");
        registerFormat(45, "Odttf", "application/vnd.openxmlformats-officedocument.obfuscatedFont", "odttf");
    }

    /**
     * Either mime or ext may be null; a null value skips the maps for that kind. Existing entries
     * are never overwritten.
     */
    public static void registerFormat(int id, String name, String mime, String ext) {
        // Each of the five maps is guarded separately, so a row can add a MIME alias while the
        // name and extension stay from an earlier row.
        if (namesById.indexOfKey(id) < 0)
            namesById.put(id, name);
        if (mime != null) {
            if (mimesById.indexOfKey(id) < 0)
                mimesById.put(id, mime);
            if (idsByMime.indexOfKey(mime) < 0)
                idsByMime.put(mime, id);
        }
        if (ext != null) {
            if (extensionsById.indexOfKey(id) < 0)
                extensionsById.put(id, ext);
            if (idsByExtension.indexOfKey(ext) < 0)
                idsByExtension.put(ext, id);
        }
    }

    public static String getExtensionById(int id) {
        return extensionsById.get(id);
    }

    public static String getMimeById(int id) {
        return mimesById.get(id);
    }

    /**
     * Empty input and unregistered extensions give 0. One leading dot is removed, so ".png" and
     * "png" both give 6.
     */
    public static int getFormatIdByExtension(String ext) {
        // Null or "" returns 0 before the dot is checked.
        if (!HexUtils.isNotEmpty(ext))
            return 0;
        // Only one dot is removed: "..png" becomes ".png", which is not registered, so it gives 0.
        if (StringUtils.startsWith(ext, ".", 5))
            ext = ext.substring(1);
        return idsByExtension.getOrDefault(ext, 0);
    }

}
