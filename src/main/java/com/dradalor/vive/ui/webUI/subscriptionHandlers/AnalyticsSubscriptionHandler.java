/*
 * Forwards the raw payload of each "Analytics" web-app event to the presenter's onAnalyticsEvent.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import javax.inject.Inject;

public class AnalyticsSubscriptionHandler extends BaseSubscriptionHandler {

    private final String mEventName= "Analytics";
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public AnalyticsSubscriptionHandler( Activity activity,WebUIContract.Presenter<WebUIContract.View> mPresenter) {
        super(activity);
        this.mPresenter=mPresenter;
    }

    @Override
    public void eventHandler(String eventData) {
        // The string is passed on exactly as received, so empty, null or malformed data reaches
        // the presenter unchanged.
        mPresenter.onAnalyticsEvent(eventData);
    }
    @Override
    public String getEventName() {
        return mEventName;
    }
}
