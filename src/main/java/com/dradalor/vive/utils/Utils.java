package com.dradalor.vive.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.sharedutils.CommonUtils;
import com.dradalor.sharedutils.VersionComparator;
import com.dradalor.vive.common.ViveLog;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Small helpers shared by the data and core layers: dates, versions, hrefs and key stores.
 */
public final class Utils {

    private static final String TAG = "Utils";

    /**
     * The form in which the app stores and sends UTC times (e.g. snapshot downloadedAt), such as
     * "2021-03-05T14:07:09.120Z".
     */
    private static final String UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private Utils() {
    }

    /**
     * Same rule as the shared libraries: null, blank or the text "null" count as empty.
     */
    public static boolean isNullOrEmpty(String value) {
        return CommonUtils.isNullOrEmpty(value);
    }

    /**
     * Compares two dotted version strings; negative, zero or positive as current is older than,
     * equal to or newer than the other. A null current version counts as older.
     */
    public static int compareVersionCodes(String currentVersion, String otherVersion) {
        return new VersionComparator().compare(currentVersion, otherVersion);
    }

    /**
     * True when the hub firmware is at least the given minimum. Letters in a version (the "f" in
     * "01.05.07f000") are dropped before comparing; a malformed version throws
     * NumberFormatException, which callers treat as incompatible.
     */
    public static boolean isFirmwareCompatible(String firmwareVersion, String minimumVersion) {
        return compareVersionCodes(firmwareVersion, minimumVersion) >= 0;
    }

    /**
     * Reads a hexadecimal serial number as an int; serials wider than 32 bits keep their low 32
     * bits, which is enough for the per-hub job ids this feeds.
     */
    public static int convertHexadecimalToInt(String hexValue) {
        return (int) Long.parseLong(hexValue, 16);
    }

    /**
     * A unique href for a record made on this device; the cloud replaces it when the record is
     * first uploaded.
     */
    public static String generateHref() {
        return UUID.randomUUID().toString();
    }

    /**
     * A handler on the calling thread's looper, or on the main looper when the thread has none, so
     * network callbacks come back where they were asked for whenever that is possible.
     */
    public static Handler getCurrentThreadHandler() {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String getCurrentUTCDateString() {
        return getUTCDateString(getCurrentTime());
    }

    public static String getUTCDateString(long timeInMillis) {
        return getUTCDateString(new Date(timeInMillis));
    }

    public static String getUTCDateString(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(UTC_DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * Parses a time written by getUTCDateString.
     */
    public static Date convertUTCToLocalDate(String utcDate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(UTC_DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(utcDate);
    }

    /**
     * Rewrites a local date-time from one pattern into another.
     */
    public static String formatDateTime(String date, String inputFormat, String outputFormat) throws ParseException {
        Date parsed = new SimpleDateFormat(inputFormat, Locale.US).parse(date);
        return new SimpleDateFormat(outputFormat, Locale.getDefault()).format(parsed);
    }

    /**
     * Milliseconds of a local date-time in the given pattern; a string that does not match gives
     * the current time, as a missing date does for the callers.
     */
    public static long getTimeStampFromString(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            ViveLog.e(TAG, "getTimeStampFromString: " + e.getMessage());
            return getCurrentTime();
        }
    }

    /**
     * Position of item in list, or -1.
     */
    public static <T> int getPositionInArray(List<T> list, T item) {
        return list.indexOf(item);
    }

    /**
     * A one-line description of a request for the log. Headers and body are left out, as they
     * carry tokens and passwords.
     */
    public static String getHttpRequestString(HttpRequestParams httpParams, ConnectionParams connectionParams) {
        return httpParams.getHttpMethod() + " " + connectionParams.getUrl() + httpParams.getUrlQuery();
    }

    /**
     * Loads a key store bundled as a raw resource.
     */
    public static KeyStore loadKeyStore(Context context, int rawResId, String type, String password)
            throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance(type);
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            keyStore.load(in, password.toCharArray());
        }
        return keyStore;
    }
}
