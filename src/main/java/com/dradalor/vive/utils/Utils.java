/*
 * Stateless static helpers that share only the date and firmware patterns held in constants. They
 * cover time formatting and parsing around one fixed UTC form, version checks, input checks partly
 * delegated to the shared CommonUtils, and dialogs and intents that open or send files through the
 * FileProvider authority in the string resources. They also cover lookups over discovered hubs.
 * Each date method builds its own SimpleDateFormat per call, since that class is not thread-safe
 * and none is kept in a field. Parsing methods either throw or fall back, as each one's comment
 * states.
 */
package com.dradalor.vive.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;
import android.util.Patterns;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.sharedutils.CommonUtils;
import com.dradalor.sharedutils.VersionComparator;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.consts.AppConstants;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.CellularDataApprovalUserPref;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the layers: dates, versions, hrefs, key stores, input checks, hub
 * lookups and opening downloaded files.
 */
public final class Utils {

    private static final String TAG = "Utils";

    /**
     * The form in which the app stores and sends UTC times (e.g. snapshot downloadedAt), such as
     * "2021-03-05T14:07:09.120Z".
     */
    private static final String UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * ISO 8601 forms the servers send (e.g. consent lastTransactionDate), with or without
     * milliseconds; X accepts both "Z" and an offset such as "+05:30".
     */
    private static final String[] ISO_8601_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX"};

    /**
     * A dotted firmware version with an optional letter-and-digits build suffix, such as
     * "01.07.02a000".
     */
    private static final Pattern FIRMWARE_VERSION_PATTERN = Pattern.compile("^(\\d+(?:\\.\\d+)*)(?:[a-zA-Z]\\d*)?$");

    /**
     * Named rather than referenced so this layer does not depend on the UI classes.
     */
    private static final String CSV_DISPLAY_ACTIVITY = "com.dradalor.vive.ui.csvSupport.CsvDisplayActivity";
    /**
     * The extra key the CSV screen reads the file name from; it must match that screen's key.
     */
    private static final String CSV_FILE_NAME_EXTRA = "fileNameExtra";
    private static final String PDF_MIME_TYPE = "application/pdf";

