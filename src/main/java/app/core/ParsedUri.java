/*
 * Turns a user string into a java.net.URI together with the escaped text it came from. The
 * constructor picks one of five rewrites (drive, UNC, slash-rooted, scheme or relative) and
 * escapes the rest through escape. It then parses the result, checks the requested kind and
 * normalizes hierarchical absolute Uris. Both uri and the text returned by asString are fixed at
 * construction.
 */
package app.core;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A parsed Uri in the manner of .NET's System.Uri. Drive paths ("C:\a b") become
 * "file:///C:/a%20b", UNC paths ("\\srv\s") become "file://srv/s" and slash-rooted paths on a
 * Unix-like system become "file:///...". A string with a scheme is absolute; anything else is
 * relative, which kind 1 (Absolute) rejects and kind 2 (Relative) requires. Malformed input
 * throws URISyntaxException, which the constructor does not declare.
 */
public final class ParsedUri {

    public final URI uri;
    private final String text;

    /**
     * Kind values other than 1 and 2 accept both absolute and relative input.
     */
    public ParsedUri(String str, byte kind) {
        String s = str.trim();
        String text;
        if (UriUtils.isDriveAbsolute(s)) {
            text = "file:///" + escape(s.replace('\\', '/'), true);
        } else if (UriUtils.isUncPath(s)) {
            // Dropping the two leading backslashes makes the server the authority.
            text = "file://" + escape(s.substring(2).replace('\\', '/'), true);
        } else if (UriUtils.isSlashRooted(s)) {
            text = "file://" + escape(s, true);
        } else if (hasScheme(s)) {
            // Keeps the scheme with its colon and lower-cases only that part; the rest is escaped
            // as a non-file path, with backslashes turned into '/'.
            String scheme = s.substring(0, s.indexOf(':') + 1);
            text = scheme.toLowerCase(java.util.Locale.ROOT) + escape(s.substring(scheme.length()).replace('\\', '/'), false);
        } else {
            text = escape(s, false);
        }
        URI parsed;
        try {
            parsed = new URI(text);
            if (parsed.isAbsolute() ? kind == 2 : kind == 1) {
                throw new URISyntaxException(str, parsed.isAbsolute() ? "A relative URI was expected" : "An absolute URI was expected");
            }
            if (parsed.isAbsolute() && !parsed.isOpaque()) {
                parsed = parsed.normalize();
                text = parsed.toString();
            }
        } catch (URISyntaxException e) {
            // Rethrows the checked exception without wrapping it, so callers receive the
            // URISyntaxException itself.
            throw ParsedUri.<RuntimeException>sneaky(e);
        }
        this.uri = parsed;
        this.text = text;
    }

    public boolean isAbsolute() {
        return uri.isAbsolute();
    }

    /**
     * The escaped Uri string; non-ASCII characters are kept as they are.
     */
    public String asString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * A scheme of two or more letters, digits, '+', '-' or '.' that starts with a letter, then ':'.
     */
    private static boolean hasScheme(String s) {
        int colon = s.indexOf(':');
        // Fewer than two characters before the colon never counts as a scheme, which keeps
        // single-letter drive-like prefixes out.
        if (colon < 2 || !Character.isLetter(s.charAt(0))) {
            return false;
        }
        for (int i = 1; i < colon; i++) {
            char ch = s.charAt(i);
            if (!(ch < 128 && (Character.isLetterOrDigit(ch) || ch == '+' || ch == '-' || ch == '.'))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Escapes spaces, control characters, the characters Uris forbid and any '%' that does not
     * start an escape sequence; in a file path also '#' and '?'.
     */
    private static String escape(String s, boolean filePath) {
        StringBuilder builder = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            // A '%' is kept only when it and the next two characters form an escape sequence, so
            // "%41" stays and "%zz" becomes an escaped '%' followed by "zz".
            boolean escaped = ch == '%' ? !(i + 2 < s.length() && UriUtils.isEscapeSequence(s.substring(i, i + 3)))
                    : ch < 32 || ch == 127 || " <>{}|^`\"\\".indexOf(ch) >= 0 || (filePath && (ch == '#' || ch == '?'));
            if (escaped) {
                // Only ASCII characters get here, so the byte cast keeps their value.
                builder.append('%').append(HexUtils.toHex((byte) ch));
            } else {
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
