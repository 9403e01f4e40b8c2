/*
 * Static pass-throughs from debug, info and error calls to the same android.util.Log level, with
 * an optional Throwable for info and error; nothing is stored or filtered.
 */
package com.dradalor.logginglib;

import android.util.Log;

/**
 * The libraries' logging front: one place that hands every message on to Android's log, so the
 * libraries never call android.util.Log themselves.
 */
public final class LutLog {

    private LutLog() {
        // Static helpers only
    }

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before Log sees it.
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void i(String tag, String message, Throwable throwable) {
        Log.i(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
