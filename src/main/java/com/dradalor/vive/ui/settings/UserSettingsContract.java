/*
 * Contract between the settings screen and its presenter. The presenter's only task is the
 * sign-out decision, and the view supplies both possible outcomes.
 */
package com.dradalor.vive.ui.settings;

import com.dradalor.vive.ui.base.BaseContract;

/**
 * The settings rows are plain navigation handled by the view; only sign-out goes through the
 * presenter, because it must first know whether local changes are still waiting to be uploaded.
 */
public interface UserSettingsContract {

    interface View extends BaseContract.View {

        /**
         * Opens the web sign-out screen without asking the user anything further.
         */
        void startWebSignOutActivity();

        /**
         * Signing out clears the local database, so unsynced changes would be lost; the user
         * confirms that first.
         */
        void showUnsyncedDataSignOutDialog();
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        /**
         * Starts the sync check; the answer arrives later and calls one of the two view methods.
         */
        void onSignOutClicked();
    }
}
