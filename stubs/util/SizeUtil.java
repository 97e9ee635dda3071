// Stand-in for blankj utilcode's ConvertUtils.byte2FitMemorySize, renamed: 1536 bytes with
// precision 1 gives "1.5KB".
package util;

import java.util.Locale;

public final class SizeUtil {

    private SizeUtil() {
    }

    public static String formatByteSize(long bytes, int precision) {
        if (bytes < 0) {
            return "shouldn't be less than zero!";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%." + precision + "f" + units[unit], size);
    }
}
