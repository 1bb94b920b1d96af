/*
 * Logs through android.util.Log; i and d pass the message through String.format only when
 * arguments are given, while v and e log it exactly as written.
 */
package com.syvetra.pandaavapi.utils;

/** The app's log: android.util.Log, with String.format when arguments are given. */
public class Log {
    public static void i(String tag, String message, Object... args) {
        android.util.Log.i(tag, format(message, args));
    }

    public static void d(String tag, String message, Object... args) {
        android.util.Log.d(tag, format(message, args));
    }

    public static void v(String tag, String message) {
        android.util.Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    /**
     * With no arguments the message comes back untouched, so a text such as "disk at 100%" is
     * logged literally instead of being parsed as a format.
     */
    private static String format(String message, Object... args) {
        return (args.length == 0) ? message : String.format(message, args);
    }
}
