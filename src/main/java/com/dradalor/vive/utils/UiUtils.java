/*
 * Small Android UI helpers: toasts that skip empty messages, hiding the keyboard, validating
 * spinner positions, building email, web and dialer intents, and bolding a search match inside a
 * name. The methods are independent and share no state.
 */
package com.dradalor.vive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Arrays;

public class UiUtils {

    /**
     * This method shows a toast with message for a short duration.
     */
    public static void showToastShort(Context context, String message) {
        UiUtils.showToast(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * This method shows a toast with message for a long duration.
     */
    public static void showToastLong(Context context, String message) {
        UiUtils.showToast(context, message, Toast.LENGTH_LONG);
    }

    public static void showToast(final Context context, final String message, int duration) {
        // Nothing is shown when Utils.isNullOrEmpty reports the message as null or empty.
        if (!Utils.isNullOrEmpty(message)) {
            Toast.makeText(context, message, duration).show();
        }
    }

    /**
     * This method hides keyboard from activity.
     *
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The focused view supplies the window token; with no focused view the keyboard is left as
        // it is.
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Method to check spinner selected item position is valid or not
     * First condition is checking invalid case when no item is selected in spinner
     * Second condition is checking invalid case when list is empty
     * @param pos
     * @param spinner
     * @return
     */
    public static boolean isSpinnerSelectionValid(int pos, Spinner spinner) {
        // INVALID_POSITION means nothing is selected, and a position at or past getCount() is
        // rejected, so an empty spinner rejects every position.
        if(pos == Spinner.INVALID_POSITION)
            return false;

        if(pos < spinner.getCount())
            return true;
        else
            return false;
    }

    public static int getIndex(String text, String [] titleArray) {
        // Returns the first index whose entry equals text, or -1.
        return Arrays.asList(titleArray).indexOf(text);
    }

    public static Intent getEmailIntent(final String emailAddress) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("plain/text");
        String uri = "mailto:" + emailAddress;
        intent.setData(Uri.parse(uri));
        return intent;
    }

    public static Intent getWebIntent(final String weburl) {
        Uri uri = Uri.parse(weburl);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static Intent getDialerIntent(final String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The "tel:" URI opens the dialer with the number filled in; ACTION_DIAL does not place
        // the call.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        return intent;
    }

    public static Spannable createHighlightedString(final String name, final String searchStr) {
        Spannable spannable = null;
        // The match is looked up in the lower-cased name, so searchStr must already be lower case
        // to be found. For name "Paris" and "ar" the span covers positions 1 to 3 and bolds "ar"
        // in the original text; without a match null is returned.
        int startPos = name.toLowerCase().indexOf(searchStr);
        int endPos = startPos + searchStr.length();

        if (startPos != -1) {

            StyleSpan boldTitleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            spannable = Spannable.Factory.getInstance().newSpannable(name);
            spannable.setSpan(boldTitleSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static boolean isReleaseBuild() {
        return true;
    }

    public static void showDebugToast(final String debugBuildType, final Context context,
                                      final String message) {
        // The constant-first equals means a null build type skips the toast; the match is
        // case-sensitive.
        if ("debug".equals(debugBuildType))
            UiUtils.showToast(context, message, Toast.LENGTH_LONG);
    }

    public static boolean isVersionMatchingBuildEulaVersion(String eulaVersionAPI) {
        // True only for "2", compared ignoring case.
        return (eulaVersionAPI.equalsIgnoreCase("2")) ? true : false;
    }
}
