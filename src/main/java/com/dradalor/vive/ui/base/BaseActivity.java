/*
 * Screens extend this class to get their Dagger component, which is built lazily on first request
 * and cached. Lifecycle callbacks keep a resumed flag and dismiss the spinner. The static helpers
 * showSpinner, dismissSpinner, createNetworkDisconnectionIntent and setLinkSpans are shared with
 * BaseFragment, so activity and fragment behave the same. Preferences come from injection, or from
 * a local fallback for screens that are not injected.
 */
package com.dradalor.vive.ui.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dradalor.vive.R;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.di.components.ActivityComponent;
import com.dradalor.vive.di.components.DaggerActivityComponent;
import com.dradalor.vive.di.modules.ActivityModule;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity;
import com.dradalor.vive.utils.PermissionUtils;
import com.dradalor.vive.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * What every screen shares: its Dagger component, the progress dialog, EventBus registration,
 * the network-disconnection screen, sign-in and initial-selection navigation, the dialer and mail
 * app, the consent settings, the location permission and clickable text links.
 */
public class BaseActivity extends AppCompatActivity implements BaseContract.View {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Request code of the location permission; its result goes to
     * processLocationPermissionRequestResult.
     */
    private static final int REQUEST_CODE_LOCATION_PERMISSION = 101;

    /**
     * Set by the subclass injectors through BaseActivity_MembersInjector, and null on screens that
     * never inject; code here reads it through getAppPreferences.
     */
    @Inject
    protected AppPreferences mAppPreferences;

    /**
     * Built once per activity, so the activity and its fragments share the per-activity
     * presenters.
     */
    private ActivityComponent mActivityComponent;

    private ProgressDialog mProgressDialog;

    /**
     * True only between onResume and onPause.
     */
    private boolean mIsViewResumed;

    public ActivityComponent getActivityComponent() {
        // The first call needs the Application to be a ViveApp whose component already exists;
        // later calls return the same component.
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(((ViveApp) getApplication()).getComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return mActivityComponent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsViewResumed = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so presenters asking during the pause already see the
        // screen as not resumed.
        mIsViewResumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak the activity's window.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean isViewResumed() {
        return mIsViewResumed;
    }

    /**
     * Shows a bare, non-cancelable spinner; a second call while it shows does nothing.
     */
    @Override
    public void showProgressDialog() {
        // A finishing activity gets no new window, so the call is dropped instead of showing a
        // dialog over a screen that is closing.
        if (isFinishing()) {
            return;
        }
        // The returned dialog is kept so the next show reuses it and dismissProgressDialog can
        // find it.
        mProgressDialog = showSpinner(this, mProgressDialog);
    }

    @Override
    public boolean dismissProgressDialog() {
        return dismissSpinner(mProgressDialog);
    }

    /**
     * Shows the spinner over the host, built on first use (null) and shown again after a dismiss;
     * answers the dialog to keep for the next call. Screens and their fragments each keep their own.
     */
    static ProgressDialog showSpinner(Context host, ProgressDialog dialog) {
        // First use builds the dialog; after a dismiss isShowing is false and the same dialog,
        // with its layout already set, is shown again.
        if (dialog == null) {
            dialog = new ProgressDialog(host);
            dialog.setCancelable(false);
            dialog.show();
            // The layout replaces the dialog's own content, so it must be set after show().
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.progress_bar);
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /** Dismisses the spinner if it shows; answers whether it did. */
    static boolean dismissSpinner(ProgressDialog dialog) {
        // The null check covers a dismiss before any show, which answers false.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

    public void registerToEventBus(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so the check lets screens call this
        // from every onStart or onResume.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterToEventBus(Object subscriber) {
        // Unregistering is skipped when the subscriber never registered or already left.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Makes a touch on any view of the tree other than a text field close the soft keyboard. The
     * touch is not consumed, so the views keep working as before.
     */
    public void hideKeyboardOnTappingOutside(View view) {
        if (view == null) {
            return;
        }
        // Text fields get no listener, so a tap on a field keeps the keyboard up;
        // setOnTouchListener replaces any touch listener a view had before.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    UiUtils.hideSoftKeyboard(BaseActivity.this);
                    return false;
                }
            });
        }
        // A ViewGroup gets the listener itself, and then each child is visited recursively.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                hideKeyboardOnTappingOutside(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Opens the no-network screen; it finishes with RESULT_OK once the internet is back, or
     * RESULT_CANCELED when the user leaves it. A null text or title keeps the screen's own.
     */
    public void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title) {
        startActivityForResult(createNetworkDisconnectionIntent(this, disconnectionText, title), requestCode);
    }

    /**
     * Both extras are always put, even when null; BaseFragment builds the same intent here so both
     * start the screen identically.
     */
    static Intent createNetworkDisconnectionIntent(Context context, String disconnectionText, String title) {
        Intent intent = new Intent(context, NetworkDisconnectionActivity.class);
        intent.putExtra(NetworkDisconnectionActivity.DISCONNECTION_TEXT_KEY, disconnectionText);
        intent.putExtra(NetworkDisconnectionActivity.TITLE_TEXT_KEY, title);
        return intent;
    }

