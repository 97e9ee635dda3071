/*
 * Parses a charset name into its numeric code page and exposes the number through a nested Base;
 * the prefix is not kept.
 */
package app.core;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A character-set name of the form windows-1251, cp1251, ibm866 or x-mac-10000, read for its
 * code page (base.codePage).
 */
public final class CodePageName {
    private static final Pattern FORM = Pattern.compile("(windows|cp|ibm|x-mac)[-_]?(\\d+)");

    public final Base base;

    private CodePageName(int codePage) {
        this.base = new Base(codePage);
    }

    public static CodePageName parse(String key) {
        // The key is trimmed and lower-cased first, so " CP_1251 " matches and yields 1251; the
        // separator may be a dash, an underscore or nothing.
        Matcher m = FORM.matcher(key.trim().toLowerCase(Locale.ROOT));
        if (!m.matches()) {
            throw new IllegalArgumentException("Not a code page name: " + key);
        }
        return new CodePageName(Integer.parseInt(m.group(2)));
    }

    public static final class Base {
        public final int codePage;

        Base(int codePage) {
            this.codePage = codePage;
        }
    }
}
