/*
 * Keeps no state of its own and turns a Done tap into a finishActivity call on the view held in
 * the inherited mView field.
 */
package com.dradalor.vive.ui.projects.projectDetails.cloudOptOut;

import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class ReportUnavailablePresenter<V extends ReportUnavailableContract.View> extends BasePresenter<V> implements ReportUnavailableContract.Presenter<V> {

    @Inject
    public ReportUnavailablePresenter() {
    }

    @Override
    public void handleDoneButtonClick() {
        mView.finishActivity();
    }

}
