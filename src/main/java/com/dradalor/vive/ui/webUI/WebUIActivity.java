/*
 * Hosts the hub's web application in a WebView and connects it to native Android features.
 * onCreate injects dependencies and hands the project, hub href and DNS info to the presenter. It
 * then sets up the WebView and its JavaScript interfaces and loads an HTTPS URL built from the hub
 * address and an optional page path. After the first page finishes, the native config and the
 * native-bridge subscription are pushed to the page; the presenter then drives the view methods
 * below, most of which answer the page by evaluating JavaScript. SSL errors are settled against a
 * bundled hub key store.
 */
package com.dradalor.vive.ui.webUI;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.logginglib.LutLog;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.consts.AppConstants;
import com.dradalor.vive.consts.SupportedFileTypeEnum;
import com.dradalor.vive.consts.ViewConsts;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vive.BackupStatus;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.data.network.vive.providers.ViveTrustManager;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivity;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsActivity;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.PermissionUtils;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Implements the view side of WebUIContract. The presenter calls the overridden methods, and most
 * of them reach the page only through evaluateJavascript on mWebView, so they depend on onCreate
 * having found and set up the WebView.
 */
public class WebUIActivity extends BaseActivity implements WebUIContract.View {

    // region constants
    private static final String TAG = WebUIActivity.class.getSimpleName();
    /**
     * Defines window.App and App.Native only when absent, so running it again on each resume
     * replaces App.Native.config without wiping other members of App. The seven %s slots are
     * filled in order by updateWebAppNativeConfig. languageCode and buildingTypeCode are quoted as
     * JavaScript strings; the other slots are inserted raw, so Java booleans appear as the
     * literals true and false.
     */
    private static final String WEB_APP_NATIVE_CONFIG_SCRIPT = "window.App = window.App || {}; " +
            "App.Native = App.Native || {}; " +
            "App.Native.config = {location: {isSupported: %s}, preferences: {languageCode: \'%s\', isCloudEnabled: %s, fileDownloadTypes: %s}, backup: {isAutomaticBackupEnabled: %s}, device: {isWiFiOnly: %s}, buildingTypeCode: \'%s\'};";
    /**
     * Same as the plain config plus an eighth slot, rssi, filled with the presenter's band info;
     * used only while demo mode is enabled.
     */
    private static final String WEB_APP_NATIVE_CONFIG_SCRIPT_WITH_DEMO_MODE = "window.App = window.App || {}; " +
            "App.Native = App.Native || {}; " +
            "App.Native.config = {location: {isSupported: %s}, preferences: {languageCode: \'%s\', isCloudEnabled: %s, fileDownloadTypes: %s}, backup: {isAutomaticBackupEnabled: %s}, device: {isWiFiOnly: %s}, buildingTypeCode: \'%s\', rssi: %s};";
    /**
     * The %s receives the Gson JSON of a LocationResponse, so the page's event bridge gets an
     * object literal as the event payload.
     */
    private static final String DEVICE_LOCATION_DATA_SCRIPT = "App.Native.eventBridge.raise('DeviceLocationStatus', %s);";
    /**
     * The %s receives the Gson JSON of a BackupStatus, raised on the page's event bridge as a
     * BackupStatus event.
     */
    private static final String BACKUP_STATUS_SCRIPT = "App.Native.eventBridge.raise('BackupStatus', %s);";
    /**
     * Clicks the page's #left-link element only when it is visible and carries neither the
     * invisible nor the disable-control class, so a back press on a screen without an active back
     * link does nothing. The script uses $ and so relies on the page providing jQuery.
     */
    private static final String WEB_APP_BACK_CLICK_SCRIPT = "var leftLinkElement = $('#left-link'); if (!leftLinkElement.hasClass('invisible') && !leftLinkElement.hasClass('disable-control') && leftLinkElement.is(':visible')) { leftLinkElement.click(); }";
    /**
     * Appended after a space to the WebView's default user agent so the web app can tell that it
     * runs inside this app.
     */
    private static final String NATIVE_MODE_IDENTIFIER = "native";
    /**
     * Request code that ties onActivityResult back to the chooser started in onShowFileChooser.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1;
    // endregion

    // region member variables
    @Inject
    WebUIContract.Presenter<WebUIContract.View> mPresenter;
    @Inject
    AppPreferences mAppPreferences;
    /**
     * Each named SubscriptionHandler is registered in registerSubscriptionHandlers as a JavaScript
     * interface under its getClassName(). Its subscription script is injected later: by
     * subscribeForNativeBridgeLoadEvent for the native-bridge handler, by subscribeForWebAppEvents
     * for all the others.
     */
    @Inject
    @Named("webAppLoadEventSubscriptionHandler")
    SubscriptionHandler mWebAppLoadEventSubscriptionHandler;
    @Inject
    @Named("nativeBridgeLoadSubscriptionHandler")
    SubscriptionHandler mNativeBridgeLoadSubscriptionHandler;
    @Inject
    @Named("supportFileDownloadSubscriptionHandler")
    SubscriptionHandler mSupportFileDownloadSubscriptionHandler;
    @Inject
    @Named("bacnetFileDownloadSubscriptionHandler")
    SubscriptionHandler mBACnetFileDownloadSubscriptionHandler;
    @Inject
    @Named("bacnetPicFileDownloadSubscriptionHandler")
    SubscriptionHandler mBACnetPicFileDownloadSubscriptionHandler;
    @Inject
    @Named("backupRequestSubscriptionHandler")
    SubscriptionHandler mBackupRequestSubscriptionHandler;
    @Inject
    @Named("analyticsSubscriptionHandler")
    SubscriptionHandler mAnalyticsSubscriptionHandler;
    @Inject
    @Named("backBtnClickSubscriptionHandler")
    SubscriptionHandler mBackBtnClickSubscriptionHandler;
    @Inject
    @Named("hubRegistrationSubscriptionHandler")
    SubscriptionHandler mHubRegistrationSubscriptionHandler;
    @Inject
    @Named("disconnectedSubscriptionHandler")
    SubscriptionHandler mDisconnectedSubscriptionHandler;
    @Inject
    @Named("externalLinkClickSubscriptionHandler")
    SubscriptionHandler mExternalLinkClickSubscriptionHandler;
    @Inject
    @Named("projectDetailsUpdateEventSubscriptionHandler")
    SubscriptionHandler mProjectDetailsUpdateEventSubscriptionHandler;
    @Inject
    @Named("wifiSettingsUpdateEventSubscriptionHandler")
    SubscriptionHandler mWifiSettingsUpdateEventSubscriptionHandler;
    @Inject
    @Named("ethernetSettingsUpdateEventSubscriptionHandler")
    SubscriptionHandler mEthernetSettingsUpdateEventSubscriptionHandler;
    @Inject
    @Named("initialSetupEventSubscriptionHandler")
    SubscriptionHandler mInitialSetupEventSubscriptionHandler;
    @Inject
    @Named("deviceLocationRequestSubscriptionHandler")
    SubscriptionHandler mDeviceLocationRequestSubscriptionHandler;
    @Inject
    @Named("locationSettingsScreenSubscriptionHandler")
    SubscriptionHandler mLocationSettingsScreenSubscriptionHandler;
    @Inject
    @Named("advancedSettingsSubscriptionHandler")
    SubscriptionHandler mAdvancedSettingsSubscriptionHandler;
    @Inject
    @Named("fileDownloadSubscriptionHandler")
    SubscriptionHandler mFileDownloadSubscriptionHandler;
    /**
     * Exposed to the presenter through getFileDownloadCompletionReciever; its onDestroy runs first
     * in this activity's onDestroy.
     */
    @Inject
    FileDownloadCompletionHandler mFileDownloadCompleteReciever;
    // endregion

