/*
 * Defines the two sides of the cloud-storage turn-off screen. The presenter reacts to the turn-off
 * link, to the confirmation and to a returning network screen. The view shows the confirmation
 * dialog, the success screen or the disconnection screen, and can end its activity.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn;

import android.app.Activity;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface CloudStorageTurnOffContract extends BaseContract {
    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        void handleClickOnTurnOffLink(ProjectModel projectModel);

        void doRequestProjectOptOut();

        void handleNetworkReconnection(int requestCode, int resultCode);

        ProjectModel retrieveProjectModel();
    }

    interface View extends BaseContract.View {


        void showConfirmAlertDialog(ProjectModel projectModel);

        void loadOptedOutSuccessFragment(String date);

        Activity getActivity();

        void finishActivity();

        void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title);
    }
}
