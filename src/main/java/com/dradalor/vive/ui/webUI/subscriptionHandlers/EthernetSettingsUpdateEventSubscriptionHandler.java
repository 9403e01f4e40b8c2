/*
 * Turns the page's EthernetSettingsChanged payload into an EthernetSettingsUpdateEventData that
 * holds the reported IP address, and passes it to the presenter.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.vive.ui.webUI.WebUIContract;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

public class EthernetSettingsUpdateEventSubscriptionHandler extends BaseSubscriptionHandler {

    private final String mEventName = "EthernetSettingsChanged";
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public EthernetSettingsUpdateEventSubscriptionHandler(Activity activity,
                                                          WebUIContract.Presenter<WebUIContract.View> presenter) {
        super(activity);
        mPresenter = presenter;
    }

    @Override
    public void eventHandler(String data) {
        Gson gson = new Gson();
        Type mapType = new TypeToken<Map<String, Object>>() {
        }.getType();

        // Gson parses the JSON object into a map with string keys; a null or empty payload gives a
        // null map.
        Map<String, Object> map = gson.fromJson(data, mapType);
        // A missing ip key becomes an empty string, and a present value that is not a JSON string
        // fails the cast in the helper.
        String ip = getStringPropertyValue(map, "ip");

        // Whatever the local name suggests, this object carries only the ethernet address.
        EthernetSettingsUpdateEventData hubRegistrationData = new EthernetSettingsUpdateEventData();
        hubRegistrationData.setEthernetAddress(ip);
        mPresenter.onEthernetSettingsUpdate(hubRegistrationData);
    }

    @Override
    public String getEventName() {
        return mEventName;
    }

    /**
     * This is an inner, non-static class, so each instance keeps a reference to the handler that
     * made it.
     */
    public class EthernetSettingsUpdateEventData {

        private String ethernetAddress;

        public String getEthernetAddress() {
            return ethernetAddress;
        }

        public void setEthernetAddress(String ethernetAddress) {
            this.ethernetAddress = ethernetAddress;
        }
    }
}