    // region views
    private WebView mWebView;
    public static final String BASE_URL = "hub-portal.example";
    public static final String HUB_WIFI_ADDRESS = AppConstants.HUB_WIFI_ADDRESS;
    /**
     * When the PAGE_PROPERTY extra equals this path, close() leaves through
     * closeHubRegistrationPage instead of just finishing.
     */
    public static final String HUB_REGISTRATION_PAGE = "/hubRegistration";
    public static final String HUB_DNS_INFO = "hub_dns_info";
    public static final String HUB_HREF_KEY = "hub_href";
    public static final String PROJECT_INFO = "project_info";
    public static final String PAGE_PROPERTY = "page";
    public static final String HUB_ADD_METHOD = "hub_add_method";
    /**
     * Intent extra holding an ordinal of ViewConsts.ActivityList, which getAddHubHandlerActivity
     * maps to the activity to return to.
     */
    public static final String ADD_HUB_HANDLER_ACTIVITY = "activity_to_launch";
    public static final String HUB_MODEL_KEY = "hub_model";
    // endregion

    // region lifecycle
    private long mTime;
    /**
     * Pending file chooser callback from the WebView, set in onShowFileChooser and answered and
     * cleared in onActivityResult, so at most one is pending at a time.
     */
    private ValueCallback<Uri[]> mFileChooserCallback;
    /**
     * Connect to hub over wifi to get data from web app.
     *
     * @param savedInstanceState App Data
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_ui);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        mWebView = findViewById(R.id.webview);

        // Injection happens here, before any presenter or handler use; initializeWebView and the
        // presenter calls below would hit null fields if it came later.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        mPresenter.onCreate();
        // The project comes from the presenter's own retrieveProjectModel, not from the intent.
        mPresenter.setProjectInfo(readProjectInfo());
        mPresenter.setHubHref(readHubHref());
        // get DNS Hub Info
        HubDNSInfo mHubDNSInfo = readHubDNSInfo();
        // The presenter keeps the DNS info because onReceivedSslError later reads the hub host
        // address back from it.
        mPresenter.setHubDNSInfo(mHubDNSInfo);
        Log.d(TAG, "Connecting to Hub: " + mHubDNSInfo);
        // initialize web views and load
        initializeWebView();
        // Loading comes after initializeWebView so the settings, JavaScript interfaces and clients
        // are in place before the first request goes out.
        loadWebView(mHubDNSInfo.getHostAddress());
    }

    private ProjectModel readProjectInfo() {
        return mPresenter.retrieveProjectModel();
    }

    private String readHubHref() {
        return getIntent().getStringExtra(HUB_HREF_KEY);
    }

    private HubDNSInfo readHubDNSInfo() {
        // Reads the HubDNSInfo parcel stored under HUB_DNS_INFO by the launching intent;
        // getAddHubHandlerActivity reads it again for the firmware version.
        final Bundle mExtras = getIntent().getExtras();
        return mExtras.getParcelable(HUB_DNS_INFO);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The config is pushed again on every resume, so values changed on other screens, such as
        // language, backup or demo mode, reach the page.
        updateWebAppNativeConfig();
        // Marks when the screen last resumed; getAddHubHandlerActivity reports the time elapsed
        // since then as TotalTime.
        mTime = System.nanoTime();

        // Set by navigateToLocationSettingsScreen, so the location request is retried once on
        // return from system settings; clearing the flag keeps later resumes from repeating it.
        if (needLocationOnResume) {
            mPresenter.handleDeviceLocationRequest();
            needLocationOnResume = false;
        }
    }

    @Override
    public void onDestroy() {
        // The download receiver is torn down and the WebView destroyed before the presenter, and
        // super runs last.
        mFileDownloadCompleteReciever.onDestroy();
        mWebView.destroy();
        mPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Handles back navigation. Back navigation is same as in web app.
     */
    @Override
    public void onBackPressed() {
        // A back press first closes a progress dialog if one is shown, when dismissProgressDialog
        // returns true. Otherwise, once the presenter reports the web app loaded, back goes to the
        // page's own back link. Before that, the activity's default back handling applies.
        if (!dismissProgressDialog()) {
            if (mPresenter.isWebAppLoaded()) {
                emulateWebAppBackClick();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // 98 is the request code that requestForStoragePermission passes. Only the first result is
        // inspected, since a single permission is requested.
        if (requestCode == 98) {
            if (grantResults.length > 0) {
                // A grant runs the downloads the presenter queued while it waited for permission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // here execute the requests queued
                    mPresenter.executeQueuedDownloadRequests();
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                        && !PermissionUtils.shouldShowRational(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // A denial with no rationale to show means the system will not prompt again,
                    // so the dialog offers the app settings screen instead. A denial that still
                    // allows a rationale does nothing here.
                    Utils.showAlertDialog(this, "", R.string.go_to_settings_msg, R.string.positive_msg_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionUtils.goToAppSettings(WebUIActivity.this);
                        }
                    }, R.string.A_1097, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, false);
                }
            }
        }
    }

