/*
 * Formats playback times as clock text and reads second counts from strings, through a lazily
 * created shared instance.
 */
package media.player.core.util;

import java.util.Locale;

/**
 * 播放时间格式化
 */
public class TimeUtils {

    private static TimeUtils instance;

    public static synchronized TimeUtils getInstance() {
        if (instance == null) {
            instance = new TimeUtils();
        }
        return instance;
    }

    /**
     * 毫秒转为 mm:ss，满一小时为 HH:mm:ss
     */
    public String formatTime(long millis) {
        // Negative input clamps to 0; for example, 3725000 ms is 3725 s, 1 hour, giving
        // "01:02:05".
        long seconds = Math.max(0, millis / 1000);
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 秒数字符串转为int，无法解析时为0
     */
    public int parseSeconds(String seconds) {
        try {
            // Fractions are truncated, so "12.9" gives 12; null or non-numeric text falls into the
            // catch and gives 0.
            return (int) Double.parseDouble(seconds.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
