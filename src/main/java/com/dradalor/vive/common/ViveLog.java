/*
 * Five static wrappers, verbose through error, each forwarding tag and message to the same-level
 * android.util.Log method; one error variant also passes a Throwable, whose stack trace Log writes
 * after the message.
 */
package com.dradalor.vive.common;

import android.util.Log;

/**
 * The app's one logging entry point; it hands every line on to android.util.Log. Messages are
 * passed through String.valueOf because callers log values such as exception messages that can be
 * null, which android.util.Log refuses.
 */
public final class ViveLog {

    private ViveLog() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