    // endregion

    // region View methods
    @Override
    public void close() {
        // Redirect back to project list page if user was on hub registration page
        String mPageToLoadOnWebPageLoad = getIntent().getStringExtra(PAGE_PROPERTY);
        // When the screen was opened on the hub registration page, closing goes back through the
        // add-hub flow with no data; otherwise the activity just finishes.
        if ((mPageToLoadOnWebPageLoad != null) && (mPageToLoadOnWebPageLoad.equals(HUB_REGISTRATION_PAGE))) {
            closeHubRegistrationPage(null);
        } else {
            finish();
        }
    }

    @Override
    public void closeHubRegistrationPage(final Bundle mData) {
        // The on-hub-page flag is cleared before leaving, so preferences no longer report this
        // page as open.
        mAppPreferences.setOnHubPage(false);
        Intent mIntent = new Intent(this, getAddHubHandlerActivity());
        if (mData != null) {
            mIntent.putExtra("bundle", mData);
        }
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target to the front and
        // removes the activities above it, instead of stacking a new copy; passing true to
        // startNewActivity also finishes this activity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startNewActivity(mIntent, true);
    }

    @Override
    public void goBack() {
        // Calls the base back handling directly, skipping this class's onBackPressed, so the
        // presenter can leave when the page has no back step of its own.
        super.onBackPressed();
    }
    // endregion

