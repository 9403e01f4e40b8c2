/*
 * Passes the web page's SupportFileDownload event to the presenter as a download request for the
 * url given in the JSON payload.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.vive.ui.webUI.WebUIContract;

import java.util.Map;

import javax.inject.Inject;

public class SupportFileDownloadSubscriptionHandler extends BaseSubscriptionHandler {
    private final String mEventName = "SupportFileDownload";
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public SupportFileDownloadSubscriptionHandler(Activity contextActivity, WebUIContract.Presenter<WebUIContract.View> presenter) {
        super(contextActivity);

        mPresenter = presenter;
    }

    @Override
    public void eventHandler(String eventData) {
        Gson gson = new Gson();
        // Gson keeps JSON value types in the map, so a string url arrives as a Java String.
        Map rawEventData = gson.fromJson(eventData, new TypeToken<Map<String, Object>>(){}.getType());
        // The presenter is called only when the payload has a url key; without it the event ends
        // here with no effect.
        if(rawEventData.containsKey("url")) {
            // The cast expects a JSON string; a JSON null value passes through as a null url.
            String url = (String) rawEventData.get("url");
            this.mPresenter.onSupportFileDownloadEvent(url);
        }
    }

    @Override
    public String getEventName() {
        return mEventName;
    }
}