    /**
     * Starts over at the sign-in / create-account choice, dropping every screen behind it.
     */
    public void showInitialSelectionActivity() {
        Intent intent = new Intent(this, InitialSelectionActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task first, so back cannot return to a
        // signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The transition applies to the startActivity just made, so it has to come after it.
        overridePendingTransition(R.anim.slide_in_up, R.anim.none);
        finish();
    }

    /**
     * Starts the browser sign-in in a fresh task, as the other sign-in entries do.
     */
    @Override
    public void startSignInActivity() {
        Intent intent = new Intent(this, ChromeCustomTabLoginActivity.class);
        // The flags are the same as in showInitialSelectionActivity, but this activity does not
        // call finish itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    public void redirectToDialer(String phoneNumber) {
        startExternalActivity(UiUtils.getDialerIntent(phoneNumber));
    }

    public void redirectToEmailApp(String emailAddress) {
        startExternalActivity(UiUtils.getEmailIntent(emailAddress));
    }

    /**
     * A device without a dialer or mail app only logs the tap instead of crashing.
     */
    private void startExternalActivity(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ViveLog.e(TAG, "No app for " + intent.getData() + ": " + e.getMessage());
        }
    }

    /**
     * Stores the user's crash-report consent where the consent checks and settings read it.
     */
    public void setCrashReporting(boolean enabled) {
        getAppPreferences().setCrashReportingAllowed(enabled);
    }

    /**
     * Stores the user's usage-data consent where the consent checks and settings read it.
     */
    public void setAppDataSending(boolean enabled) {
        getAppPreferences().setUsageDataSendingAllowed(enabled);
    }

    /**
     * Screens that are not injected (the service approval) still store settings, through
     * preferences of their own.
     */
    private AppPreferences getAppPreferences() {
        // Built from the application context, so the fallback outlives no activity; once made it
        // is kept for later calls.
        if (mAppPreferences == null) {
            mAppPreferences = new AppPreferences(getApplicationContext());
        }
        return mAppPreferences;
    }

    /**
     * Only ACCESS_FINE_LOCATION is asked about, and the answer is boxed as a Boolean.
     */
    public Boolean haveLocationPermission() {
        return PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void requestLocationPermission() {
        // Both fine and coarse location are asked for in one request, under
        // REQUEST_CODE_LOCATION_PERMISSION.
        PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super still runs for every request code, so fragments and other requests keep getting
        // their results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            // The answer depends on grantResults[0] alone, the first permission requested (fine
            // location); an empty array from an interrupted request counts as not acquired.
            processLocationPermissionRequestResult(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Hook for screens that asked for the location permission; the default ignores the answer.
     */
    public void processLocationPermissionRequestResult(boolean acquired) {
    }

    /**
     * Hook run when a MyClickableSpan of this screen is tapped; the default does nothing.
     */
    protected void handleSpannableViewClick() {
    }

    /**
     * Turns the last occurrence of each link text inside the view's text into the span at the same
     * index; a text that does not occur is skipped.
     */
    public void makeLinks(TextView textView, String[] links, MyClickableSpan[] clickableSpans) {
        setLinkSpans(textView, links, clickableSpans);
    }

    static void setLinkSpans(TextView textView, String[] links, ClickableSpan[] clickableSpans) {
        String text = textView.getText().toString();
        // The SpannableString is built from the CharSequence and so keeps spans the text already
        // had, while the search runs on the plain String.
        SpannableString spannableString = new SpannableString(textView.getText());
        // The loop stops at the shorter array, so extra links or spans are ignored.
        for (int i = 0; i < links.length && i < clickableSpans.length; i++) {
            // The last occurrence is used: in "Terms and Terms" the link "Terms" starts at 10 and
            // the span covers 10 to 15.
            int startIndex = text.lastIndexOf(links[i]);
            if (startIndex >= 0) {
                spannableString.setSpan(clickableSpans[i], startIndex, startIndex + links[i].length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Without LinkMovementMethod the spans receive no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The SPANNABLE buffer type keeps the spans live in the view.
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * A link in the app's link colour whose tap goes to this activity's handleSpannableViewClick.
     */
    public class MyClickableSpan extends ClickableSpan {

        /**
         * Used only to resolve the link colour.
         */
        private final Context mContext;

        public MyClickableSpan(Context context) {
            mContext = context;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // This inner class calls the enclosing activity's hook, so a subclass overrides
            // handleSpannableViewClick to react; all links of one screen share that one hook.
            handleSpannableViewClick();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // super sets the underline and default link colour, and only the colour is replaced
            // here.
            ds.setColor(ContextCompat.getColor(mContext, R.color.textBlueColor));
        }
    }
}
