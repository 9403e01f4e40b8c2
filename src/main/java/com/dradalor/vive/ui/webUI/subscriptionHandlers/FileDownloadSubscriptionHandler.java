/*
 * Routes the page's FileDownload payload to the presenter. A url key selects a download by URL;
 * otherwise a data key selects decoding of inline data. A payload with neither key is ignored, and
 * both paths pass the name and a skipDisplay flag.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.vive.ui.webUI.WebUIContract;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

public class FileDownloadSubscriptionHandler extends BaseSubscriptionHandler {

    private static final String EVENT_NAME = "FileDownload";

    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    /**
     * The constructor is package-private, so only code in this package, such as its factory, can
     * build the handler directly.
     */
    @Inject
    FileDownloadSubscriptionHandler(Activity activity,
                                    WebUIContract.Presenter<WebUIContract.View> presenter) {
        super(activity);
        mPresenter = presenter;
    }

    @Override
    public void eventHandler(String data) {
        Gson gson = new Gson();
        Type mapType = new TypeToken<Map<String, Object>>() {
        }.getType();

        Map<String, Object> map = gson.fromJson(data, mapType);
        // url takes precedence: when both url and data are present, data is not read.
        if (map.containsKey("url")) {
            String url = (String) map.get("url");
            // A missing name yields null here, not the empty string that getStringPropertyValue
            // would give.
            String name = (String) map.get("name");
            boolean skipDisplay = false;
            if (map.containsKey("skipDisplay")) {
                // This is an unboxing cast, so a skipDisplay value that is not a JSON boolean
                // throws.
                skipDisplay = (boolean) map.get("skipDisplay");
            }
            mPresenter.onFileDownloadEvent(url, name, skipDisplay);
        } else {
            if (map.containsKey("data")) {
                String dataValue = (String) map.get("data");
                String name = (String) map.get("name");
                boolean skipDisplay = false;
                if (map.containsKey("skipDisplay")) {
                    skipDisplay = (boolean) map.get("skipDisplay");
                }
                mPresenter.onDataDecodeDownloadEvent(dataValue, name, skipDisplay);
            }
        }
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
