/*
 * Handles "RequestBackup" events. The event's JSON is parsed into a map, and a numeric "level" of
 * at most 1 is required. Then the "url", "level" and "context" values are packed into a
 * BackupRequestEventData and handed to the presenter's onBackupFileDownloadEvent. Events that fail
 * either check are dropped with no presenter call.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.vive.ui.webUI.WebUIContract;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

public class BackupRequestSubscriptionHandler extends BaseSubscriptionHandler {

    private final String mEventName= "RequestBackup";;
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public BackupRequestSubscriptionHandler( Activity activity,WebUIContract.Presenter<WebUIContract.View> mPresenter) {
        super(activity);
        this.mPresenter=mPresenter;
    }

    @Override
    public void eventHandler(String eventData) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Object>>() {}.getType();
        // The payload must be a JSON object; empty input makes fromJson return null before the key
        // check runs.
        Map<String, Object> dataMap = gson.fromJson(eventData, type);
        if(dataMap.containsKey("level")) {
            // Gson stores JSON numbers as Double in an Object map, so this cast unboxes cleanly. A
            // quoted "1" would be a String and fail the cast.
            double level = (double) dataMap.get("level");
            /* Don't do anything if the "level" value is greater than 1.
            */
            if(level <= 1) {
                BackupRequestEventData requestEventData = new BackupRequestEventData();
                requestEventData.setUrl(getStringPropertyValue(dataMap, "url"));
                requestEventData.setLevel(level);
                requestEventData.setContext(getStringPropertyValue(dataMap, "context"));
                mPresenter.onBackupFileDownloadEvent(requestEventData);
            }
        }
    }
    /**
     * Inner, non-static class, so each instance is tied to a handler instance. It is built only
     * inside eventHandler and then passed to the presenter.
     */
    public class BackupRequestEventData {
        private String url;
        private String context;
        private double level;
        public String getUrl() {
            return url;
        }
        public void setUrl(String url) {
            this.url = url;
        }
        public String getContext() {
            return context;
        }
        public void setContext(String context) {
            this.context = context;
        }
        public double getLevel() {
            return level;
        }
        public void setLevel(double level) {
            this.level = level;
        }
    }

    @Override
    public String getEventName() {
        return mEventName;
    }
}
