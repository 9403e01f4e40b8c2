/*
 * Provides static helpers with no fields of their own: null-or-empty checks, null-tolerant
 * equality and concatenation, string cleanup, a per-install id kept in default shared preferences,
 * a Wi-Fi check, a word-matching regex builder and small numeric conversions. Only
 * getDeviceSupportID writes anything, and toString and getVersion build on isNullOrEmpty and
 * concat.
 */
package com.dradalor.sharedutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class CommonUtils {

    private static final String KEY_DEVICE_SUPPORT_ID = "support_id";

    private static final String DOT = ".";

    public static boolean isNullOrEmpty(Collection<?> in) {
        return in == null || in.isEmpty();
    }

    public static <T> boolean isNullOrEmpty(T[] in) {
        return in == null || in.length == 0;
    }

    public static boolean isNullOrEmpty(Map<?, ?> in) {
        return in == null || in.isEmpty();
    }

    /**
     * Returns true when the array is null or empty, or when any element is null, blank after
     * trimming, or the text null in any case, so ("a", " ") and (" NULL ") both give true.
     */
    public static boolean isNullOrEmpty(String... in) {
        if (in == null || in.length <= 0) {
            return true;
        }
        for (String s : in) {
            if (s == null) {
                return true;
            } else if (s.trim().length() == 0 || s.trim().equalsIgnoreCase("null")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when at least one element is non-empty under the rule above, so it is not the
     * negation of isNullOrEmpty for several values: ("a", "") makes both true.
     */
    public static boolean isNotNullOrEmpty(String... param) {
        if (param != null) {
            for (String p : param) {
                if (!isNullOrEmpty(p)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isNullOrEmpty(SparseArray<?> in) {
        return in == null || in.size() == 0;
    }

    /**
     * Two nulls are equal. Otherwise a.equals(b) decides, and a null a with a non-null b gives
     * false.
     */
    public static boolean safeEquals(Object a, Object b) {
        return (a == null && b == null) || (a != null && a.equals(b));
    }

    /**
     * Copies in 2048-byte chunks until read returns -1; the stream is left open for the caller to
     * close.
     */
    public static byte[] getByteArrayFromInputStream(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int n = 0;
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    /**
     * Drops only the public key markers; line breaks around the base64 body stay.
     */
    public static String removePemHeaderAndFooter(String publicKeyPem) {
        return publicKeyPem. replaceAll("-----BEGIN PUBLIC KEY-----", "")
                .replaceAll("-----END PUBLIC KEY-----", "");
    }

    @SuppressLint("ApplySharedPref")
    public static String getDeviceSupportID(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String supportID = prefs.getString(KEY_DEVICE_SUPPORT_ID, null);

        // The first call stores a random UUID with commit, which writes synchronously, so later
        // calls and later launches return the same value.
        if(supportID == null) {
            supportID = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_SUPPORT_ID, supportID).commit();
        }

        return supportID;
    }

    public static boolean isWiFiAvailable(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);

        // 0 is not WIFI_STATE_ENABLED, so a missing WifiManager counts as no Wi-Fi. An emulator
        // counts as having Wi-Fi whatever the state.
        int wifiState = 0;
        if(wifiManager != null) {
            wifiState = wifiManager.getWifiState();
        }

        return wifiState == WifiManager.WIFI_STATE_ENABLED || isRunningOnEmulator();
    }

    /**
     * Any single build property check is enough to report an emulator.
     */
    private static boolean isRunningOnEmulator() {
        boolean fingerprintCheck = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown");
        boolean modelCheck = Build.MODEL.contains("google_sdk") || Build.MODEL
                .contains("Emulator") || Build.MODEL.contains("Android SDK built for x86");
        boolean manufacturerCheck = Build.MANUFACTURER.contains("Genymotion");
        boolean brandCheck = Build.BRAND.startsWith("generic") && Build.DEVICE
                .startsWith("generic");
        boolean productCheck = "google_sdk".equals(Build.PRODUCT);
        return fingerprintCheck || modelCheck || manufacturerCheck || brandCheck || productCheck;
    }

    public static String formatMacAddress(String macAddress) {
        // Removes every run of non-alphanumeric characters and uppercases the rest, so aa:bb-cc
        // becomes AABBCC; null stays null.
        return macAddress != null ? macAddress.replaceAll("[^a-zA-Z0-9]+", "").toUpperCase(Locale.ENGLISH) : macAddress;
    }

    /**
     * Skips null elements, so ("a", null, 1) gives a1.
     */
    public static String concat(Object ... elements) {
        StringBuilder concatenatedString = new StringBuilder();

        for(Object element : elements) {
            if(element != null) {
                concatenatedString.append(element.toString());
            }
        }

        return concatenatedString.toString();
    }

    /**
     * Adds 30, then applies integer division by 70: 40 gives 1, 39 gives 0 and 110 gives 2.
     */
    public static int getWidgetCellsForSize(int aSize) {
        return (aSize + 30) / 70;
    }

    /**
     * Returns null, not an empty string, for a null or empty list. A delimiter that is null, blank
     * or the text null is treated as empty, so [a, b] with " " gives ab.
     */
    public static String toString(@Nullable List<?> list, @Nullable String delimiter) {
        if (CommonUtils.isNullOrEmpty(list)) {
            return null;
        }

        if (CommonUtils.isNullOrEmpty(delimiter)) {
            delimiter = "";
        }

        StringBuilder sb = new StringBuilder();
        Iterator<?> iter = list.iterator();

        while (iter.hasNext()) {
            sb.append(iter.next());

            if (iter.hasNext()) {
                sb.append(delimiter);
            }
        }

        return sb.toString();
    }

    /**
     * Builds the text major.minor and parses it, so 2 and 5 give 2.5.
     */
    public static Float getVersion(int major, int minor) {
        return Float.valueOf(concat(major, DOT, minor));
    }

    /**
     * Keeps letters, digits and space characters, drops everything else, then trims, so "Hi, you!"
     * gives "Hi you".
     */
    public static String stripNonLetterOrDigitCharsFromString(@NonNull String s) {
        StringBuilder sb = new StringBuilder();
        char currentChar;
        for (int i = 0; i < s.length(); i++) {
            currentChar = s.charAt(i);
            if (Character.isLetterOrDigit(currentChar) || Character.isSpaceChar(currentChar)) {
                sb.append(currentChar);
            } else {
                sb.append("");
            }
        }
        return sb.toString().trim();
    }

    /*
    * Specify an array of words within <String> words, and this function
    * will construct a single regex pattern that will search for any one of
    * these words surrounded by word boundaries (hence the \b)
    *
    * If you pass in: words = {"apple", "banana", "pasta"}
    * In Java-speak, this pattern will manifest as a String with content:
    * "\b(?:apple|banana|pasta)\b"
    *
    * The pattern is case-insensitive (Pattern.CASE_INSENSITIVE).
    * */
    public static Pattern getFilteringPattern(String... words) {
        // Words are inserted unescaped, so any regex syntax inside a word takes effect in the
        // pattern.
        StringBuilder patternStringBuilder = new StringBuilder();

        patternStringBuilder.append("\\b(?:");
        for (int i = 0; i < words.length; i++) {
            patternStringBuilder.append(words[i]);
            if (i < words.length - 1) {
                patternStringBuilder.append("|");
            }
        }
        patternStringBuilder.append(")\\b");
        return Pattern.compile(patternStringBuilder.toString(), Pattern.CASE_INSENSITIVE);
    }

    /**
     * The lowest byte comes first, so 0x04030201 gives {1, 2, 3, 4}.
     */
    public static byte[] intAddrToByteAddr(int addr) {
        return new byte[] {(byte) (addr & 0xFF), (byte) ((addr >> 8) & 0xFF), (byte) ((addr >> 16) & 0xFF),
                (byte) ((addr >> 24) & 0xFF)};
    }
}
