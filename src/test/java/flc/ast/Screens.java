/*
 * Shared helpers for the screen tests. They start the resource server on given or default data,
 * pump the main looper until a condition holds, and read and click views. The reading helpers
 * first lay the window out at a fixed 1080×4000 size, so isShown and the RecyclerView's attached
 * rows reflect a full screen. All members are static and run on the test thread.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stark.common.api.StkResServer;

/** Helpers for the screen tests: the resource server, waiting, reading and clicking views. */
final class Screens {

    private Screens() {
    }

    /** Starts the resource stand-in server on the given data (null: its own data file). */
    static void startServer(String json) throws Exception {
        // The data is handed over through a temp file named by a system property; null clears the
        // property so the server falls back to its own file.
        if (json != null) {
            File data = File.createTempFile("res", ".json");
            data.deleteOnExit();
            Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
            System.setProperty(StkResServer.DATA_PROPERTY, data.getPath());
        } else {
            System.clearProperty(StkResServer.DATA_PROPERTY);
        }
        StkResServer.start(0);
    }

    /** Data for the server: tags as {hashid, name[, parent]}, resources as {name, tag...}. */
    static String data(String[][] tags, String[][] resources) {
        StringBuilder sb = new StringBuilder("{\"tags\":[");
        for (String[] t : tags) {
            sb.append(String.format("{\"hashid\":\"%s\",\"name\":\"%s\"%s},", t[0], t[1],
                    t.length > 2 ? ",\"parent\":\"" + t[2] + "\"" : ""));
        }
        // Drops the trailing comma after the last tag; with no tags it would cut the opening
        // bracket instead, so tags and resources must both be non-empty.
        sb.setLength(sb.length() - 1);
        sb.append("],\"resources\":[");
        for (String[] r : resources) {
            sb.append(String.format("{\"name\":\"%s\",\"url\":\"http://res.example/%s.html\",\"thumbUrl\":\"\",\"tags\":[\"%s\"]},",
                    r[0], r[0], String.join("\",\"", java.util.Arrays.copyOfRange(r, 1, r.length))));
        }
        sb.setLength(sb.length() - 1);
        return sb.append("]}").toString();
    }

    /** Clicks the shown view under root whose text is text. */
    static void clickText(View root, String text) {
        // contentEquals compares against any CharSequence text, and every matching shown view in
        // the tree is clicked, not just the first one.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** Runs the main looper until done holds (the server or a job answers on another thread), for at most a minute. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        // Each round sleeps 20 ms for the other thread and then runs 50 ms of main looper time;
        // after 60 s it fails.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // One more idle lets work posted just as the condition became true also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> shownTexts(View root) {
        layout(root);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view hides its whole subtree, so the walk stops here.
        if (!v.isShown()) {
            return;
        }
        // Empty texts are skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts shown by the RecyclerView's rows, in order. */
    static List<String> rowTexts(RecyclerView rv) {
        layout(rv);
        List<String> out = new ArrayList<>();
        // Only attached rows are read, so rows beyond the 4000-pixel window do not appear.
        for (int i = 0; i < rv.getChildCount(); i++) {
            collect(rv.getChildAt(i), out);
        }
        return out;
    }

    /** Row position of the RecyclerView, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        layout(rv);
        // Scrolling and then laying out again binds the holder for the position, so the lookup
        // below finds it.
        rv.scrollToPosition(position);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays out the window holding v on a 1080×4000 screen. */
    static void layout(View v) {
        // Pending main-thread work runs first, so the layout sees its changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }
}
