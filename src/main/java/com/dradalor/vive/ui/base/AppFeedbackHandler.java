/*
 * sendFeedback maps the device country to a support address, falling back to the COUNTRY_OTHERS
 * address when that country has none. It then fills a mail intent with the app label, version and
 * device, and starts it from the activity. The application context serves only to look up the
 * address and the label.
 */
package com.dradalor.vive.ui.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dradalor.vive.BuildConfig;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.consts.CountryType;
import com.dradalor.vive.consts.HelpConsts;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.UiUtils;

import javax.inject.Inject;

/**
 * Sends app feedback by mail: opens the mail composer addressed to the support mailbox of the
 * device's region, with the app version and device in the subject and body so support can tell
 * them apart. There is no feedback endpoint; the mail app does the sending.
 */
public class AppFeedbackHandler {

    private static final String TAG = AppFeedbackHandler.class.getSimpleName();

    private final Context mAppContext;
    private final Activity mActivity;

    @Inject
    public AppFeedbackHandler(@ApplicationContext Context appContext, Activity activity) {
        mAppContext = appContext;
        mActivity = activity;
    }

    public void sendFeedback() {
        // The device country code is turned into a CountryType before the lookup, and a null
        // answer means that type has no address.
        String email = HelpConsts.getEmailHelpLink(mAppContext,
                CountryType.getCountryType(LocationUtils.getDeviceCountryCode()));
        // Regions without a mailbox of their own (Hong Kong SAR) use the generic one.
        if (email == null) {
            email = HelpConsts.getEmailHelpLink(mAppContext, CountryType.COUNTRY_OTHERS);
        }
        // loadLabel gives the label as the package manager shows it, which can differ by locale.
        String appName = mAppContext.getApplicationInfo().loadLabel(mAppContext.getPackageManager()).toString();
        Intent intent = UiUtils.getEmailIntent(email);
        intent.putExtra(Intent.EXTRA_SUBJECT, appName + " " + BuildConfig.VERSION_NAME);
        // The body starts with two empty lines so the user types above the details; for label A,
        // version name 1.0 and code 7 the next line reads "A 1.0 (7)", followed by a line with
        // maker, model and Android release.
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + appName + " " + BuildConfig.VERSION_NAME
                + " (" + BuildConfig.VERSION_CODE + ")\n" + Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE);
        try {
            // Starting from the activity rather than the application context keeps the composer in
            // this task without needing FLAG_ACTIVITY_NEW_TASK.
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The user sees nothing when no app handles the mail intent; the failure is only
            // logged.
            ViveLog.e(TAG, "No mail app: " + e.getMessage());
        }
    }
}
