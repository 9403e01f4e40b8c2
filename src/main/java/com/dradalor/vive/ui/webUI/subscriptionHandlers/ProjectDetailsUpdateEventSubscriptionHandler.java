/*
 * Forwards the web page's ProjectDetailsChanged event to the presenter as a hub name update,
 * reading the hubName field from the event's JSON payload.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.vive.ui.webUI.WebUIContract;

import java.util.Map;

import javax.inject.Inject;

public class ProjectDetailsUpdateEventSubscriptionHandler extends BaseSubscriptionHandler {
    private final String mEventName = "ProjectDetailsChanged";
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public ProjectDetailsUpdateEventSubscriptionHandler(Activity contextActivity, WebUIContract.Presenter<WebUIContract.View> presenter) {
        super(contextActivity);

        mPresenter = presenter;
    }

    @Override
    public void eventHandler(String eventData) {
        Gson gson = new Gson();
        // The JSON payload becomes a raw map; Gson returns null for null or empty input, and that
        // null is passed on unchanged.
        Map rawEventData = gson.fromJson(eventData, new TypeToken<Map<String, Object>>(){}.getType());
        // Only hubName is read; any other keys in the payload are dropped.
        mPresenter.onHubNameUpdate(getStringPropertyValue(rawEventData, "hubName"));
    }

    @Override
    public String getEventName() {
        return mEventName;
    }
}
