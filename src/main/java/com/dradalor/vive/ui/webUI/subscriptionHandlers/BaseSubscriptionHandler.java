/*
 * Base for handlers that link a named page event to native code: the constructor builds a
 * JavaScript subscribe call from the subclass's event name and simple class name, the page then
 * calls onEventRaised with the payload as a JSON string, and that call is handed to the subclass's
 * eventHandler on the activity's UI thread.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class BaseSubscriptionHandler implements SubscriptionHandler {

    /**
     * The first placeholder takes the event name and the second the handler name, so the page must
     * expose this object under its simple class name. For example, 'AppDisconnected' is paired
     * with DisconnectedSubscriptionHandler.
     */
    private static final String UNFORMATTED_SUBSCRIPTION_SCRIPT = "App.Native.eventBridge.subscribe('%s', function(data){%s.onEventRaised(JSON.stringify(data));});";
    private String mSubscriptionScript;

    protected WeakReference<Activity> mActivityRef;

    public BaseSubscriptionHandler(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
        // This runs during super construction, so getEventName must not rely on subclass fields
        // that are set in the subclass constructor.
        mSubscriptionScript = prepareSubscriptionScript(getEventName(), getClassName());
    }

    public String prepareSubscriptionScript(String eventName, String handlerName) {
        return String.format(UNFORMATTED_SUBSCRIPTION_SCRIPT, eventName, handlerName);
    }

    @Override
    public String getSubscriptionScript() {
        return mSubscriptionScript;
    }

    @Override
    public String getClassName() {
        return getClass().getSimpleName();
    }

    /**
     * This method is called from JavaScript using the subscriptionScript supplied above.
     */
    @JavascriptInterface
    public void onEventRaised(final String data) {
        if (mActivityRef != null) {
            final Activity activity = mActivityRef.get();
            // The event is dropped when the activity has already been collected.
            if (activity != null) {
                activity.runOnUiThread(new OneShotTask(data));
            }
        }
    }

    class OneShotTask implements Runnable {

        String mData;

        public OneShotTask(String data) {
            mData = data;
        }

        @Override
        public void run() {

            eventHandler(mData);
        }
    }

    protected String getStringPropertyValue(Map<String, Object> map, String key) {
        return map.containsKey(key) ? (String) map.get(key) : "";
    }

    protected Boolean getBooleanPropertyValue(Map<String, Object> map, String key) {
        return map.containsKey(key) ? (Boolean) map.get(key) : Boolean.FALSE;
    }

    public abstract void eventHandler(String data);

    public abstract String getEventName();
}