    /**
     * Initialize web view and its client with interfaces.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initializeWebView() {

        // enable javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Allow open file from document browser hybrid
        mWebView.getSettings().setAllowFileAccess(true);
        // Allow javascript to open window automatically with out user permission
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        // cache web app data
        mWebView.getSettings().setAppCacheEnabled(true);
        // allow web storage to use local and session storages in the web app
        mWebView.getSettings().setDomStorageEnabled(true);

        // set user agent
        String mCustomUserAgent = mWebView.getSettings().getUserAgentString()
                + " " + NATIVE_MODE_IDENTIFIER;
        // The custom agent is set before any load, so every request, including the first, carries
        // the native marker.
        mWebView.getSettings().setUserAgentString(mCustomUserAgent);

        // allow webview to access mixed contents
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // enable hardware acceleration
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // register JavaScript Interfaces
        registerSubscriptionHandlers();

        // WebViewClient allows you to handle
        // onPageStarted() and onPageFinished() methods
        mWebView.setWebViewClient(getWebViewClient());

        // The chrome client only overrides file selection, serving file inputs on the page.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

                // Double check that we don't have any existing callbacks
                if (mFileChooserCallback != null) {
                    // An older callback that was never answered is completed with null first,
                    // because the WebView expects a value for every callback it hands out.
                    mFileChooserCallback.onReceiveValue(null);
                }
                mFileChooserCallback = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                // With no initial intents, the chooser lists only apps that answer
                // ACTION_GET_CONTENT for any openable type.
                Intent[] initialIntents = new Intent[]{};

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);

                startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST_CODE);

                // Returning true tells the WebView that the app has taken the callback and will
                // answer it.
                return true;
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Uri[] results = null;

        // super runs for every result; results with other request codes, or with no chooser
        // pending, stop here.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || mFileChooserCallback == null) return;
        // A cancel, a missing intent or a missing data string leaves results null, which the
        // WebView reads as nothing chosen. Only the single data URI is read.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }

        mFileChooserCallback.onReceiveValue(results);
        // Cleared so the next file input starts fresh and this callback is never answered twice.
        mFileChooserCallback = null;
    }

    /**
     * Load web view with hub ip address.
     *
     * @param hubIP Hub ip address read from DNS-SD.
     */
    private void loadWebView(String hubIP) {

        String url = BASE_URL;

        if ((hubIP != null) && (!hubIP.isEmpty()) && (!hubIP.equals(HUB_WIFI_ADDRESS))) {
            // use the hub address directly
            url = "https://" + hubIP;
        } else {
            // fall back to the base URL
            url = "https://" + url;
        }
        // The presenter keeps the domain without any page path.
        mPresenter.setDomainURLValue(url);

        // check if any page needs to be set
        String mPageToLoadOnWebPageLoad = getIntent().getStringExtra(PAGE_PROPERTY);
        if (mPageToLoadOnWebPageLoad != null && !mPageToLoadOnWebPageLoad.isEmpty()) {
            url = url + mPageToLoadOnWebPageLoad;
        }
        // load the url
        mWebView.loadUrl(url);
    }

    /**
     * Registers JavaScript interfaces for various native functionalities and handling.
     */
    private void registerSubscriptionHandlers() {
        // Each handler becomes a global JavaScript object named by its getClassName().
        // Registration must come before loadUrl, since objects added to a WebView only appear to
        // JavaScript after the next page load.
        mWebView.addJavascriptInterface(mNativeBridgeLoadSubscriptionHandler,
                mNativeBridgeLoadSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mSupportFileDownloadSubscriptionHandler,
                mSupportFileDownloadSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mBACnetFileDownloadSubscriptionHandler,
                mBACnetFileDownloadSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mBACnetPicFileDownloadSubscriptionHandler,
                mBACnetPicFileDownloadSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mBackupRequestSubscriptionHandler,
                mBackupRequestSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mAnalyticsSubscriptionHandler,
                mAnalyticsSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mBackBtnClickSubscriptionHandler,
                mBackBtnClickSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mHubRegistrationSubscriptionHandler,
                mHubRegistrationSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mDisconnectedSubscriptionHandler,
                mDisconnectedSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mWebAppLoadEventSubscriptionHandler,
                mWebAppLoadEventSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mExternalLinkClickSubscriptionHandler,
                mExternalLinkClickSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mProjectDetailsUpdateEventSubscriptionHandler,
                mProjectDetailsUpdateEventSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mWifiSettingsUpdateEventSubscriptionHandler,
                mWifiSettingsUpdateEventSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mEthernetSettingsUpdateEventSubscriptionHandler,
                mEthernetSettingsUpdateEventSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mInitialSetupEventSubscriptionHandler,
                mInitialSetupEventSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mDeviceLocationRequestSubscriptionHandler,
                mDeviceLocationRequestSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mLocationSettingsScreenSubscriptionHandler,
                mLocationSettingsScreenSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mAdvancedSettingsSubscriptionHandler,
                mAdvancedSettingsSubscriptionHandler.getClassName());
        mWebView.addJavascriptInterface(mFileDownloadSubscriptionHandler,
                mFileDownloadSubscriptionHandler.getClassName());
    }

