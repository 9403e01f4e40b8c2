/*
 * Fills the dependency fields of a WebUIActivity through Dagger's MembersInjector contract. The
 * static create method stores 23 javax.inject Providers, one for each target. injectMembers later
 * takes one value from each provider and writes it into the activity: first the base-class
 * preferences through BaseActivity_MembersInjector, then the activity's own fields, and last its
 * mAppPreferences. Public static per-field methods do the writes, so a caller can set a single
 * field without building the whole injector. Nineteen of the providers share the type
 * Provider<SubscriptionHandler>, so only argument position and the @Named qualifiers tell them
 * apart.
 */
package com.dradalor.vive.ui.webUI;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Its only state is the providers, all final and set once in the constructor. One instance can
 * inject any number of activities. Each injection asks every provider again, so whether two
 * activities share a handler depends on how that binding is scoped.
 */
public final class WebUIActivity_MembersInjector implements MembersInjector<WebUIActivity> {
  /**
   * Supplies the value handed to the base-class injector, which runs first. It is a separate
   * provider from mAppPreferencesProvider2, even though both have the same type.
   */
  private final Provider<AppPreferences> mAppPreferencesProvider;

  /**
   * Feeds mFileDownloadCompleteReciever. The spelling must match the field in WebUIActivity,
   * because the setter below assigns that field by name.
   */
  private final Provider<FileDownloadCompletionHandler> mFileDownloadCompleteRecieverProvider;

  /**
   * The type argument must be exactly Presenter<WebUIContract.View>, because Dagger matches
   * generic binding types exactly and a presenter bound under another type argument would not
   * satisfy it.
   */
  private final Provider<WebUIContract.Presenter<WebUIContract.View>> mPresenterProvider;

  /**
   * This is the first of nineteen handler providers of one type. Their declaration order matches
   * the constructor parameters and the calls in injectMembers, and keeping those three lists
   * aligned is what routes each handler to its field.
   */
  private final Provider<SubscriptionHandler> mNativeBridgeLoadSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mSupportFileDownloadSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mBACnetFileDownloadSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mBACnetPicFileDownloadSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mFileDownloadSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mBackupRequestSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mAnalyticsSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mBackBtnClickSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mHubRegistrationSubscriptionHandlerProvider;

  /**
   * Like its neighbours, this is told apart from the other SubscriptionHandler providers only by
   * its name and its position in the argument list.
   */
  private final Provider<SubscriptionHandler> mDisconnectedSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mWebAppLoadEventSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mExternalLinkClickSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mProjectDetailsUpdateEventSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mWifiSettingsUpdateEventSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mEthernetSettingsUpdateEventSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mInitialSetupEventSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mDeviceLocationRequestSubscriptionHandlerProvider;

  private final Provider<SubscriptionHandler> mLocationSettingsScreenSubscriptionHandlerProvider;

  /**
   * This is the last of the nineteen handler providers, consumed by the twenty-second write in
   * injectMembers.
   */
  private final Provider<SubscriptionHandler> mAdvancedSettingsSubscriptionHandlerProvider;

  /**
   * Second preferences provider, used only by the final step of injectMembers to set the field
   * named WebUIActivity.mAppPreferences.
   */
  private final Provider<AppPreferences> mAppPreferencesProvider2;

