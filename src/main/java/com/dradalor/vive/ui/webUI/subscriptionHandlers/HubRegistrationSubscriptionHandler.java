/*
 * Collects the fields of the page's HubRegistrationComplete payload into a HubRegistrationData and
 * hands it to the presenter's onHubRegistrationEvent. Each string field is read with
 * getStringPropertyValue, so absent keys become empty strings, and the new-hub flag becomes false
 * when absent. Only the hub name has a fallback key.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.vive.ui.webUI.WebUIContract;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

public class HubRegistrationSubscriptionHandler extends BaseSubscriptionHandler {

    private final String mEventName = "HubRegistrationComplete";
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    /**
     * These are the JSON keys read from the payload, and the setter each one feeds does not always
     * share its name. For example, wifiName fills the SSID and isNewHub fills isOOBs.
     */
    private static final String NEW_HUB_KEY = "isNewHub";
    private static final String GUID_KEY = "guid";
    private static final String NAME_KEY = "name";
    /**
     * This is a second source for the hub name, read only when name is absent or empty.
     */
    private static final String NAME_KEY_2 = "hubName";
    private static final String IP_ADDRESS_KEY = "ipAddress";
    private static final String MAC_ADDRESS_KEY = "macAddress";
    private static final String TIME_ZONE_KEY = "timeZone";
    private static final String WIFI_NAME_KEY = "wifiName";

    @Inject
    public HubRegistrationSubscriptionHandler(Activity activity,
                                              WebUIContract.Presenter<WebUIContract.View> presenter) {
        super(activity);
        mPresenter = presenter;
    }

    @Override
    public void eventHandler(String data) {
        HubRegistrationData hubRegistrationData = new HubRegistrationData();
        Gson gson = new Gson();
        Type mapType = new TypeToken<Map<String, Object>>() {
        }.getType();

        // This is an untyped Gson parse, so each value read below must be a JSON string, or a JSON
        // boolean for isNewHub, or the cast in the helper throws.
        Map<String, Object> map = gson.fromJson(data, mapType);

        String name = getStringPropertyValue(map, NAME_KEY);
        // An empty result covers both a missing name key and an explicit empty name. For example,
        // {"hubName":"Den"} and {"name":"","hubName":"Den"} both give Den.
        if (name.equals("")) {
            name = getStringPropertyValue(map, NAME_KEY_2);
        }
        hubRegistrationData.setHubName(name);

        String SSID = getStringPropertyValue(map, WIFI_NAME_KEY);
        hubRegistrationData.setSSID(SSID);

        String guid = getStringPropertyValue(map, GUID_KEY);
        hubRegistrationData.setGUID(guid);

        String timeZone = getStringPropertyValue(map, TIME_ZONE_KEY);
        hubRegistrationData.setTimeZone(timeZone);

        String macAddress = getStringPropertyValue(map, MAC_ADDRESS_KEY);
        hubRegistrationData.setMACAddress(macAddress);

        String ipAddress = getStringPropertyValue(map, IP_ADDRESS_KEY);
        hubRegistrationData.setIPAddress(ipAddress);

        Boolean isOOBs = getBooleanPropertyValue(map, NEW_HUB_KEY);
        hubRegistrationData.setIsOOBs(isOOBs);

        // This runs on the UI thread, since the base class posts eventHandler there.
        mPresenter.onHubRegistrationEvent(hubRegistrationData);
    }

    @Override
    public String getEventName() {
        return mEventName;
    }

    /**
     * This is an inner, non-static holder, so instances keep a reference to the enclosing handler.
     * Its getters and setters are plain field access with no checks.
     */
    public class HubRegistrationData {

        private String hubName;
        private String guid;
        private String ipAddress;
        private String ssid;
        private String macAddress;
        private String timeZone;
        /**
         * The field is boxed, so getIsOOBs returns null until setIsOOBs is called.
         */
        private Boolean isOOBs;

        public String getHubName() {
            return hubName;
        }

        public void setHubName(String hubName) {
            this.hubName = hubName;
        }

        public String getSSID() {
            return ssid;
        }

        public void setSSID(String ssid) {
            this.ssid = ssid;
        }

        public String getGUID() {
            return guid;
        }

        public void setGUID(String guid) {
            this.guid = guid;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public String getMACAddress() {
            return macAddress;
        }

        public void setMACAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public String getIPAddress() {
            return ipAddress;
        }

        public void setIPAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public Boolean getIsOOBs() {
            return isOOBs;
        }

        public void setIsOOBs(Boolean isOOBs) {
            this.isOOBs = isOOBs;
        }
    }
}
