/*
 * Tells the presenter when the web app's native event bridge is ready. It overrides
 * prepareSubscriptionScript so the injected script either fires eventHandler at once, if the
 * bridge already exists when the script runs, or waits for the bridge's load event on the
 * document.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import javax.inject.Inject;

public class NativeBridgeLoadSubscriptionHandler extends BaseSubscriptionHandler {
    /**
     * Three %s slots, filled in order: the JS variable that holds this handler, the event name,
     * then the JS variable again.
     */
    private static final String UNFORMATTED_SUBSCRIPTION_SCRIPT = "if (window.App && window.App.Native && window.App.Native.eventBridge) { %s.onEventRaised(null); } else { document.addEventListener('%s', function(data){%s.onEventRaised(data)}); }";
    private final String mEventName = "NativeEventBridgeLoadEvent";
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public NativeBridgeLoadSubscriptionHandler(Activity contextActivity, WebUIContract.Presenter<WebUIContract.View> presenter) {
        super(contextActivity);

        mPresenter = presenter;
    }

    @Override
    public String prepareSubscriptionScript(String eventName, String jsVariableName) {
        // Example: eventName NativeEventBridgeLoadEvent and jsVariableName h yield a script that
        // calls h.onEventRaised(null) if window.App.Native.eventBridge exists, else listens for
        // 'NativeEventBridgeLoadEvent'.
        return String.format(UNFORMATTED_SUBSCRIPTION_SCRIPT, jsVariableName, eventName, jsVariableName);
    }

    @Override
    public void eventHandler(String eventData) {
        // The payload is not read, which lets the immediate path pass null as event data.
        mPresenter.onNativeBridgeLoadEvent();
    }

    @Override
    public String getEventName() {
        return mEventName;
    }
}
