/*
 * Forwards the page's GetDeviceLocationStatus event to the presenter's device location request
 * handler and ignores the event's payload.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import javax.inject.Inject;

public class DeviceLocationRequestSubscriptionHandler extends BaseSubscriptionHandler {
    /**
     * The initializer is a constant, so its value is already readable when the base constructor
     * calls getEventName.
     */
    private final String mEventName = "GetDeviceLocationStatus";
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public DeviceLocationRequestSubscriptionHandler(Activity activity,
                                                    WebUIContract.Presenter<WebUIContract.View> presenter) {
        super(activity);
        mPresenter = presenter;
    }

    @Override
    public void eventHandler(String data) {
        // This runs on the UI thread, because the base onEventRaised posts it there.
        mPresenter.handleDeviceLocationRequest();
    }

    @Override
    public String getEventName() {
        return mEventName;
    }
}
