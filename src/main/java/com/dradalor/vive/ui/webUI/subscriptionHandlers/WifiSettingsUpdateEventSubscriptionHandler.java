/*
 * Converts the web page's WifiSettingsChanged event into a WifiSettingsUpdateEventData holding the
 * network name and the enabled flag, then passes it to the presenter. The JSON payload is parsed
 * into a map, and the two values are pulled out through the base class's typed property getters.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.vive.ui.webUI.WebUIContract;

import java.util.Map;

import javax.inject.Inject;

public class WifiSettingsUpdateEventSubscriptionHandler extends BaseSubscriptionHandler {
    private final String mEventName = "WifiSettingsChanged";
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public WifiSettingsUpdateEventSubscriptionHandler(Activity contextActivity, WebUIContract.Presenter<WebUIContract.View> presenter) {
        super(contextActivity);

        mPresenter = presenter;
    }

    @Override
    public void eventHandler(String eventData) {
        WifiSettingsUpdateEventData data = new WifiSettingsUpdateEventData();
        Gson gson = new Gson();
        // Gson returns null for null or empty input, and that null map is handed to both getters
        // below.
        Map rawEventData = gson.fromJson(eventData, new TypeToken<Map<String, Object>>(){}.getType());
        // The payload's wifiName field becomes the SSID.
        data.setSSID(getStringPropertyValue(rawEventData, "wifiName"));
        data.setWifiEnabled(getBooleanPropertyValue(rawEventData, "wifiEnabled"));

        mPresenter.onWifiSettingsUpdate(data);
    }

    @Override
    public String getEventName() {
        return mEventName;
    }

    /**
     * Holder built once per event and passed straight to onWifiSettingsUpdate.
     */
    public class WifiSettingsUpdateEventData {

        private String ssid;

        /**
         * Kept as a boxed Boolean, so null is a possible value alongside true and false.
         */
        private Boolean wifiEnabled;

        public String getSSID() {
            return ssid;
        }

        public void setSSID(String ssid) {
            this.ssid = ssid;
        }

        public Boolean getWifiEnabled() {
            return wifiEnabled;
        }

        public void setWifiEnabled(Boolean wifiEnabled) {
            this.wifiEnabled = wifiEnabled;
        }
    }
}
