/*
 * Turns the web page's AppLoaded event into a WebAppLoadEventData object and hands it to the
 * presenter. eventHandler delegates to parseEventData, which reads the JSON payload into a map and
 * copies up to four known string fields across; a key that is absent leaves the matching field
 * null.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.vive.ui.webUI.WebUIContract;

import java.util.Map;

import javax.inject.Inject;

public class WebAppLoadEventSubscriptionHandler extends BaseSubscriptionHandler {
    private final String mEventName = "AppLoaded";
    /**
     * These keys are matched case-sensitively against the payload, so GUID must arrive in upper
     * case while the other three are camelCase.
     */
    private static final String HUB_NAME_KEY = "hubName";
    private static final String GUID_KEY = "GUID";
    private static final String WIFI_NAME_KEY = "wifiName";
    private static final String MANUFACTURED_DATE_KEY = "manufacturedDate";
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public WebAppLoadEventSubscriptionHandler(Activity contextActivity, WebUIContract.Presenter<WebUIContract.View> presenter) {
        super(contextActivity);

        mPresenter = presenter;
    }

    @Override
    public void eventHandler(String eventData) {
        WebAppLoadEventData data = parseEventData(eventData);
        mPresenter.onWebAppLoadEvent(data);
    }


    /**
     * Each field is copied only when its key is present, so a missing key and a JSON null value
     * both leave that field null in the result.
     */
    private WebAppLoadEventData parseEventData(String eventData) {
        WebAppLoadEventData data = new WebAppLoadEventData();
        Gson gson = new Gson();
        // Gson keeps each value's JSON type in the map, so the String casts below expect every one
        // of these fields to be sent as a JSON string.
        Map rawEventData = gson.fromJson(eventData, new TypeToken<Map<String, Object>>(){}.getType());
        if (rawEventData.containsKey(HUB_NAME_KEY)) {
            String name = (String) rawEventData.get(HUB_NAME_KEY);
            data.setHubName(name);
        }

        if (rawEventData.containsKey(GUID_KEY)) {
            String guid = (String) rawEventData.get(GUID_KEY);
            data.setGUID(guid);
        }

        if (rawEventData.containsKey(WIFI_NAME_KEY)) {
            String ssid = (String) rawEventData.get(WIFI_NAME_KEY);
            data.setWifiName(ssid);
        }

        // The manufactured date is copied as raw text; nothing here parses or checks its format.
        if (rawEventData.containsKey(MANUFACTURED_DATE_KEY)) {
            String manufacturedDate = (String) rawEventData.get(MANUFACTURED_DATE_KEY);
            data.setManufacturedDate(manufacturedDate);
        }

        return data;
    }


    @Override
    public String getEventName() {
        return mEventName;
    }

    /**
     * Plain holder for the parsed fields. As a non-static inner class, each instance is tied to
     * the handler that created it.
     */
    public class WebAppLoadEventData {

        private String hubName;

        private String guid;

        private String wifiName;

        private String manufacturedDate;

        public String getHubName() {
            return hubName;
        }

        public void setHubName(String hubName) {
            this.hubName = hubName;
        }
        /**
         * Getter and setter use GUID in upper case while the backing field is lower case guid.
         */
        public String getGUID() {
            return guid;
        }

        public void setGUID(String guid) {
            this.guid = guid;
        }


        public String getWifiName() { return wifiName; }

        public void setWifiName(String wifiName) { this.wifiName = wifiName; }

        public String getManufacturedDate() {  return manufacturedDate; }

        public void setManufacturedDate(String manufacturedDate) {this.manufacturedDate = manufacturedDate;}
    }
}
