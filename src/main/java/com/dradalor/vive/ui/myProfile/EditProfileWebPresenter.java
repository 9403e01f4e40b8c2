/*
 * Opens the sign-in service's profile page for the view. It first checks for a browser that
 * supports Custom Tabs. It then asks SharedAuthManager for the URL, built from the host, path,
 * client id and app language, and launches it in the chosen browser package once the callback
 * delivers it. When the page closes, it only asks the view to show the profile details.
 */
package com.dradalor.vive.ui.myProfile;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import com.dradalor.authentication_framework.interfacesAndCallback.BrowserUrlRequestCallback;
import com.dradalor.authentication_framework.sharedAuthModels.SharedAuthManager;
import com.dradalor.authentication_framework.sharedAuthModels.SharedEditProfileUrlModel;
import com.dradalor.vive.BuildConfig;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.ChromeCustomTabUtils;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.UiUtils;

import javax.inject.Inject;

/**
 * Builds the edit-profile URL with SharedAuthManager and opens it in a Custom Tab, in the user's
 * app language.
 */
public class EditProfileWebPresenter<V extends EditProfileWebContract.View> extends BasePresenter<V>
        implements EditProfileWebContract.Presenter<V> {

    /**
     * Same sign-in host as the login page (ChromeCustomTabLoginPresenter); the URL builder adds
     * the https scheme.
     */
    private static final String SIGN_IN_HOST = "login.vendor.example";
    private static final String EDIT_PROFILE_END_POINT = "/identity/profile";

    /**
     * The context serves the browser check, strings and toasts; the activity is kept because
     * launchUrl starts the tab from an activity.
     */
    private Context mContext;
    private Activity mActivity;

    @Inject
    public EditProfileWebPresenter(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }

    @Override
    public void openEditProfilePage() {
        // Without a Custom Tab browser the page cannot open; the user goes back to the profile.
        if (!ChromeCustomTabUtils.isBrowserAvailable(mContext)) {
            UiUtils.showToastLong(mContext, mContext.getString(R.string.no_compatiable_browser_error));
            mView.navigateToProfileDetails();
            return;
        }
        SharedEditProfileUrlModel urlModel = new SharedEditProfileUrlModel(SIGN_IN_HOST,
                EDIT_PROFILE_END_POINT, BuildConfig.MYLUTRON_CLIENT_ID, LangUtils.getCurrentLanguageCode(mContext));
        // The callback may arrive after the view has gone, so it uses only the stored activity and
        // context, never mView.
        new SharedAuthManager().getEditProfileUrl(urlModel, new BrowserUrlRequestCallback() {
            @Override
            public void onComplete(@NonNull String url) {
                // The package chosen from the Custom Tabs capable browsers is set on the intent,
                // so the page opens in that browser rather than through the system's default
                // handling of the URL.
                String browserPackage = ChromeCustomTabUtils.Companion.getBrowserPackage(
                        ChromeCustomTabUtils.getCustomTabsPackages(mContext));
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.intent.setPackage(browserPackage);
                customTabsIntent.launchUrl(mActivity, Uri.parse(url));
            }
        });
    }

    @Override
    public void onEditProfilePageClosed() {
        // The view can be gone by the time the tab closes; in that case the call does nothing.
        if (isViewAttached()) {
            mView.navigateToProfileDetails();
        }
    }
}
