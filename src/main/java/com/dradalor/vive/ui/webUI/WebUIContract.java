/*
 * Declares the paired interfaces for the web-UI screen: the View that the screen implements and
 * the Presenter that receives events coming from the web app. In the shown handlers, each handler
 * takes one named web-app event string, optionally parses it, and calls exactly one Presenter
 * method; for example, a "BackBtnClick" event ends in onBackBtnClickEvent. Presenter is generic
 * over its View type, so the presenter factory can bind it to any View subtype. Several Presenter
 * callbacks take data classes nested in those handlers, so the contract and the handlers depend on
 * each other.
 */
package com.dradalor.vive.ui.webUI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vive.BackupStatus;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.base.BaseContract;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BackupRequestSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.EthernetSettingsUpdateEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.HubRegistrationSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.InitialSetupEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WebAppLoadEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WifiSettingsUpdateEventSubscriptionHandler;

import java.io.File;
import java.util.Map;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface WebUIContract {
    /**
     * Operations the presenter can ask of the screen: platform hand-offs (browser, email client,
     * phone dialer, settings screens), storage-permission checks and requests, navigation and
     * closing, and pushing backup status or location results back to the page.
     */
    interface View extends BaseContract.View {
        void raiseDeviceLocationDataEvent(Location location);
        void raiseDeviceLocationErrorEvent();
        void startNewActivity(Intent hubHandlerIntent, boolean isUpdatingHubName);
        boolean haveStoragePermission();
        void requestForStoragePermission();
        void openUrlInBrowser(String url);
        void openEmailClient(String[] emailAddresses);
        void openPhoneDialer(String phoneNumber);
        void navigateToAppAdvancedSettings();
        /**
         * Returns a Context even though the name suggests an Activity, so callers get only
         * Context-level access through this contract.
         */
        Context getActivity();
        void goBack();
        void close();
        void emailFiles(File... files);
        Class getAddHubHandlerActivity();
        FileDownloadCompletionHandler getFileDownloadCompletionReciever();
        void updateBackupStatus(BackupStatus status);
        void subscribeForWebAppEvents();
        void closeHubRegistrationPage(Bundle bundle);
        void navigateToLocationSettingsScreen();
   }

    /**
     * Entry points reached from the web-app event handlers, plus accessors for hub, project and
     * device capability state that the presenter holds.
     */
    interface Presenter<V extends View> extends BaseContract.Presenter<V> {
        @Override
        void onCreate();
        void onWebAppLoadEvent(WebAppLoadEventSubscriptionHandler.WebAppLoadEventData webAppLoadEventData);
        void onInitialSetup(InitialSetupEventSubscriptionHandler.InitialSetupEventData eventData);
        void onExternalLinkClick(String externalLink);
        void onFileDownloadEvent(String fileName, String fileData, boolean isBase64Encoded);
        void onAnalyticsEvent(String analyticsData);
        void onHubNameUpdate(String hubName);
        void setHubHref(String hubHref);
        HubDNSInfo getHubDNSInfo();
        void setHubDNSInfo(HubDNSInfo hubDNSInfo);
        boolean isWebAppLoaded();
        void setProjectInfo(ProjectModel projectInfo);
        /**
         * The BACnet handler passes null for reportOptions when the event JSON has no
         * "reportOptions" key. The map's values come from Gson, so a JSON number arrives as a
         * Double despite the String value type.
         */
        void onBACnetFileDownloadEvent(String reportUrl, Map<String, String> reportOptions);
        /**
         * Receives only the report URL; the Pic handler discards every other key in the event.
         */
        void onBACnetPicFileDownloadEvent(String reportUrl);
        void onBackBtnClickEvent();
        String getBandInfo();
        boolean isWifiOnlyDevice();
        void onHubRegistrationEvent(HubRegistrationSubscriptionHandler.HubRegistrationData hubRegistrationData);
        void onDataDecodeDownloadEvent(String fileName, String fileData, boolean isBase64Encoded);
        void onSupportFileDownloadEvent(String eventData);
        void onDisconnection();
        void setDomainURLValue(String domainURLValue);
        void tagAnalyticEvent(String eventData);
        void handleDeviceLocationRequest();
        boolean hasGPSSupport();
        void navigateToLocationSettingsScreen();
        /**
         * The backup handler calls this only when the event carries a numeric "level" of at most
         * 1. For example, level 0.5 gets through, but level 2 never reaches this method.
         */
        void onBackupFileDownloadEvent(BackupRequestSubscriptionHandler.BackupRequestEventData backUpRequestEventData);
        void onNativeBridgeLoadEvent();
        boolean isCloudBackupSupported();
        boolean isAutomaticCloudBackupEnabled();
        void onWifiSettingsUpdate(WifiSettingsUpdateEventSubscriptionHandler.WifiSettingsUpdateEventData eventData);
        void onEthernetSettingsUpdate(EthernetSettingsUpdateEventSubscriptionHandler.EthernetSettingsUpdateEventData eventData);
        void onAdvancedSettingsEvent();
        ProjectModel getProjectModel();
        ProjectModel retrieveProjectModel();
        void executeQueuedDownloadRequests();
    }
}
