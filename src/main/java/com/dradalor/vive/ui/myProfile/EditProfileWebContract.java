/*
 * Declares the two calls the edit-profile screen makes on its presenter, opening the page and
 * reporting that it closed, and the single navigation the presenter asks of the screen in return.
 */
package com.dradalor.vive.ui.myProfile;

import com.dradalor.vive.ui.base.BaseContract;

/**
 * The profile is edited on the sign-in service's own page in a Custom Tab; the app only opens it
 * and shows the profile again afterwards.
 */
public interface EditProfileWebContract {

    interface View extends BaseContract.View {

        /**
         * Opens the profile screen, which reads the profile from the server again.
         */
        void navigateToProfileDetails();
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        void openEditProfilePage();

        void onEditProfilePageClosed();
    }
}
