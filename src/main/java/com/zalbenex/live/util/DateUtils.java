/*
 * Converts "yyyy-MM-dd HH:mm:ss" text in the default locale and time zone to epoch seconds,
 * formats epoch seconds back to short clock and date strings, splits a millisecond duration into
 * day, hour, minute and second parts, and offsets the current time by calendar days.
 */
package com.zalbenex.live.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets and then reuses its own
     * parser.
     */
    private static ThreadLocal<SimpleDateFormat> cacheFormat = new ThreadLocal<>();

    /**
     * Returns 0 for null, empty or unparsable text; parse errors are only printed.
     */
    public static Long parseDateToSeconds(String date) {
        long result = 0;
        try {
            if (!TextUtils.isEmpty(date)) {
                SimpleDateFormat format = cacheFormat.get();
                if (format == null) {
                    format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    cacheFormat.set(format);
                }
                Date d = format.parse(date);
                if (d != null) {
                    result = d.getTime() / 1000;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String formatHourMinute(Long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Takes seconds, so the value is multiplied by 1000 for Date; a null argument throws on
        // unboxing.
        return format.format(new Date(seconds * 1000));
    }

    public static String formatMonthDay(Long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("MM - dd", Locale.getDefault());
        return format.format(new Date(seconds * 1000));
    }

    /**
     * Each part first drops the larger units by remainder: 90,061,000 ms gives 1 day, then
     * 3,661,000 ms left gives 1 hour, 61,000 gives 1 minute and 1,000 gives 1 second.
     */
    public static int getDays(long milliseconds) {
        return (int)(milliseconds / (1000 * 3600 * 24));
    }

    public static int getHours(long milliseconds) {
        milliseconds %= (1000 * 3600 * 24);
        return (int)(milliseconds / (1000 * 3600));
    }

    public static int getMinutes(long milliseconds) {
        milliseconds %= (1000 * 3600 * 24);
        milliseconds %= (1000 * 3600);

        return (int)(milliseconds / (1000 * 60));
    }

    public static int getSeconds(long milliseconds) {
        milliseconds %= (1000 * 3600 * 24);
        milliseconds %= (1000 * 3600);
        milliseconds %= (1000 * 60);

        return (int)(milliseconds / 1000);
    }

    /**
     * Now moved forward by the given number of days (calendar days, so a daylight-saving change
     * keeps the time of day), in milliseconds.
     */
    public static long addDays(int days) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.add(java.util.Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }

    /**
     * Now moved back by the given number of days, in milliseconds.
     */
    public static long subtractDays(int days) {
        return addDays(-days);
    }
}
