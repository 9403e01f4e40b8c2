/*
 * Pairs a view and a presenter for the hand-off flow. The View exposes the screen operations a
 * presenter can drive: showing each step, enabling Next, marking completion and starting the
 * network-disconnection screen. The Presenter receives the user, lifecycle and data events that
 * HandOffActivity forwards.
 */
package com.dradalor.vive.ui.handOff;

import androidx.fragment.app.Fragment;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface HandOffContract extends BaseContract {
    interface View extends BaseContract.View {
        String getHandOffHref();

        void navigateToPrevScreen();

        /**
         * The request code returns through the activity's onActivityResult, which forwards it to
         * handleNetworkReconnection.
         */
        void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title);

        /**
         * Passing true makes HandOffActivity finish on its next onResume.
         */
        void setHandOffCompletedFlag(boolean handOffCompletedFlag);

        void showHandOffContactInfoFragment(HandOffDetailModel handOffDetailModel);

        void showCustomerInformationFragment(HandOffDetailModel handOffDetailModel);

        void showHandoffEmailContentInfoFragment();

        void setNextButtonState(boolean isValidated);

    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {
        void handleNetworkReconnection(int requestCode, int resultCode);

        void onCreate();

        void onBackBtnPressed();

        /**
         * Receives the fragment currently shown in the step container.
         */
        void onNextActionClick(Fragment newFragment);

        void setHandOffDetailmodel(HandOffDetailModel handOffDetailModel);

        void setLanguageCode(String selectedHandOffContentEmailLanguageCode);

        void onProjectModelRetrieved(ProjectModel projectModel);

        /**
         * HandOffActivity ignores project update events while this returns null.
         */
        ProjectModel getProjectModel();
    }
}