    /**
     * Get web view client for custom web view client and override the handlers.
     *
     * @return Web View client custom object to override the default implementation of methods.
     */
    private WebViewClient getWebViewClient() {
        // Built once from initializeWebView, so the pageLoaded flag below lives once per activity
        // instance.
        WebViewClient webViewClient = new WebViewClient() {

            boolean pageLoaded = false;

            /**
             * Called when a page starts loading.
             *
             * @param view    Web view on which page can loaded.
             * @param url     URL to load on web view.
             * @param favicon Specifies the icon for website.
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            /**
             * Called when a page finishes loading; pushes the native config and
             * subscribes for the native bridge load event the first time.
             *
             * @param view View which tries to load URL.
             * @param url  URL to load in web view.
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The native config and the native-bridge subscription are pushed only after the
                // first finished load; later loads in the same WebView do not repeat them.
                if (!pageLoaded) { // call only once
                    updateWebAppNativeConfig();
                    subscribeForNativeBridgeLoadEvent();
                }
                pageLoaded = true;
            }

            /**
             * Validates the hub certificate when an SSL error occurs and proceeds only if it is accepted.
             *
             * @param view    - Web View which tries to load URL.
             * @param handler - SSL Error Handler
             * @param error   - SSL Error
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The certificate the WebView rejected is converted below to an X509Certificate,
                // for host matching and key store checks.
                SslCertificate loadedCertificate = error.getCertificate();

                X509Certificate x509Certificate = convertSSLCertificateToCertificate(loadedCertificate);

                // A host-name mismatch gets an extra check. The hub DNS address is
                // reverse-resolved to its canonical name and compared, ignoring case, with each
                // subject alternative name, or with the subject name when there are none. A match
                // also requires that the certificate be currently valid. Other primary errors skip
                // straight to the key store check.
                if (error.getPrimaryError() == SslError.SSL_IDMISMATCH) {
                    boolean hostVerified = false;
                    // getByName and getCanonicalHostName can do network lookups on this thread, so
                    // the thread policy is relaxed to LAX for them; the saved policy is restored
                    // in finally.
                    StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
                    try {
                        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
                        InetAddress tempHost;
                        String cn;

                        tempHost = InetAddress.getByName(mPresenter.getHubDNSInfo().getHostAddress());
                        cn = tempHost.getCanonicalHostName();
                        Collection<List<?>> subjectAltNames = x509Certificate.getSubjectAlternativeNames();
                        if (subjectAltNames != null) {
                            for (List<?> set : subjectAltNames) {
                                // Each subject alternative name entry is a list of type then
                                // value; index 1 holds the name compared against cn.
                                String hostName = (String) set.get(1);
                                if (hostName.equalsIgnoreCase(cn)) {
                                    x509Certificate.checkValidity();
                                    hostVerified = true;
                                    break;
                                }
                            }
                        } else {
                            // no subject alternative names, compare against the subject name
                            Principal tempPrincipal = x509Certificate.getSubjectX500Principal();
                            String anotherCN = tempPrincipal.getName();
                            if (anotherCN.equalsIgnoreCase(cn)) {
                                x509Certificate.checkValidity();
                                hostVerified = true;
                            }
                        }
                    } catch (UnknownHostException | CertificateParsingException | CertificateNotYetValidException |
                             CertificateExpiredException e) {
                        // A lookup failure or an expired or not-yet-valid certificate is logged
                        // and leaves hostVerified false, so the load is cancelled below.
                        LutLog.e(TAG, e.getMessage());
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    if (!hostVerified) {
                        handler.cancel();
                        return;
                    }
                }
                KeyStore serverKeyStore;
                // Load DeveloperMode or Production server keystore
                try {
                    // Developer mode selects the dev certificate store and otherwise the
                    // production one; both are BKS key stores loaded from raw resources.
                    if (mAppPreferences.isDeveloperModeEnabled()) {
                        serverKeyStore = Utils.loadKeyStore(getApplicationContext(), R.raw.hub_manufacturing_certs_dev, "BKS", "<KEYSTORE_PASSWORD>");
                    } else {
                        serverKeyStore = Utils.loadKeyStore(getApplicationContext(), R.raw.hub_manufacturing_certs_prod, "BKS", "<KEYSTORE_PASSWORD>");
                    }
                } catch (IOException | GeneralSecurityException e) {
                    // Without the hub trust store the certificate cannot be checked: refuse the page.
                    ViveLog.e(TAG, "Failed to load the hub key store: " + e.getMessage());
                    // Cancelling leaves the page unloaded and the activity open; the failure shows
                    // only in the log.
                    handler.cancel();
                    return;
                }
                ViveTrustManager trustManager = new ViveTrustManager(serverKeyStore);

                try {
                    // Only the leaf certificate is checked, with ECDHE_RSA as the auth type; the
                    // load proceeds only when ViveTrustManager accepts it against the loaded
                    // store.
                    trustManager.checkServerTrusted(
                            new X509Certificate[]{x509Certificate}, "ECDHE_RSA");
                    handler.proceed();
                } catch (CertificateException e2) {
                    ViveLog.e(TAG, "Failed to validate cert using DeveloperMode=" + mAppPreferences.isDeveloperModeEnabled() + " : " + e2.getMessage());
                    ViveLog.e(TAG, "SSL Trust Error: Certificate Verification Failed for Hub\r\n" +
                            mPresenter.getHubDNSInfo() + "\r\n\r\n" + x509Certificate.toString());
                    // super's default handling cancels the load; a long toast then shows and
                    // close() leaves the screen, through the add-hub flow if this was the
                    // registration page.
                    super.onReceivedSslError(view, handler, error);
                    UiUtils.showToastLong(getApplicationContext(), getString(R.string.A_1392));
                    close();
                }
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true means the WebView does not navigate for page-initiated URL
                // changes; this overload is the one called on API 24 and later.
                return true;
            }

            /**
             * Give application a chance to take control when a URL is about to be loaded in the current WebView
             *
             * @param view - Web View which tries to load URL.
             * @param url  - URL which webview wants to load.
             * @return Return true to cancel loading of webview.
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The older string overload also returns true, so the same rule holds on versions
                // before API 24.
                return true;
            }
        };

        return webViewClient;
    }


    /**
     * Converts SSL Certificate to normal Certificate
     *
     * @param certificate SslCertificate to convert to X509 certificate
     * @return X509Certificate
     */
    @Nullable
    public X509Certificate convertSSLCertificateToCertificate(SslCertificate certificate) {
        // saveState stores the DER encoding under the x509-certificate key, which the X.509
        // factory then parses. Null comes back when the bytes are absent or parsing fails.
        Bundle bundle = SslCertificate.saveState(certificate);
        byte[] certificateBytes = bundle.getByteArray("x509-certificate");
        X509Certificate loadedCertificate = null;

        if (certificateBytes != null) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                loadedCertificate = (X509Certificate) certificateFactory.generateCertificate(
                        new ByteArrayInputStream(certificateBytes));
            } catch (CertificateException e) {
                ViveLog.e(TAG, "SSL Certificate Error", e);
            }
        }

        return loadedCertificate;
    }