    /**
     * No instances; every member is static.
     */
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
        // Equal versions pass, because a comparison result of 0 satisfies >= 0; "01.07.02" against
        // a minimum of "01.07.02" is compatible.
        return compareVersionCodes(firmwareVersion, minimumVersion) >= 0;
    }

    /**
     * Reads a hexadecimal serial number as an int; serials wider than 32 bits keep their low 32
     * bits, which is enough for the per-hub job ids this feeds.
     */
    public static int convertHexadecimalToInt(String hexValue) {
        // "FF" gives 255. "FFFFFFFF" parses as 4294967295 and the cast keeps the low 32 bits,
        // giving -1, so results can be negative. A "0x" prefix throws NumberFormatException.
        return (int) Long.parseLong(hexValue, 16);
    }

    /**
     * A unique href for a record made on this device; the cloud replaces it when the record is
     * first uploaded.
     */
    public static String generateHref() {
        // Random UUID text of 36 characters with hyphens; it is not checked against hrefs already
        // stored.
        return UUID.randomUUID().toString();
    }

    /**
     * A handler on the calling thread's looper, or on the main looper when the thread has none, so
     * network callbacks come back where they were asked for whenever that is possible.
     */
    public static Handler getCurrentThreadHandler() {
        // Null on a plain worker thread such as an executor thread, which is the case that falls
        // back to the main looper.
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static long getCurrentTime() {
        // Wall-clock time, which moves if the device clock is changed, unlike the nanoTime reading
        // that totalTimeTaken uses.
        return System.currentTimeMillis();
    }

    public static String getCurrentUTCDateString() {
        return getUTCDateString(getCurrentTime());
    }

    public static String getUTCDateString(long timeInMillis) {
        return getUTCDateString(new Date(timeInMillis));
    }

    public static String getUTCDateString(Date date) {
        // Locale.US keeps ASCII digits whatever the device language; without the UTC zone, the
        // literal Z would mark local time as UTC.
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
        // A string without the .SSS part fails at the missing dot and throws ParseException; text
        // after a full match is ignored.
        return format.parse(utcDate);
    }

    /**
     * Rewrites a local date-time from one pattern into another.
     */
    public static String formatDateTime(String date, String inputFormat, String outputFormat) throws ParseException {
        // Parsed and formatted in the default time zone, so the clock time carries over unchanged.
        // Input is read in the US locale and output uses the device language, so month names can
        // change language.
        Date parsed = new SimpleDateFormat(inputFormat, Locale.US).parse(date);
        return new SimpleDateFormat(outputFormat, Locale.getDefault()).format(parsed);
    }

    /**
     * Milliseconds of a local date-time in the given pattern; a string that does not match gives
     * the current time, as a missing date does for the callers.
     */
    public static long getTimeStampFromString(String date, String format) {
        try {
            // An invalid pattern throws IllegalArgumentException from the constructor, which this
            // catch does not handle.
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
        // Matches by equals and returns the first equal item.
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
        // The type is checked here, before the resource is opened.
        KeyStore keyStore = KeyStore.getInstance(type);
        // Try-with-resources closes the stream even when load throws; a null password throws
        // NullPointerException at toCharArray.
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            keyStore.load(in, password.toCharArray());
        }
        return keyStore;
    }

    public static boolean isNotNullOrEmpty(String value) {
        return CommonUtils.isNotNullOrEmpty(value);
    }

    public static boolean validateEmail(String email) {
        // The empty check runs first, so null never reaches the matcher.
        return !isNullOrEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The phone is optional: empty passes; otherwise it must look like a phone number, separators
     * such as "(555) 123-4567" included.
     */
    public static boolean checkPhoneNumberValidOrEmpty(String phone) {
        // Input is trimmed before matching, and whitespace alone counts as empty.
        return phone == null || phone.trim().isEmpty() || Patterns.PHONE.matcher(phone.trim()).matches();
    }

    /**
     * The number in US form, e.g. "5551234567" gives "(555) 123-4567"; a number that cannot be
     * formatted is returned as it is.
     */
    public static String getUSFormattedNumber(String phoneNumber) {
        String formatted = PhoneNumberUtils.formatNumber(phoneNumber, "US");
        return formatted != null ? formatted : phoneNumber;
    }

    /**
     * Index of the first entry that repeats an earlier one (exact match, nulls ignored), or -1
     * when all differ.
     */
    public static int findDuplicateStringInArray(List<String> list) {
        // seen.add returns false for a string already present; for ["a", "b", "a"] the result is
        // 2, the second occurrence.
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            if (item != null && !seen.add(item)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The text wrapped for Html.fromHtml in bold.
     */
    public static String getBoldString(String text) {
        // The text is inserted as it is, so any tags inside it stay markup.
        return "<b>" + text + "</b>";
    }

    /**
     * The date in the given pattern, in the device's time zone and language.
     */
    public static String getTimeStampFromDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * A time written by getUTCDateString, shown in the device's time zone in the given pattern.
     */
    public static String convertUTCToLocalDate(String utcDate, String outputFormat) throws ParseException {
        // Parses as UTC, then formats in the default zone. 14:07:09.120 UTC with the pattern HH:mm
        // gives 19:37 on a device at UTC+05:30.
        return new SimpleDateFormat(outputFormat, Locale.getDefault()).format(convertUTCToLocalDate(utcDate));
    }

    /**
     * Parses a time stored by currentTimeStamp.
     */
    public static Date convertStringToUTCDate(String utcDate) throws ParseException {
        // Only delegates; both names read the same fixed UTC form.
        return convertUTCToLocalDate(utcDate);
    }

    /**
     * The moment an ISO 8601 time names, whatever offset it is written in.
     */
    public static Date parseISO8601Date(String isoDate) throws ParseException {
        // Created up front so that a null input, which skips the loop, still throws
        // ParseException.
        ParseException lastException = new ParseException("Unparseable date: " + isoDate, 0);
        if (isoDate != null) {
            // The millisecond form is tried first; a time without milliseconds fails at the dot
            // and the second form is tried. The XXX offset fixes the moment, so no time zone is
            // set.
            for (String format : ISO_8601_FORMATS) {
                try {
                    return new SimpleDateFormat(format, Locale.US).parse(isoDate);
                } catch (ParseException e) {
                    lastException = e;
                }
            }
        }
        // The exception from the last form tried is thrown, so its error offset refers to that
        // pattern.
        throw lastException;
    }

    /**
     * Same as parseISO8601Date: a Date is a moment, shown in local time by whoever formats it.
     */
    public static Date convertISO8601ToLocalDate(String isoDate) throws ParseException {
        return parseISO8601Date(isoDate);
    }

    /**
     * Now, in the UTC form that convertStringToUTCDate reads back.
     */
    public static String currentTimeStamp() {
        return getCurrentUTCDateString();
    }

    /**
     * Whole seconds since a System.nanoTime() reading, as analytics records them.
     */
    public static String totalTimeTaken(long startTimeNanos) {
        // Truncates: 2.9 seconds elapsed gives "2".
        return String.valueOf(TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - startTimeNanos));
    }

    public static float convertDpToPx(Context context, int dp) {
        // 16 dp on a screen of density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Activity activity) {
        // The current width, which changes on rotation.
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A two-button dialog; an empty title leaves the dialog without one.
     */
    public static void showAlertDialog(Activity activity, String title, int messageId,
                                       int positiveTextId, DialogInterface.OnClickListener positiveListener,
                                       int negativeTextId, DialogInterface.OnClickListener negativeListener,
                                       boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(messageId)
                .setPositiveButton(positiveTextId, positiveListener)
                .setNegativeButton(negativeTextId, negativeListener)
                .setCancelable(cancelable);
        if (!isNullOrEmpty(title)) {
            builder.setTitle(title);
        }
        // A null listener still lets its button dismiss the dialog.
        builder.show();
    }

    /**
     * Opens a PDF from the public Downloads folder in a viewer app, shared through the app's
     * FileProvider.
     */
    public static void readPdf(String fileName, Activity activity) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authority), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, PDF_MIME_TYPE);
        // Without this grant the viewer could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ViveLog.e(TAG, "No PDF viewer for " + fileName + ": " + e.getMessage());
        }
    }

    /**
     * Shows a CSV from the public Downloads folder in the app's own CSV screen.
     */
    public static void readCsv(String fileName, Activity activity) {
        Intent intent = new Intent();
        // Set by name, so a renamed screen fails only at run time with ActivityNotFoundException,
        // which is not caught here.
        intent.setClassName(activity, CSV_DISPLAY_ACTIVITY);
        intent.putExtra(CSV_FILE_NAME_EXTRA, fileName);
        activity.startActivity(intent);
    }

    /**
     * Lets the user mail the file, shared through the app's FileProvider.
     */
    public static void sendEmail(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // This type steers the chooser toward mail apps.
        sendIntent.setType("message/rfc822");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(sendIntent, "Send email...");
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * The part after the last dot, e.g. "gz" for "backup.tar.gz". A name without a dot throws
     * IndexOutOfBoundsException, which the download code reports as a failed download.
     */
    public static String getFileExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex < 0) {
            throw new IndexOutOfBoundsException("No extension in file name " + fileName);
        }
        // A trailing dot gives an empty extension: "report." gives "".
        return fileName.substring(dotIndex + 1);
    }

    /**
     * "?key=value&..." with keys and values URL-encoded, or "" for an empty map.
     */
    public static String mapToQueryString(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The first entry gets "?" and the rest "&"; the order follows the map's iteration
            // order.
            query.append(query.length() == 0 ? "?" : "&")
                    .append(Uri.encode(entry.getKey()))
                    .append('=')
                    .append(Uri.encode(entry.getValue() != null ? entry.getValue() : ""));
        }
        return query.toString();
    }

    /**
     * The dotted version without its build suffix, e.g. "01.07.02" for "01.07.02a000".
     *
     * @throws IllegalArgumentException for null or a version of another form
     */
    public static String stripBetaSuffixFromVersion(String version) {
        if (version == null) {
            throw new IllegalArgumentException("No firmware version");
        }
        // Input is trimmed first. "01.07.02a000" matches with group 1 "01.07.02", while "1.2." and
        // "1.2ab" do not match.
        Matcher matcher = FIRMWARE_VERSION_PATTERN.matcher(version.trim());
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Unexpected firmware version " + version);
        }
        return matcher.group(1);
    }

    /**
     * True when the phone is on a hub's own Wi-Fi: the network's gateway is the hub's Wi-Fi
     * address and that hub is among the discovered ones.
     */
    public static boolean isConnectedToHubDirectly(DhcpInfo dhcpInfo, List<HubDNSInfo> hubs) {
        if (dhcpInfo == null) {
            return false;
        }
        String gateway;
        try {
            // getByAddress does no network lookup and throws only when the byte array has an
            // illegal length.
            gateway = InetAddress.getByAddress(CommonUtils.intAddrToByteAddr(dhcpInfo.gateway)).getHostAddress();
        } catch (UnknownHostException e) {
            return false;
        }
        // Both conditions are needed: the hub's gateway address alone is not enough unless
        // discovery also listed a hub there.
        return AppConstants.HUB_WIFI_ADDRESS.equals(gateway) && getHubInfoByAddress(gateway, hubs) != null;
    }

    /**
     * The discovered hub at that address, or null.
     */
    public static HubDNSInfo getHubInfoByAddress(String address, List<HubDNSInfo> hubs) {
        if (address == null || hubs == null) {
            return null;
        }
        for (HubDNSInfo hub : hubs) {
            // Ignores case, skips null entries and returns the first match.
            if (hub != null && address.equalsIgnoreCase(hub.getHostAddress())) {
                return hub;
            }
        }
        return null;
    }

    /**
     * The discovered hub with that serial number, or null.
     */
    public static HubDNSInfo getHubInfoBySerialNumber(String serialNumber, List<HubDNSInfo> hubs) {
        if (serialNumber == null || hubs == null) {
            return null;
        }
        for (HubDNSInfo hub : hubs) {
            // Serials compare ignoring case, so "ab12" finds "AB12".
            if (hub != null && serialNumber.equalsIgnoreCase(hub.getSerialNumber())) {
                return hub;
            }
        }
        return null;
    }

    /**
     * The user's stored answer to the cellular-data approval, tagged with the email.
     */
    public static CellularDataApprovalUserPref getUserInfoForCellularDataPopUp(String emailId, AppPreferences appPreferences) {
        CellularDataApprovalUserPref userPref = appPreferences.getCellularDataApprovalUserDetails(emailId);
        // A null email skips the tag and leaves whatever email the returned object already holds.
        if (emailId != null) {
            userPref.setEmailId(emailId);
        }
        return userPref;
    }
}
