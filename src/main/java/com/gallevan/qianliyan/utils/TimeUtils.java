/*
 * Converts between second-based time stamps held as strings and formatted local dates, and formats
 * a millisecond count as a clock.
 */
package com.gallevan.qianliyan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time stamps are seconds. */
public class TimeUtils {
    public static String timeStamp2Date(String seconds, String format) {
        if (seconds == null || seconds.isEmpty()) return "";
        if (format == null || format.isEmpty()) format = "yyyy-MM-dd HH:mm:ss";
        // Seconds times 1000 gives the milliseconds Date expects; a non-numeric string makes
        // parseLong throw NumberFormatException.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static String stampToDate(String seconds) {
        return timeStamp2Date(seconds, "yyyy-MM-dd HH:mm");
    }

    /** A yyyy-MM-dd date as a time stamp. */
    public static String getTime(String date) {
        try {
            // The date parses as midnight in the default time zone, and the milliseconds are then
            // divided down to seconds.
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String getCountTimeByLong(long millis) {
        long s = millis / 1000;
        // Hours are not wrapped: 3725000 ms is 3725 s and prints as 01:02:05, while 100 hours
        // prints as 100:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
