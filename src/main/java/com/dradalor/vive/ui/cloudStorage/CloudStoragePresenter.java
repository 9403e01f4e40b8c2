/*
 * Decides what Done does from the opted-out flag and the fragment in the container. With the on
 * fragment showing, it calls handleTurnOnCloudStorage(false). With the off fragment and flag
 * false, it asks for confirmation. With the off fragment and flag true, or any other fragment or
 * null, it simply finishes.
 */
package com.dradalor.vive.ui.cloudStorage;

import androidx.fragment.app.Fragment;

import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffFragment;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnFragment;

import javax.inject.Inject;

public class CloudStoragePresenter<V extends CloudStorageContract.View> extends BasePresenter<V>
        implements CloudStorageContract.Presenter<V> {

    @Inject
    public CloudStoragePresenter() {
        // No argument constructor
    }

    @Override
    public void handleDoneButtonClick(boolean isCloudStorageOptedOut, Fragment fragmentById) {
        // This check comes first, so the on fragment wins whatever the flag says.
        if (fragmentById instanceof CloudStorageOnFragment) {
            mView.handleTurnOnCloudStorage(false);
        }
        else if (!isCloudStorageOptedOut && fragmentById instanceof CloudStorageOffFragment) {
            mView.showConfirmAlertDialog();
        }
        else {
            mView.finishActivity();
        }
    }

}
