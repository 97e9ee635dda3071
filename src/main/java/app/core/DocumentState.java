/*
 * Collects per-document results while records play: warning texts, a flag for content not drawn as
 * written, and an untyped text-settings slot.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-document facts gathered while playing: warnings and whether some content was not drawn
 * as written.
 */
public final class DocumentState {
    public final Warnings warnings = new Warnings();
    public boolean hasUnsupportedContent;
    public Object textSettings;

    public static final class Warnings {
        public final List<String> messages = new ArrayList<>();

        /** Adds message (with {0} replaced by arg) at a severity and code. */
        public void add(int severity, int code, String message, String arg) {
            // Each entry is stored as one string, "severity/code: text", so severity 2, code 7 and
            // "bad {0}" with "x" give "2/7: bad x".
            messages.add(severity + "/" + code + ": " + StringUtils.format(message, arg));
        }
    }
}