    /**
     * Subscribe for native events.
     */
    private void subscribeForNativeBridgeLoadEvent() {
        // The handler was registered as a JavaScript interface earlier; the script only wires the
        // page side to it.
        injectSubscriptionScript(mNativeBridgeLoadSubscriptionHandler);
    }

    /**
     * Subscribes events which web app wants to raise from web to native.
     */
    @Override
    public void subscribeForWebAppEvents() {
        // Called by the presenter, not by page load. Every handler here was already registered as
        // an interface, so these scripts only add the page-side subscriptions.
        injectSubscriptionScript(mWebAppLoadEventSubscriptionHandler);
        injectSubscriptionScript(mSupportFileDownloadSubscriptionHandler);
        injectSubscriptionScript(mBACnetFileDownloadSubscriptionHandler);
        injectSubscriptionScript(mBACnetPicFileDownloadSubscriptionHandler);
        injectSubscriptionScript(mBackupRequestSubscriptionHandler);
        injectSubscriptionScript(mAnalyticsSubscriptionHandler);
        injectSubscriptionScript(mBackBtnClickSubscriptionHandler);
        injectSubscriptionScript(mHubRegistrationSubscriptionHandler);
        injectSubscriptionScript(mDisconnectedSubscriptionHandler);
        injectSubscriptionScript(mExternalLinkClickSubscriptionHandler);
        injectSubscriptionScript(mProjectDetailsUpdateEventSubscriptionHandler);
        injectSubscriptionScript(mWifiSettingsUpdateEventSubscriptionHandler);
        injectSubscriptionScript(mEthernetSettingsUpdateEventSubscriptionHandler);
        injectSubscriptionScript(mInitialSetupEventSubscriptionHandler);
        injectSubscriptionScript(mDeviceLocationRequestSubscriptionHandler);
        injectSubscriptionScript(mLocationSettingsScreenSubscriptionHandler);
        injectSubscriptionScript(mAdvancedSettingsSubscriptionHandler);
        injectSubscriptionScript(mFileDownloadSubscriptionHandler);
    }

