/*
 * Declares the calls that pass between the user profile detail screen and its presenter. The view
 * shows a profile model and performs navigation, while the presenter receives lifecycle, edit,
 * cancel and reconnection events.
 */
package com.dradalor.vive.ui.myProfile;

import com.dradalor.vive.core.models.myDradalor.UserBasicProfileModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface UserProfileDetailContract extends BaseContract {

    interface View extends BaseContract.View {
        void populateViewFromModel(UserBasicProfileModel model);
        void finishActivity();
        void navigateToPrevScreen();

        void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title);
        void startLoginActivity();
    }

    interface Presenter<V extends UserProfileDetailContract.View> extends BaseContract.Presenter<V> {
        @Override
        void onCreate();
        void handleClickOnActionEdit();

        /**
         * Receives the request and result codes that UserProfileDetailActivity forwards from
         * onActivityResult, without the returned Intent.
         */
        void handleNetworkReconnection(int requestCode, int resultCode);
        void onCancelActionClick();
    }
}
