// Stand-in for the stark framework's TimeUtil: "mm:ss" of a duration in ms (65000 → "01:05").
package stark.common.basic.utils;

import java.util.Locale;

public final class TimeUtil {

    private TimeUtil() {
    }

    public static String getMmss(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