  /**
   * Stores each argument unchanged with no null check. A null provider does not fail here; it
   * fails later with a NullPointerException, when injectMembers calls get on it.
   */
  public WebUIActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<FileDownloadCompletionHandler> mFileDownloadCompleteRecieverProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> mPresenterProvider,
      Provider<SubscriptionHandler> mNativeBridgeLoadSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mSupportFileDownloadSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mBACnetFileDownloadSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mBACnetPicFileDownloadSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mFileDownloadSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mBackupRequestSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mAnalyticsSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mBackBtnClickSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mHubRegistrationSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mDisconnectedSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mWebAppLoadEventSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mExternalLinkClickSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mProjectDetailsUpdateEventSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mWifiSettingsUpdateEventSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mEthernetSettingsUpdateEventSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mInitialSetupEventSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mDeviceLocationRequestSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mLocationSettingsScreenSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mAdvancedSettingsSubscriptionHandlerProvider,
      Provider<AppPreferences> mAppPreferencesProvider2) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mFileDownloadCompleteRecieverProvider = mFileDownloadCompleteRecieverProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNativeBridgeLoadSubscriptionHandlerProvider = mNativeBridgeLoadSubscriptionHandlerProvider;
    this.mSupportFileDownloadSubscriptionHandlerProvider = mSupportFileDownloadSubscriptionHandlerProvider;
    this.mBACnetFileDownloadSubscriptionHandlerProvider = mBACnetFileDownloadSubscriptionHandlerProvider;
    this.mBACnetPicFileDownloadSubscriptionHandlerProvider = mBACnetPicFileDownloadSubscriptionHandlerProvider;
    this.mFileDownloadSubscriptionHandlerProvider = mFileDownloadSubscriptionHandlerProvider;
    this.mBackupRequestSubscriptionHandlerProvider = mBackupRequestSubscriptionHandlerProvider;
    this.mAnalyticsSubscriptionHandlerProvider = mAnalyticsSubscriptionHandlerProvider;
    this.mBackBtnClickSubscriptionHandlerProvider = mBackBtnClickSubscriptionHandlerProvider;
    this.mHubRegistrationSubscriptionHandlerProvider = mHubRegistrationSubscriptionHandlerProvider;
    this.mDisconnectedSubscriptionHandlerProvider = mDisconnectedSubscriptionHandlerProvider;
    this.mWebAppLoadEventSubscriptionHandlerProvider = mWebAppLoadEventSubscriptionHandlerProvider;
    this.mExternalLinkClickSubscriptionHandlerProvider = mExternalLinkClickSubscriptionHandlerProvider;
    this.mProjectDetailsUpdateEventSubscriptionHandlerProvider = mProjectDetailsUpdateEventSubscriptionHandlerProvider;
    this.mWifiSettingsUpdateEventSubscriptionHandlerProvider = mWifiSettingsUpdateEventSubscriptionHandlerProvider;
    this.mEthernetSettingsUpdateEventSubscriptionHandlerProvider = mEthernetSettingsUpdateEventSubscriptionHandlerProvider;
    this.mInitialSetupEventSubscriptionHandlerProvider = mInitialSetupEventSubscriptionHandlerProvider;
    this.mDeviceLocationRequestSubscriptionHandlerProvider = mDeviceLocationRequestSubscriptionHandlerProvider;
    this.mLocationSettingsScreenSubscriptionHandlerProvider = mLocationSettingsScreenSubscriptionHandlerProvider;
    this.mAdvancedSettingsSubscriptionHandlerProvider = mAdvancedSettingsSubscriptionHandlerProvider;
    this.mAppPreferencesProvider2 = mAppPreferencesProvider2;
  }

  /**
   * Returns the injector through the MembersInjector interface and forwards all 23 arguments in
   * the same order. A caller that swaps two Provider<SubscriptionHandler> arguments still
   * compiles, but each handler then lands in the other's field.
   */
  public static MembersInjector<WebUIActivity> create(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<FileDownloadCompletionHandler> mFileDownloadCompleteRecieverProvider,
      Provider<WebUIContract.Presenter<WebUIContract.View>> mPresenterProvider,
      Provider<SubscriptionHandler> mNativeBridgeLoadSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mSupportFileDownloadSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mBACnetFileDownloadSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mBACnetPicFileDownloadSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mFileDownloadSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mBackupRequestSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mAnalyticsSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mBackBtnClickSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mHubRegistrationSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mDisconnectedSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mWebAppLoadEventSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mExternalLinkClickSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mProjectDetailsUpdateEventSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mWifiSettingsUpdateEventSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mEthernetSettingsUpdateEventSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mInitialSetupEventSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mDeviceLocationRequestSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mLocationSettingsScreenSubscriptionHandlerProvider,
      Provider<SubscriptionHandler> mAdvancedSettingsSubscriptionHandlerProvider,
      Provider<AppPreferences> mAppPreferencesProvider2) {
    return new WebUIActivity_MembersInjector(mAppPreferencesProvider, mFileDownloadCompleteRecieverProvider, mPresenterProvider, mNativeBridgeLoadSubscriptionHandlerProvider, mSupportFileDownloadSubscriptionHandlerProvider, mBACnetFileDownloadSubscriptionHandlerProvider, mBACnetPicFileDownloadSubscriptionHandlerProvider, mFileDownloadSubscriptionHandlerProvider, mBackupRequestSubscriptionHandlerProvider, mAnalyticsSubscriptionHandlerProvider, mBackBtnClickSubscriptionHandlerProvider, mHubRegistrationSubscriptionHandlerProvider, mDisconnectedSubscriptionHandlerProvider, mWebAppLoadEventSubscriptionHandlerProvider, mExternalLinkClickSubscriptionHandlerProvider, mProjectDetailsUpdateEventSubscriptionHandlerProvider, mWifiSettingsUpdateEventSubscriptionHandlerProvider, mEthernetSettingsUpdateEventSubscriptionHandlerProvider, mInitialSetupEventSubscriptionHandlerProvider, mDeviceLocationRequestSubscriptionHandlerProvider, mLocationSettingsScreenSubscriptionHandlerProvider, mAdvancedSettingsSubscriptionHandlerProvider, mAppPreferencesProvider2);
  }

  /**
   * Makes 23 writes in a fixed order: the base-class field, the download-completion handler, the
   * presenter, the nineteen handlers, then the activity's own preferences. Each provider is asked
   * once per call. If any get throws, the fields after it keep their earlier values, so the
   * activity is left partly injected.
   */
  @Override
  public void injectMembers(WebUIActivity instance) {
    // The base-class field is set before any WebUIActivity field, through the base class's own
    // static setter rather than a direct assignment here.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMFileDownloadCompleteReciever(instance, mFileDownloadCompleteRecieverProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNativeBridgeLoadSubscriptionHandler(instance, mNativeBridgeLoadSubscriptionHandlerProvider.get());
    injectMSupportFileDownloadSubscriptionHandler(instance, mSupportFileDownloadSubscriptionHandlerProvider.get());
    injectMBACnetFileDownloadSubscriptionHandler(instance, mBACnetFileDownloadSubscriptionHandlerProvider.get());
    injectMBACnetPicFileDownloadSubscriptionHandler(instance, mBACnetPicFileDownloadSubscriptionHandlerProvider.get());
    injectMFileDownloadSubscriptionHandler(instance, mFileDownloadSubscriptionHandlerProvider.get());
    injectMBackupRequestSubscriptionHandler(instance, mBackupRequestSubscriptionHandlerProvider.get());
    injectMAnalyticsSubscriptionHandler(instance, mAnalyticsSubscriptionHandlerProvider.get());
    injectMBackBtnClickSubscriptionHandler(instance, mBackBtnClickSubscriptionHandlerProvider.get());
    injectMHubRegistrationSubscriptionHandler(instance, mHubRegistrationSubscriptionHandlerProvider.get());
    injectMDisconnectedSubscriptionHandler(instance, mDisconnectedSubscriptionHandlerProvider.get());
    injectMWebAppLoadEventSubscriptionHandler(instance, mWebAppLoadEventSubscriptionHandlerProvider.get());
    injectMExternalLinkClickSubscriptionHandler(instance, mExternalLinkClickSubscriptionHandlerProvider.get());
    injectMProjectDetailsUpdateEventSubscriptionHandler(instance, mProjectDetailsUpdateEventSubscriptionHandlerProvider.get());
    injectMWifiSettingsUpdateEventSubscriptionHandler(instance, mWifiSettingsUpdateEventSubscriptionHandlerProvider.get());
    injectMEthernetSettingsUpdateEventSubscriptionHandler(instance, mEthernetSettingsUpdateEventSubscriptionHandlerProvider.get());
    injectMInitialSetupEventSubscriptionHandler(instance, mInitialSetupEventSubscriptionHandlerProvider.get());
    injectMDeviceLocationRequestSubscriptionHandler(instance, mDeviceLocationRequestSubscriptionHandlerProvider.get());
    injectMLocationSettingsScreenSubscriptionHandler(instance, mLocationSettingsScreenSubscriptionHandlerProvider.get());
    injectMAdvancedSettingsSubscriptionHandler(instance, mAdvancedSettingsSubscriptionHandlerProvider.get());
    // The final write comes from the second provider, not the one used in the first step. It
    // targets the field named in the signature on injectMAppPreferences below.
    injectMAppPreferences(instance, mAppPreferencesProvider2.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package. The annotation
   * string records the fully qualified field that this method fills.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mFileDownloadCompleteReciever")
  public static void injectMFileDownloadCompleteReciever(WebUIActivity instance,
      FileDownloadCompletionHandler mFileDownloadCompleteReciever) {
    instance.mFileDownloadCompleteReciever = mFileDownloadCompleteReciever;
  }

  /**
   * Stores whatever the provider returned, null included; nothing is checked before the activity
   * holds it.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mPresenter")
  public static void injectMPresenter(WebUIActivity instance,
      WebUIContract.Presenter<WebUIContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mNativeBridgeLoadSubscriptionHandler")
  @Named("nativeBridgeLoadSubscriptionHandler")
  public static void injectMNativeBridgeLoadSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mNativeBridgeLoadSubscriptionHandler) {
    instance.mNativeBridgeLoadSubscriptionHandler = mNativeBridgeLoadSubscriptionHandler;
  }

  /**
   * The qualifier string starts with a lower-case letter while the method and field names start
   * with m. Only the string has to match the binding; the method name does not.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mSupportFileDownloadSubscriptionHandler")
  @Named("supportFileDownloadSubscriptionHandler")
  public static void injectMSupportFileDownloadSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mSupportFileDownloadSubscriptionHandler) {
    instance.mSupportFileDownloadSubscriptionHandler = mSupportFileDownloadSubscriptionHandler;
  }

  /**
   * Every handler setter overwrites any earlier value, so injecting the same activity twice
   * replaces the handler that was stored first.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mBACnetFileDownloadSubscriptionHandler")
  @Named("bacnetFileDownloadSubscriptionHandler")
  public static void injectMBACnetFileDownloadSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mBACnetFileDownloadSubscriptionHandler) {
    instance.mBACnetFileDownloadSubscriptionHandler = mBACnetFileDownloadSubscriptionHandler;
  }

  /**
   * This qualifier and the one above differ only by the Pic part and carry the same type, so a
   * mixed-up string still compiles but selects the other handler.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mBACnetPicFileDownloadSubscriptionHandler")
  @Named("bacnetPicFileDownloadSubscriptionHandler")
  public static void injectMBACnetPicFileDownloadSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mBACnetPicFileDownloadSubscriptionHandler) {
    instance.mBACnetPicFileDownloadSubscriptionHandler = mBACnetPicFileDownloadSubscriptionHandler;
  }

  /**
   * Unlike the FileDownloadCompletionHandler setter above, this takes a SubscriptionHandler
   * selected by its qualifier. The two fields are filled from different providers.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mFileDownloadSubscriptionHandler")
  @Named("fileDownloadSubscriptionHandler")
  public static void injectMFileDownloadSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mFileDownloadSubscriptionHandler) {
    instance.mFileDownloadSubscriptionHandler = mFileDownloadSubscriptionHandler;
  }

  /**
   * Called ninth from injectMembers, after the file download handler and before the analytics
   * handler.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mBackupRequestSubscriptionHandler")
  @Named("backupRequestSubscriptionHandler")
  public static void injectMBackupRequestSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mBackupRequestSubscriptionHandler) {
    instance.mBackupRequestSubscriptionHandler = mBackupRequestSubscriptionHandler;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mAnalyticsSubscriptionHandler")
  @Named("analyticsSubscriptionHandler")
  public static void injectMAnalyticsSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mAnalyticsSubscriptionHandler) {
    instance.mAnalyticsSubscriptionHandler = mAnalyticsSubscriptionHandler;
  }

  /**
   * The setter only stores the handler. Nothing here subscribes it to anything; that is left to
   * whatever code in the activity reads the field.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mBackBtnClickSubscriptionHandler")
  @Named("backBtnClickSubscriptionHandler")
  public static void injectMBackBtnClickSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mBackBtnClickSubscriptionHandler) {
    instance.mBackBtnClickSubscriptionHandler = mBackBtnClickSubscriptionHandler;
  }

  /**
   * Called twelfth from injectMembers. A provider that throws here leaves this field and every
   * later one unset.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mHubRegistrationSubscriptionHandler")
  @Named("hubRegistrationSubscriptionHandler")
  public static void injectMHubRegistrationSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mHubRegistrationSubscriptionHandler) {
    instance.mHubRegistrationSubscriptionHandler = mHubRegistrationSubscriptionHandler;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mDisconnectedSubscriptionHandler")
  @Named("disconnectedSubscriptionHandler")
  public static void injectMDisconnectedSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mDisconnectedSubscriptionHandler) {
    instance.mDisconnectedSubscriptionHandler = mDisconnectedSubscriptionHandler;
  }

  /**
   * The qualifier ends in EventSubscriptionHandler, as do the project-details, wifi, ethernet and
   * initial-setup ones below. The exact string, not this pattern, is what must match the binding.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mWebAppLoadEventSubscriptionHandler")
  @Named("webAppLoadEventSubscriptionHandler")
  public static void injectMWebAppLoadEventSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mWebAppLoadEventSubscriptionHandler) {
    instance.mWebAppLoadEventSubscriptionHandler = mWebAppLoadEventSubscriptionHandler;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mExternalLinkClickSubscriptionHandler")
  @Named("externalLinkClickSubscriptionHandler")
  public static void injectMExternalLinkClickSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mExternalLinkClickSubscriptionHandler) {
    instance.mExternalLinkClickSubscriptionHandler = mExternalLinkClickSubscriptionHandler;
  }

  /**
   * The qualifier is compared as a whole string, so a single-letter case change no longer matches
   * the binding.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mProjectDetailsUpdateEventSubscriptionHandler")
  @Named("projectDetailsUpdateEventSubscriptionHandler")
  public static void injectMProjectDetailsUpdateEventSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mProjectDetailsUpdateEventSubscriptionHandler) {
    instance.mProjectDetailsUpdateEventSubscriptionHandler = mProjectDetailsUpdateEventSubscriptionHandler;
  }

  /**
   * Called seventeenth from injectMembers, directly before the ethernet handler.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mWifiSettingsUpdateEventSubscriptionHandler")
  @Named("wifiSettingsUpdateEventSubscriptionHandler")
  public static void injectMWifiSettingsUpdateEventSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mWifiSettingsUpdateEventSubscriptionHandler) {
    instance.mWifiSettingsUpdateEventSubscriptionHandler = mWifiSettingsUpdateEventSubscriptionHandler;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mEthernetSettingsUpdateEventSubscriptionHandler")
  @Named("ethernetSettingsUpdateEventSubscriptionHandler")
  public static void injectMEthernetSettingsUpdateEventSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mEthernetSettingsUpdateEventSubscriptionHandler) {
    instance.mEthernetSettingsUpdateEventSubscriptionHandler = mEthernetSettingsUpdateEventSubscriptionHandler;
  }

  /**
   * Called nineteenth from injectMembers, after the ethernet handler and before the device
   * location handler.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mInitialSetupEventSubscriptionHandler")
  @Named("initialSetupEventSubscriptionHandler")
  public static void injectMInitialSetupEventSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mInitialSetupEventSubscriptionHandler) {
    instance.mInitialSetupEventSubscriptionHandler = mInitialSetupEventSubscriptionHandler;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mDeviceLocationRequestSubscriptionHandler")
  @Named("deviceLocationRequestSubscriptionHandler")
  public static void injectMDeviceLocationRequestSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mDeviceLocationRequestSubscriptionHandler) {
    instance.mDeviceLocationRequestSubscriptionHandler = mDeviceLocationRequestSubscriptionHandler;
  }

  /**
   * Called twenty-first from injectMembers, before the advanced settings handler.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mLocationSettingsScreenSubscriptionHandler")
  @Named("locationSettingsScreenSubscriptionHandler")
  public static void injectMLocationSettingsScreenSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mLocationSettingsScreenSubscriptionHandler) {
    instance.mLocationSettingsScreenSubscriptionHandler = mLocationSettingsScreenSubscriptionHandler;
  }

  /**
   * Called twenty-second, the last handler write; only the preferences write follows it in
   * injectMembers.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mAdvancedSettingsSubscriptionHandler")
  @Named("advancedSettingsSubscriptionHandler")
  public static void injectMAdvancedSettingsSubscriptionHandler(WebUIActivity instance,
      SubscriptionHandler mAdvancedSettingsSubscriptionHandler) {
    instance.mAdvancedSettingsSubscriptionHandler = mAdvancedSettingsSubscriptionHandler;
  }

  /**
   * injectMembers calls this as its final step. Because it is public and static, it can also set
   * the preferences alone on an activity, leaving the other 22 fields untouched.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.webUI.WebUIActivity.mAppPreferences")
  public static void injectMAppPreferences(WebUIActivity instance,
      AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }
}
