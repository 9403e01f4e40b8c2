/*
 * Contract for the on/off choice screen. The presenter saves a project or asks for confirmation.
 * The view shows the confirmation dialog, opens My Projects and exposes its Activity.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageUK;

import android.app.Activity;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface CloudStorageStatusContract {

    interface View extends BaseContract.View {
        Activity getActivity();
        void startMyProjectsActivity();
        void showConfirmAlertDialog();
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {
        void handleProjectAddRequest(ProjectModel project);
        void onClickCloudStorageOffButton();
    }
}
