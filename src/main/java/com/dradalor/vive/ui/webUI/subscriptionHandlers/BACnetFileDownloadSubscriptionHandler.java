/*
 * Parses each "BACnetDownload" event's JSON into a map and, when it holds "reportUrl", passes that
 * URL and an optional "reportOptions" map to the presenter's onBACnetFileDownloadEvent.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.vive.ui.webUI.WebUIContract;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

public class BACnetFileDownloadSubscriptionHandler extends BaseSubscriptionHandler {

    private final String mReportUrl = "reportUrl";
    private final String mReportOptions = "reportOptions";
    private final String mEventName= "BACnetDownload";;
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public BACnetFileDownloadSubscriptionHandler( Activity activity,WebUIContract.Presenter<WebUIContract.View> mPresenter) {
        super(activity);
        this.mPresenter=mPresenter;
    }

    @Override
    public void eventHandler(String eventData) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Object>>() {}.getType();
        // Gson maps JSON strings to String, numbers to Double and nested objects to maps. The
        // payload must be a JSON object, because empty input makes fromJson return null.
        Map<String, Object> dataMap = gson.fromJson(eventData, type);
        // Events without "reportUrl" are dropped with no call to the presenter.
        if(dataMap.containsKey(mReportUrl)) {
            // The cast requires the value to be a JSON string; a numeric reportUrl would arrive as
            // a Double and fail here.
            String reportUrl = (String) dataMap.get(mReportUrl);
            Map<String, String> reportOptions = null;
            if(dataMap.containsKey(mReportOptions)) {
                // An unchecked cast of the nested object map. For example,
                // {"reportOptions":{"days":7}} yields a map whose "days" value is the Double 7.0,
                // not a String.
                reportOptions = (Map<String, String>) dataMap.get(mReportOptions);
            }
            mPresenter.onBACnetFileDownloadEvent(reportUrl, reportOptions);
        }
    }

    @Override
    public String getEventName() {
        return mEventName;
    }
}