    /**
     * Start new activity.
     *
     * @param intent       Intent to start activity.
     * @param shouldFinish True if current activity needs to be finished.
     */
    @Override
    public void startNewActivity(Intent intent, boolean shouldFinish) {
        startActivity(intent);
        if (shouldFinish) {
            finish();
        }
    }

    /**
     * Get add hub handler activity based on the activity information from parent WebUIActivity.
     *
     * @return Class of activity which will be called for adding hub to project
     */
    @Override
    public Class getAddHubHandlerActivity() {
        // Without extras, MyProjectsActivity is returned and no analytics are recorded.
        Bundle extras = getIntent().getExtras();
        Class classToLaunch = MyProjectsActivity.class;

        if (extras == null) { // No info on activity
            return classToLaunch; // Return to my projects
        }

        // A missing extra reads as 0, which matches whichever ActivityList constant has ordinal 0.
        int activityID = getIntent().getExtras().getInt(ADD_HUB_HANDLER_ACTIVITY);
        // With no add method given, the method is recorded as Wi-Fi.
        if (getIntent().getExtras().getString(HUB_ADD_METHOD) == null) {
            DradalorAnalytics.addAttributeValues("AddMethod", "Wi-Fi");
        } else {
            DradalorAnalytics.addAttributeValues("AddMethod", getIntent().getExtras().getString(HUB_ADD_METHOD));
        }
        // Time elapsed since the last onResume, measured from mTime.
        DradalorAnalytics.addAttributeValues("TotalTime", Utils.totalTimeTaken(mTime));
        DradalorAnalytics.addAttributeValues("HubVersion", readHubDNSInfo().getFirmwareVersion());
        // The ProjectAddHub event is tagged on every call that has extras, even though the
        // method's main job is only to pick a class.
        mPresenter.tagAnalyticEvent("ProjectAddHub");
        if (activityID == ViewConsts.ActivityList.ACTIVITY_MY_PROJECTS.ordinal()) {
            return MyProjectsActivity.class;
        } else if (activityID == ViewConsts.ActivityList.ACTIVITY_PROJECT_DESCRIPTION.ordinal()) {
            return ProjectDescriptionActivity.class;
        }

        // Any other ordinal falls back to MyProjectsActivity.
        return classToLaunch;
    }

    /**
     * Evaluates the subscription script of the given handler in the WebView.
     *
     * @param subscriptionHandler type of subscription
     */
    private void injectSubscriptionScript(SubscriptionHandler subscriptionHandler) {
        // A null callback means the script's result value is ignored.
        mWebView.evaluateJavascript(subscriptionHandler.getSubscriptionScript(), null);
    }

    /**
     * Get file download completion handler.
     *
     * @return FileDownloadCompletionHandler Handler which handles completion of file downloads.
     */
    @Override
    public FileDownloadCompletionHandler getFileDownloadCompletionReciever() {
        return mFileDownloadCompleteReciever;
    }

