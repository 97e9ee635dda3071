package app.core;

import app.util.CharUtils;
import app.util.StringConcat;
import java.net.URISyntaxException;

public final class UriUtils {

    /**
     * escapeIfNeeded uses this set to decide whether escaping is needed. escape() escapes the same
     * characters plus '%'.
     */
    public static char[] ILLEGAL_CHARS = new char[] {' ', '<', '>', '{', '}', '|', '\u005e', '[', ']', '`', '"'};

    /**
     * Both separators count when searching for the last path segment, so Windows and Unix paths
     * split the same way.
     */
    public static char[] PATH_SEPARATORS = new char[] {'/', '\\'};
    /**
     * Combine the given paths.
     *
     * <p/>The second path is returned as-is if it is rooted, unless it is a slash-rooted path
     * and the first path has a scheme.
     * @param path1 Another path.
     * @param path2 The second path.
     */
    public static String resolve(String path1, String path2) {
        if (!isRooted(path2) || (isSlashRooted(path2) && hasColonPrefix(path1))) {
            return resolveRelative(path1, path2);
        }
        return path2;
    }

    /**
     * Escapes all non-ascii characters (chars &gt; 127) in the string.
     * @param str The string.
     */
    public static String escapeNonAscii(String str) {
        // The first pass lets all-ASCII input return the same instance without building a new
        // string.
        boolean isNeeded = false;
        for (int i = 0; i < str.length(); i++) {
            if (!isAscii(str.charAt(i))) {
                isNeeded = true;
                break;
            }
        }
        if (!isNeeded) {
            return str;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length();) {
            char ch = str.charAt(i++);
            if (!isAscii(ch)) {
                String s = StringUtils.repeat(ch, 1);
                // A surrogate pair is encoded as one code point, giving a single four-byte UTF-8
                // sequence. A lone surrogate is encoded by itself.
                if (CharUtils.isSurrogatePair(str, i - 1)) {
                    s = str.substring(i - 1, i + 1);
                    i++;
                }
                byte[] bs = new Utf8Encoder(true).encode(s);
                // Each UTF-8 byte becomes its own percent escape, so 'é' (two UTF-8 bytes) yields
                // two escapes.
                for (byte b : bs) {
                    builder.append('%');
                    builder.append(HexUtils.toHex(b));
                }
            }
            else {
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    /**
     * Converts the string to a Uri string, using slashes for all path separators,
     * and escaping control characters, spaces and non-ascii characters.
     * @param uri The uri as a string that may be neither well-formed nor correctly escaped.
     */
    public static String toUriString(String uri) {
        // Prepare URI parts
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < uri.length(); i++) {
            char ch = uri.charAt(i);
            // Backslashes become slashes before anything else, so Windows paths read as URI paths.
            if (ch == '\\') {
                builder.append('/');
            } else if (ch < 32 || ch > 126 || ch == ' ') {
                // Non-ASCII characters are kept here and escaped by escapeNonAscii at the end,
                // which needs the whole string to keep surrogate pairs together.
                if (!isAscii(ch)) {
                    builder.append(ch);
                }
                else {
                    // ASCII control characters, space and DEL (127) are percent-escaped directly.
                    builder.append('%');
                    builder.append(HexUtils.toHex((byte)ch));
                }
            } else {
                builder.append(ch);
            }
        }

        return escapeNonAscii(builder.toString());
    }

    /**
     * Un-escapes the given uri string.
     *
     * <p/>This method will NOT check or attempt to parse the uri into a valid Uri object, and may leave the
     * string as-is.
     * @param uri The uri string to un-escape.
     */
    public static String unescape(String uri) {
        // Input rejected by HexUtils.isNotEmpty is returned unchanged.
        if (!HexUtils.isNotEmpty(uri)) {
            return uri;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < uri.length();) {
            char ch = uri.charAt(i);

            // Only a '%' followed by two hex digits is decoded. "%4G" or a trailing "%4" is copied
            // literally.
            if (ch == '%' && i + 2 < uri.length()) {
                String escSequence = uri.substring(i, i + 3);
                if (isEscapeSequence(escSequence)) {
                    // Each escape yields one char from 0 to 255; bytes are not joined as UTF-8, so
                    // "%C3%A9" becomes two chars.
                    ch = (char) (16 * HexUtils.hexValue(escSequence.charAt(1)) + HexUtils.hexValue(escSequence.charAt(2)));

                    builder.append(ch);
                    i += 3;
                    continue;
                }
            }
            builder.append(ch);
            i++;
        }
        return builder.toString();
    }

    /**
     * Escapes special characters in the uri string so that the uri can be correctly formed.
     * @param uri The uri string.
     */
    public static String escape(String uri) {
        String str = StringUtils.trim(uri, StringUtils.TRIM_CHARS);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            // '%' is escaped too, so an existing escape such as "%20" has its percent sign escaped
            // again.
            if (" <>{}|^[]`\"%".indexOf(ch) >= 0) {
                builder.append('%');
                builder.append(HexUtils.toHex((byte)ch));
            }
            else {
                builder.append(ch);
            }
        }

        return builder.toString();
    }

    /**
     * Escapes the uri string only if the string contains characters that need escaping.
     * @param uri The uri string.
     */
    public static String escapeIfNeeded(String uri) {
        // Drive-absolute and UNC paths are never escaped.
        boolean isEscapable = HexUtils.isNotEmpty(uri) && !isDriveAbsolute(uri)
                && !isUncPath(uri);
        boolean needsEsc = isEscapable && (StringUtils.indexOfAny(uri, ILLEGAL_CHARS, 0, uri.length() - 0) >= 0);
        if (isEscapable && !needsEsc) {
            // Check if there's any un-escaped percent signs or percent signs with invalid escape
            // sequences
            for (int i = 0; i < uri.length(); i++) {
                // A '%' not followed by a valid escape forces escaping. A '%' in the last two
                // characters is not examined.
                if (uri.charAt(i) == '%' && i + 2 < uri.length() &&
                        !isEscapeSequence(uri.substring(i, i + 3))) {
                    needsEsc = true;
                    break;
                }
            }
        }
        if (needsEsc) {
            return escape(uri);
        }
        return uri;
    }

    public static String resolveRelative(String path1, String path2) {
        // With no base path, path2 is returned without separator normalisation.
        if (!HexUtils.isNotEmpty(path1)) {
            return path2;
        }

        int separator;
        // A backslash anywhere in path1 selects backslash as the separator, and path2 is rewritten
        // to match.
        if (path1.indexOf('\\') >= 0) { //probably a Windows path...
            separator = '\\';
        }
        else {
            separator = '/';
        }

        if (separator == '\\') {
            path2 = path2.replace('/', '\\');
        } else {
            path2 = path2.replace('\\', '/');
        }

        // Scheme-based results always use forward slashes, even when path1 contained backslashes.
        // path2 already uses the separator here, so a rooted path2 starts with it.
        if (hasColonPrefix(path1) && HexUtils.isNotEmpty(path2) && path2.charAt(0) == separator) {
            // an absoulute path with scheme (ie. an Uri)...
            // note: This won't apply if 'path2' is just a relative path starting with a single '/'
            //       whose parent path doesn't have a scheme.
            if (separator == '\\') {
                path1 = path1.replace('\\', '/');
                path2 = path2.replace('\\', '/');
            }

            if (StringUtils.startsWith(path2, "//", 5)) {
                //  a path with scheme relative to the parent path's scheme (eg "//host.example/page.html")
                return StringConcat.concat(path1.substring(0, path1.indexOf(':') + 1), path2);
            }

            //  path relative to the parent path's scheme:authority (eg "/Documents/page.html")
            RegexMatch schemeMatch = new RegexCompiler("^[^:]*:[/]*[^/]+", 32).match(path1);
            if (schemeMatch.success) {//match
                return schemeMatch.value() + path2;
            }
            //no scheme match, just combine with seperator...
            return StringConcat.concat(path1, path2);
        }

        if (StringUtils.charAt(path1, -1) == separator) {
            return StringConcat.concat(path1, path2);
        }
        // Example: "C:\dir" with "a/b.txt" gives "C:\dir\a\b.txt". The colon at index 1 is not a
        // scheme.
        return path1 + (char) separator + path2;
    }

    /**
     * Resolves a relative path with a root directory, returning it un-escaped unless it has a scheme.
     * @param rootDir The root path for resolving the relative path.
     * @param relativeUri The relative path.
     */
    public static String resolveAndUnescape(String rootDir, String relativeUri) {
        String result = resolve(rootDir, relativeUri);
        // Schemed results stay escaped; only plain paths are un-escaped.
        if (hasColonPrefix(result)) {
            return result;
        }
        return unescape(result);
    }

    public static boolean isAscii(char ch) {
        return ch < 128;
    }

    /**
     * Parses the Uri string and returns the escaped string of the parsed Uri if it qualifies, otherwise null.
     * @param uri The Uri string.
     */
    public static String toFilePath(String uri) {
        ParsedUri parsed = parseUri(uri);
        // Parses that fail, or that are not absolute, give null so callers can fall back.
        if (parsed != null && parsed.isAbsolute()) {
            return escapeNonAscii(parsed.asString());
        }
        return null;
    }

    /**
     * Converts a drive-absolute or UNC path to a "file:///" schemed Uri string; other strings are
     * parsed or escaped as Uri strings.
     * @param uri Path of file or www, which may begin with eg. "C:\", "\\", "file:///", "http://"...
     */
    public static String toFileUri(String uri) {
        if (!HexUtils.isNotEmpty(uri)) {
            return uri;
        }
        String result;
        if (!isDriveAbsolute(uri) && !isUncPath(uri)) {
            if ((result = toFilePath(uri)) != null) {
                return result;
            }
            return toUriString(uri);
        }
        // Literal percent signs in a file name are escaped first, so later steps do not read them
        // as escapes.
        uri = uri.replace("%", "%25");//for escaping file: string
        if ((result = toFilePath(uri)) != null) {
            return result;
        }
        result = formatFileUri(uri);
        return toUriString(result);
    }

    /**
     * Formats the file string into a file: scheme Uri string.
     * @param file The file string.
     */
    public static String formatFileUri(String file) {
        return StringUtils.format("file:///{0}", file);
    }

    /**
     * Determines whether the Uri scheme is "file:///".
     * @param uri The Uri string.
     */
    public static boolean isFileUri(String uri) {
        return StringUtils.startsWith(uri, "file:///", 5);
    }

    /**
     * Attempts to parse the Uri.
     * @param uri The Uri string.
     */
    public static ParsedUri parseUri(String uri) {
        if (!HexUtils.isNotEmpty(uri)) {
            return null;
        }
        try {
            // The constructor throws URISyntaxException without declaring it.
            if (false) {
                throw (URISyntaxException) null;
            }
            return new ParsedUri(uri, (byte) 0);
        }
        catch(URISyntaxException e) {
            return null;
        }
    }

    public static boolean isEscapeSequence(String str) {
        return (str.length() == 3 && str.charAt(0) == '%' && HexUtils.isHexDigit(str.charAt(1)) && HexUtils.isHexDigit(str.charAt(2)));
    }

    /**
     * Determines whether the path is rooted (including scheme, drive-rooted, or "\\" type start).
     * @param path The path that could be rooted.
     */
    public static boolean isRooted(String path) {
        return hasColonPrefix(path) || isDriveOrRooted(path) || isUncPath(path);
    }

    /**
     * Determines whether the string is an Uri fragment (starts with "#").
     * @param str The uri fragment string.
     */
    public static boolean isFragment(String str) {
        return StringUtils.startsWith(str, "#", 5);
    }

    /**
     * Determines whether the Uri ends with or looks like it ends with a valid filename.
     * @param uri The Uri string.
     */
    public static boolean hasFileExtension(String uri) {
        int dotIndex = uri.lastIndexOf('.');
        int slashIndex = StringUtils.lastIndexOfAny(uri, PATH_SEPARATORS);
        int schemeIndex = StringUtils.indexOf(uri, "://", 5);
        if (dotIndex > slashIndex) {
            if (schemeIndex >= 0 && (schemeIndex + 2) == slashIndex) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Gets the parent path for a given child Uri.
     * @param path The child Uri.
     */
    public static String getParentPath(String path) {
        int i = StringUtils.lastIndexOfAny(path, PATH_SEPARATORS);
        if (i < 0) {
            return ".";
        }
        // Math.max keeps a leading root: "/a" gives "/", "a/b" gives "a", and "a" gives ".".
        return path.substring(0, 0 + Math.max(i, 1));
    }

    /**
     * Determines whether the path begins with a UNC (Universal Naming Convention) prefix.
     * @param path The path that could be rooted.
     */
    public static boolean isUncPath(String path) {
        return StringUtils.startsWith(path, "\\\\", 5);
    }

    /**
     * Determines whether the path starts with a single slash on a Unix-like file system.
     * @param path The path that could be rooted.
     */
    public static boolean isSlashRooted(String path) {
        // Only on Unix-like systems. A lone "/" is excluded by the length check, and "//" is
        // excluded as well.
        return path.length() > 1 && path.charAt(0) == '/' && path.charAt(1) != '/' && FileSystemUtils.isUnixLike();
    }

    /**
     * Determines whether the first three characters of the path is a drive and directory separator (eg "C:\")
     * @param path The path that could be rooted.
     */
    public static boolean isDriveAbsolute(String path) {
        // Three characters are required, so a bare "C:" is not drive-absolute.
        if (path.length() > 2) {
            char drive = path.charAt(0);
            return ((drive >= 'a' && drive <= 'z' || drive >= 'A' && drive <= 'Z') &&
                    path.charAt(1) == ':' && (path.charAt(2) == '\\' || path.charAt(2) == '/'));
        }
        return false;
    }

    /**
     * Determines whether the path begins as "C:\" OR "/" (on Unix)
     * @param path The path that could be rooted.
     */
    public static boolean isDriveOrRooted(String path) {
        return isDriveAbsolute(path) || isSlashRooted(path);
    }

    /**
     * Determines whether the path begins as "C:\", OR
     * "/" (on Unix), OR if it is a UNC path.
     * @param path The path that could be rooted.
     */
    public static boolean isAbsoluteIncludingUnc(String path) {
        return isDriveOrRooted(path) || isUncPath(path);
    }

    /**
     * Determines whether the path begins as "xxxx:".
     * @param path The path that could be rooted.
     */
    public static boolean hasColonPrefix(String path) {
        // ignore special \\?\ sequence
        if (StringUtils.startsWith(path, "\\\\?\\", 5)) {
            return false;
        }
        // The colon must come after at least two characters.
        return path.indexOf(':') > 1;
    }

    /**
     * Gets the Uri fragment string from the Uri.
     *
     * <p/>Returns the text after the first "#" with quote characters trimmed, or an empty string
     * if there is no "#".
     * @param uri The Uri string.
     */
    public static String getFragment(String uri) {
        int start = uri.indexOf('#');
        if (start < 0) {
            return "";
        }
        uri = uri.substring(start + 1);
        // Example: "page.html#'top'" gives "top".
        return StringUtils.trimChars(uri, '\'', '"');
    }

    /**
     * Removes the fragment and returns the uri.
     * @param uri The Uri string.
     */
    public static String stripFragment(String uri) {
        int start = uri.indexOf('#');
        if (start < 0) {
            return uri;
        }
        return uri.substring(0, 0 + start);
    }

    /**
     * Appends the fragment to the Uri string.
     * @param uri The Uri string.
     * @param fragment The fragment string.
     */
    public static String appendFragment(String uri, String fragment) {
        // A null uri is treated as empty, so a fragment alone gives "#frag".
        if (uri == null) {
            uri = "";
        }
        if (HexUtils.isNotEmpty(fragment)) {
            return StringConcat.concat(uri, "#", fragment);
        }
        return uri;
    }

    /**
     * Uses forward slashes and removes "." and ".." segments from the path part.
     * @param uri The Uri or path string; null gives null.
     */
    public static String normalize(String uri) {
        if (uri == null) {
            return null;
        }
        uri = uri.replace('\\', '/');
        // The scheme and authority ("http://host") stay as they are.
        int start = 0;
        int scheme = uri.indexOf("://");
        if (scheme > 0) {
            start = uri.indexOf('/', scheme + 3);
            if (start < 0) {
                return uri;
            }
        }
        return uri.substring(0, start) + PartPaths.removeDotSegments(uri.substring(start));
    }
}
