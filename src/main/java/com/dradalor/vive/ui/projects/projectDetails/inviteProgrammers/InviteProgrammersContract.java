/*
 * Pairs the invite screen's view and presenter. The activity implements View and calls the
 * presenter to start an invitation. View's getters hand the presenter the hrefs and email, and its
 * other methods let it show the confirmation or open a disconnection screen for a result.
 */
package com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface InviteProgrammersContract {

    interface View extends BaseContract.View {

        String getInvitationHref();

        String getProjectHref();

        String getEmail();

        void showConfirmation();

        void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title);
    }

    interface Presenter<V extends InviteProgrammersContract.View> extends BaseContract.Presenter<V> {

        /**
         * The activity passes the spinner's current language code, which stays null if no
         * selection has been reported yet.
         */
        void startInvitationWithConnectivityCheck(String email, String mLanguageCode);

        @Override
        void onResume();

        @Override
        void onCreate();

        ProjectModel getProjectModel();

        void onBackBtnPressed();
    }
}
