/*
 * Handles the web page's NavigateToLocationSettings event by asking the presenter to open the
 * location settings screen. The event payload is never read.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import javax.inject.Inject;

public class LocationSettingsScreenSubscriptionHandler extends BaseSubscriptionHandler {
    /**
     * Returned by getEventName to identify the web event this handler answers.
     */
    private final String mEventName = "NavigateToLocationSettings";
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public LocationSettingsScreenSubscriptionHandler(Activity contextActivity, WebUIContract.Presenter<WebUIContract.View> presenter) {
        super(contextActivity);

        mPresenter = presenter;
    }

    @Override
    public void eventHandler(String eventData) {
        // eventData is ignored, so any payload, including null, gives the same result.
        mPresenter.navigateToLocationSettingsScreen();
    }

    @Override
    public String getEventName() {
        return mEventName;
    }
}
