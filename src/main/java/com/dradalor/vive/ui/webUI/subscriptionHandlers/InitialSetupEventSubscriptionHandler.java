/*
 * Reads the Wi-Fi SSID and the new-hub flag from the page's InitialSetupComplete payload into an
 * InitialSetupEventData and passes it to the presenter's onInitialSetup.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.vive.ui.webUI.WebUIContract;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

public class InitialSetupEventSubscriptionHandler extends BaseSubscriptionHandler {

    private final String mEventName = "InitialSetupComplete";
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public InitialSetupEventSubscriptionHandler(Activity activity,
                                                WebUIContract.Presenter<WebUIContract.View> presenter) {
        super(activity);
        mPresenter = presenter;
    }

    @Override
    public void eventHandler(String data) {
        InitialSetupEventData initialSetupEventData = new InitialSetupEventData();
        Gson gson = new Gson();
        Type mapType = new TypeToken<Map<String, Object>>() {
        }.getType();

        // This is an untyped Gson parse and the helpers below cast, so wifiSSID must be a JSON
        // string and isNewHub a JSON boolean when present.
        Map<String, Object> map = gson.fromJson(data, mapType);

        // This key differs from the hub registration payload's wifiName, and an absent wifiSSID
        // gives an empty SSID.
        String SSID = getStringPropertyValue(map, "wifiSSID");
        initialSetupEventData.setSSID(SSID);

        // For example, {"wifiSSID":"Home"} gives SSID Home and isOOBs false, because the missing
        // isNewHub defaults to Boolean.FALSE.
        Boolean isOOBs = getBooleanPropertyValue(map, "isNewHub");
        initialSetupEventData.setIsOOBs(isOOBs);

        // This runs on the UI thread, posted there by the base onEventRaised.
        mPresenter.onInitialSetup(initialSetupEventData);
    }

    @Override
    public String getEventName() {
        return mEventName;
    }

    /**
     * This is an inner, non-static holder with plain accessors, and each instance keeps a
     * reference to the handler that built it.
     */
    public class InitialSetupEventData {

        private String ssid;
        private Boolean isOOBs;

        public String getSSID() {
            return ssid;
        }

        public void setSSID(String ssid) {
            this.ssid = ssid;
        }

        public Boolean getIsOOBs() {
            return isOOBs;
        }

        public void setIsOOBs(Boolean isOOBs) {
            this.isOOBs = isOOBs;
        }
    }
}
