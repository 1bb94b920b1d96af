package com.syvetra.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date texts in the device's time zone. */
public class DateUtils {
    private static final String DAY_PATTERN = "dd MMMM yyyy";

    /** @param millis epoch milliseconds */
    public static String formatDate(long millis, String pattern) {
        // A new formatter each call, since one SimpleDateFormat can't be used from several threads
        // at once. Month names follow the default locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** @param seconds epoch seconds */
    public static String formatTimestamp(long seconds, String pattern) {
        // Multiplied as long, so it doesn't overflow: 1700000000 s becomes 1700000000000 ms.
        return formatDate(seconds * 1000, pattern);
    }

    /** @return the midnight that starts the day of the date */
    public static Date getStartOfDay(Date date) {
        // Default time zone, so this is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** @return today as the date picker writes a picked day */
    public static String getTodayText() {
        return formatDate(System.currentTimeMillis(), DAY_PATTERN);
    }
}
