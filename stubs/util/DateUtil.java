// Stand-in for blankj utilcode's TimeUtils.millis2String, renamed: format for durations (UTC, so
// 65000 ms with "mm:ss" gives "01:05"), formatMillis for points in time (local time zone).
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {

    private DateUtil() {
    }

    public static String format(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // blankj's millis2String formats in the default time zone, but this one formats in UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
