/*
 * Defines both sides of the cloud storage screen: on Done, the presenter decides and answers only
 * through these three view callbacks.
 */
package com.dradalor.vive.ui.cloudStorage;

import androidx.fragment.app.Fragment;

import com.dradalor.vive.ui.base.BaseContract;

public interface CloudStorageContract {

    interface View extends BaseContract.View {

        void finishActivity();

        void showConfirmAlertDialog();

        void handleTurnOnCloudStorage(boolean b);
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {
        void handleDoneButtonClick(boolean mIsOptedOut, Fragment fragmentById);
    }
}
