package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoreUriTest {

    @Test
    public void resolvesPathsAndUris() {
        assertEquals("C:\\dir\\a\\b.txt", UriUtils.resolve("C:\\dir", "a/b.txt"));
        assertEquals("dir/a", UriUtils.resolve("dir/", "a"));
        assertEquals("/abs", UriUtils.resolve("dir", "/abs"));
        assertEquals("http://host.example/img/a.png", UriUtils.resolve("http://host.example/docs/page.html", "/img/a.png"));
        assertEquals("http://cdn/x.js", UriUtils.resolve("http://a/b", "//cdn/x.js"));
        // a backslash base with a scheme takes the scheme branch and gets forward slashes.
        assertEquals("file:///C:/img.png", UriUtils.resolve("file:///C:\\docs\\a.html", "/img.png"));
        assertEquals("/root/a b.txt", UriUtils.resolveAndUnescape("/root", "a%20b.txt"));
    }

    @Test
    public void escapesAndUnescapes() {
        assertEquals("a%20b%2520%3Cc%3E", UriUtils.escape("  a b%20<c>\t"));
        assertEquals("a b%4G%4", UriUtils.unescape("a%20b%4G%4"));
        assertEquals("\u00c3\u00a9", UriUtils.unescape("%C3%a9"));
        assertEquals("a%20b", UriUtils.escapeIfNeeded("a%20b"));
        assertEquals("a%25zzb", UriUtils.escapeIfNeeded("a%zzb"));
        assertEquals("a%20b", UriUtils.escapeIfNeeded("a b"));
        assertEquals("C:\\a b", UriUtils.escapeIfNeeded("C:\\a b"));
        String plain = "abc";
        assertTrue(plain == UriUtils.escapeNonAscii(plain));
        assertEquals("%C3%A9%F0%9F%98%80x%EF%BF%BD", UriUtils.escapeNonAscii("\u00e9\ud83d\ude00x\ud800"));
        assertEquals("a/b%20c%01%7F%C3%A9", UriUtils.toUriString("a\\b c\u0001\u007f\u00e9"));
    }

    @Test
    public void convertsFileUrisAndPaths() {
        assertEquals("file:///C:/My%20Docs/100%25.txt", UriUtils.toFileUri("C:\\My Docs\\100%.txt"));
        assertEquals("file://server/share/a.txt", UriUtils.toFileUri("\\\\server\\share\\a.txt"));
        assertEquals("http://x.org/a%20b/%C3%A9", UriUtils.toFileUri("http://x.org/a b/\u00e9"));
        assertEquals("rel/a%20b.txt", UriUtils.toFileUri("rel/a b.txt"));
        assertNull(UriUtils.toFilePath("rel/x"));
        assertEquals("file:///C:/a", UriUtils.toFilePath("C:/a"));
        assertEquals("file:///a%20b", UriUtils.formatFileUri("a%20b"));
        assertTrue(UriUtils.isFileUri("FILE:///x"));
        assertEquals("/", UriUtils.getParentPath("/a"));
        assertEquals("a", UriUtils.getParentPath("a\\b"));
        assertEquals(".", UriUtils.getParentPath("a"));
        assertTrue(UriUtils.hasFileExtension("http://host/a.txt"));
        assertFalse(UriUtils.hasFileExtension("http://host.com"));
        assertTrue(UriUtils.isRooted("\\\\srv\\s"));
        assertFalse(UriUtils.isRooted("C:"));
        assertFalse(UriUtils.hasColonPrefix("\\\\?\\C:\\x"));
    }

    @Test
    public void parsesUris() {
        assertNull(UriUtils.parseUri(""));
        assertNull(UriUtils.parseUri("http://[bad"));
        ParsedUri relative = UriUtils.parseUri("a/b c");
        assertFalse(relative.isAbsolute());
        assertEquals("a/b%20c", relative.asString());
        ParsedUri absolute = UriUtils.parseUri("HTTP://h/a/../b#f");
        assertTrue(absolute.isAbsolute());
        assertEquals("http://h/b#f", absolute.asString());
        assertEquals("file:///C:/a%23b", UriUtils.parseUri("C:\\a#b").asString());
    }

    @Test
    public void handlesFragments() {
        assertTrue(UriUtils.isFragment("#top"));
        assertEquals("top", UriUtils.getFragment("page.html#'top'"));
        assertEquals("", UriUtils.getFragment("page.html"));
        assertEquals("a", UriUtils.stripFragment("a#b"));
        assertEquals("#f", UriUtils.appendFragment(null, "f"));
        assertEquals("a#f", UriUtils.appendFragment("a", "f"));
        assertEquals("a", UriUtils.appendFragment("a", ""));
    }

    @Test
    public void relationshipHelpers() {
        assertTrue(UriUtils.hasColonPrefix("http://x"));
        assertFalse(UriUtils.hasColonPrefix("C:\\x"));
        assertTrue(UriUtils.isAbsoluteIncludingUnc("C:\\x"));
        assertFalse(UriUtils.isAbsoluteIncludingUnc("x/y"));
        assertEquals("http://h/a/c", UriUtils.normalize("http://h/a/./b/../c"));
        assertEquals("/a/c", UriUtils.normalize("\\a\\b\\..\\c"));
        assertEquals("http://x.org/a%20b", UriUtils.toFileUri("http://x.org/a b"));
    }
}
