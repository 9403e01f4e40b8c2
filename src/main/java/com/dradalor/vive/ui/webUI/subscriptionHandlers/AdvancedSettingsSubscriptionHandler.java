/*
 * Maps the web app's "NavigateToAppAdvancedSettings" event to the presenter's
 * onAdvancedSettingsEvent, with no parsing.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import javax.inject.Inject;

public class AdvancedSettingsSubscriptionHandler extends BaseSubscriptionHandler {

    private final String mEventName= "NavigateToAppAdvancedSettings";;
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public AdvancedSettingsSubscriptionHandler( Activity activity,WebUIContract.Presenter<WebUIContract.View> mPresenter) {
       super(activity);
        this.mPresenter=mPresenter;
    }

    @Override
    public void eventHandler(String eventData) {
       // eventData is never read, so any payload, including an empty or null one, triggers the
       // same call.
       mPresenter.onAdvancedSettingsEvent();
    }
    @Override
    public String getEventName() {
        return mEventName;
    }
}
