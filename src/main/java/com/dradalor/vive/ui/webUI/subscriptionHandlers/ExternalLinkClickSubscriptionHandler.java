/*
 * Passes the url from the page's ExternalLinkClick payload to the presenter's onExternalLinkClick.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradalor.vive.ui.webUI.WebUIContract;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;

public class ExternalLinkClickSubscriptionHandler extends BaseSubscriptionHandler {

    private final String mEventName = "ExternalLinkClick";
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public ExternalLinkClickSubscriptionHandler(Activity activity,
                                                WebUIContract.Presenter<WebUIContract.View> presenter) {
        super(activity);
        mPresenter = presenter;
    }

    @Override
    public void eventHandler(String data) {
        Gson gson = new Gson();
        Type mapType = new TypeToken<Map<String, Object>>() {
        }.getType();

        // This is an untyped Gson parse: JSON strings become String, numbers become Double and
        // booleans become Boolean.
        Map<String, Object> map = gson.fromJson(data, mapType);
        // Events without a url key are ignored, and a url that is not a JSON string fails the
        // cast. For example, {"url":"x"} forwards x.
        if (map.containsKey("url")) {
            String url = (String) map.get("url");
            mPresenter.onExternalLinkClick(url);
        }
    }

    @Override
    public String getEventName() {
        return mEventName;
    }
}
