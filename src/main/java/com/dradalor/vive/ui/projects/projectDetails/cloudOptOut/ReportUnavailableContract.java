/*
 * Pairs the Done screen's view and presenter: the presenter handles the Done tap and the view
 * closes itself when told.
 */
package com.dradalor.vive.ui.projects.projectDetails.cloudOptOut;

import com.dradalor.vive.ui.base.BaseContract;

public interface ReportUnavailableContract {

    interface View extends BaseContract.View {
        void finishActivity();
    }

    interface Presenter<V extends ReportUnavailableContract.View> extends BaseContract.Presenter<V> {
        void handleDoneButtonClick();
    }
}
