/*
 * Shows a one-button alert whose title and message are parsed from HTML. On API 24 and above it
 * uses the legacy parsing mode flag, and before that the single-argument form.
 */
package com.dradalor.vive.ui.cloudStorage;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

public class DataPrivacyAlertDialog {

    public static void showAlertDialog(Context mContext, String title, String message, String buttonPositiveText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setTitle(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
            builder.setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        }
        else {
            builder.setTitle(Html.fromHtml(title));
            builder.setMessage(Html.fromHtml(message));
        }

        // A null listener means the button only dismisses the dialog.
        builder.setPositiveButton(buttonPositiveText, null).create();

        // show builds a dialog from the builder and displays it.
        builder.show();
    }
}
