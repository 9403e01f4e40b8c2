/*
 * Parses each "PicReportDownload" event's JSON and passes only its "reportUrl" value to the
 * presenter's onBACnetPicFileDownloadEvent.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.vive.ui.webUI.WebUIContract;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

public class BACnetPicFileDownloadSubscriptionHandler extends BaseSubscriptionHandler {

    private final String mReportUrl = "reportUrl";
    private final String mEventName= "PicReportDownload";;
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public BACnetPicFileDownloadSubscriptionHandler( Activity activity,WebUIContract.Presenter<WebUIContract.View> mPresenter) {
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
       // Events without "reportUrl" are ignored, and every other key is discarded. The cast below
       // needs a JSON string, because Gson turns numbers into Double.
       if(dataMap.containsKey(mReportUrl)) {
           String reportUrl = (String) dataMap.get(mReportUrl);
           mPresenter.onBACnetPicFileDownloadEvent(reportUrl);
       }
    }

    @Override
    public String getEventName() {
        return mEventName;
    }
}
