/*
 * Maps each "BackBtnClick" web-app event to the presenter's onBackBtnClickEvent, with no parsing.
 */
package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.app.Activity;

import com.dradalor.vive.ui.webUI.WebUIContract;

import javax.inject.Inject;

public class BackBtnClickSubscriptionHandler extends BaseSubscriptionHandler {

    private final String mEventName= "BackBtnClick";;
    private WebUIContract.Presenter<WebUIContract.View> mPresenter;

    @Inject
    public BackBtnClickSubscriptionHandler( Activity activity,WebUIContract.Presenter<WebUIContract.View> mPresenter) {
       super(activity);
        this.mPresenter=mPresenter;
    }

    @Override
    public void eventHandler(String eventData) {
       // The payload is never read, so any eventData, including null, triggers the same
       // back-button handling.
       mPresenter.onBackBtnClickEvent();
    }
    @Override
    public String getEventName() {
        return mEventName;
    }
}