    /**
     * Opens an email client in device to send files as attachments.
     *
     * @param files list of files to send as email attachment.
     */
    @Override
    public void emailFiles(File... files) {
        ArrayList<Uri> uris = new ArrayList<>();

        for (File file : files) {
            // Each file becomes a FileProvider content URI under the app's authority, so the mail
            // app can read it once granted.
            uris.add(FileProvider.getUriForFile(this, getResources().getString(R.string.file_provider_authority), file)); //Converted file into Content URI.
        }

        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE); //Prepare to multiple share mail using STREAM extra
        // The message/rfc822 type narrows the chooser to email apps;
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the attached URIs.
        sendIntent.setType("message/rfc822");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);//Share multiple files
        startActivity(Intent.createChooser(sendIntent, "Send email..."));
    }

    /**
     * Opens the phone dialer with given phone number.
     *
     * @param phoneNumber phone number.
     */
    @Override
    public void openPhoneDialer(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The string is parsed as it is, so it must already carry its scheme, for example tel:123.
        intent.setData(Uri.parse(phoneNumber));
        startActivity(intent);
    }

    /**
     * Opens an email client in device with given receivers list.
     *
     * @param emailAddresses list of receivers to receive the email.
     */
    @Override
    public void openEmailClient(String[] emailAddresses) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        // Only recipients are filled in; subject and body stay empty.
        intent.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
        startActivity(Intent.createChooser(intent, "Send email..."));
    }

    @Override
    public void openUrlInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URL opens through the system's handler for ACTION_VIEW instead of inside the
        // WebView.
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Check if app has permission to access the storage.
     *
     * @return True if app has permission to access the storage.
     */
    @Override
    public boolean haveStoragePermission() {
        return PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Requests storage access permission.
     */
    @Override
    public void requestForStoragePermission() {
        // Uses the same request code 98 that onRequestPermissionsResult checks.
        PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 98);
    }

    private void emulateWebAppBackClick() {
        mWebView.evaluateJavascript(WEB_APP_BACK_CLICK_SCRIPT, null);
    }

    @Override
    public Context getActivity() {
        return this;
    }

    @Override
    public void raiseDeviceLocationDataEvent(Location deviceLocation) {
        raiseLocationEvent(new LocationResponse(deviceLocation));
    }

    @Override
    public void raiseDeviceLocationErrorEvent() {
        raiseLocationEvent(new LocationResponse("Unable to access device location"));
    }

    private void raiseLocationEvent(LocationResponse locationResponse) {
        // Both the data and the error case go through this method. The Gson JSON of the response
        // goes straight into the script, so the page receives it as an object literal.
        Gson gson = new GsonBuilder().create();
        String locationData = gson.toJson(locationResponse, LocationResponse.class);
        mWebView.evaluateJavascript(String.format(DEVICE_LOCATION_DATA_SCRIPT, locationData), null);
    }

    /**
     * Set in navigateToLocationSettingsScreen and read and cleared in onResume.
     */
    private boolean needLocationOnResume = false;

    @Override
    public void navigateToLocationSettingsScreen() {
        // Set before leaving, so onResume retries the location request when the user returns from
        // system settings.
        needLocationOnResume = true;
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public void updateBackupStatus(BackupStatus backup) {
        Gson gson = new GsonBuilder().create();
        String data = gson.toJson(backup, BackupStatus.class);
        // The backup status is serialised with Gson and raised on the page's event bridge as
        // BackupStatus.
        mWebView.evaluateJavascript(String.format(BACKUP_STATUS_SCRIPT, data), null);
    }

    @Override
    public void navigateToAppAdvancedSettings() {
        startActivity(new Intent(this, AdvanceSettingsActivity.class));
        // The settings screen slides in from below, and this screen is given no exit animation.
        overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    private void updateWebAppNativeConfig() {
        // A project without a job type gives the page an empty building type.
        String jobType = mPresenter.getProjectModel().getJobType();
        // For example, a job type of Office gives office; no job type gives an empty string.
        String buildingTypeCode = jobType == null ? "" : jobType.toLowerCase();

        // The arguments must keep the placeholder order: GPS support, language code, cloud
        // support, file types, automatic backup, Wi-Fi only, building type, then band info in demo
        // mode only.
        if (mAppPreferences.isDemoModeEnabled()) {
            mWebView.evaluateJavascript(String.format(WEB_APP_NATIVE_CONFIG_SCRIPT_WITH_DEMO_MODE, mPresenter.hasGPSSupport(), LangUtils.getCurrentLanguageCode(this), mPresenter.isCloudBackupSupported(), SupportedFileTypeEnum.getSupportedFileTypes(), mPresenter.isAutomaticCloudBackupEnabled(), mPresenter.isWifiOnlyDevice(), buildingTypeCode, mPresenter.getBandInfo()), null);
        } else {
             mWebView.evaluateJavascript(String.format(WEB_APP_NATIVE_CONFIG_SCRIPT, mPresenter.hasGPSSupport(), LangUtils.getCurrentLanguageCode(this), mPresenter.isCloudBackupSupported(), SupportedFileTypeEnum.getSupportedFileTypes(), mPresenter.isAutomaticCloudBackupEnabled(), mPresenter.isWifiOnlyDevice(), buildingTypeCode), null);
        }
    }
}
