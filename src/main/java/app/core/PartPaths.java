/*
 * Builds absolute part names. resolve turns backslashes into slashes and joins a relative name
 * onto its base's folder, and every result passes through removeDotSegments, which folds '.' and
 * '..' away.
 */
package app.core;

/**
 * Part names inside a package: "/"-separated, rooted at "/".
 */
public final class PartPaths {

    /**
     * Resolves a relative part name against the folder of the base part name ("/word/document.xml"
     * with "media/a.png" gives "/word/media/a.png"); "." and ".." segments are removed.
     */
    public static String resolve(String base, String relative) {
        relative = relative.replace('\\', '/');
        // A rooted name, or no base at all, skips the join; "a/b" with a null base stays relative.
        if (relative.startsWith("/") || base == null) {
            return removeDotSegments(relative);
        }
        base = base.replace('\\', '/');
        // A base with no '/' gives an empty folder, which the next step turns into "/".
        String folder = base.substring(0, base.lastIndexOf('/') + 1);
        if (!folder.startsWith("/")) {
            folder = "/" + folder;
        }
        return removeDotSegments(folder + relative);
    }

    /**
     * Removes "." and ".." segments; ".." above the root is dropped.
     */
    public static String removeDotSegments(String path) {
        // The -1 limit keeps empty segments, so the root and a trailing '/' survive: "/a/../b/"
        // splits into "", "a", "..", "b", "" and comes out as "/b/".
        String[] segments = path.split("/", -1);
        java.util.ArrayList<String> kept = new java.util.ArrayList<>();
        for (int i = 0; i < segments.length; i++) {
            String segment = segments[i];
            boolean last = i == segments.length - 1;
            if (segment.equals(".")) {
                if (last) {
                    kept.add("");
                }
            } else if (segment.equals("..")) {
                // The root's empty first segment is never removed, so "/.." stays "/".
                if (kept.size() > 1 || (kept.size() == 1 && !kept.get(0).isEmpty())) {
                    kept.remove(kept.size() - 1);
                }
                // A final '.' or '..' leaves a trailing slash: "/a/b/.." gives "/a/".
                if (last) {
                    kept.add("");
                }
            } else {
                kept.add(segment);
            }
        }
        return String.join("/", kept);
    }
}
