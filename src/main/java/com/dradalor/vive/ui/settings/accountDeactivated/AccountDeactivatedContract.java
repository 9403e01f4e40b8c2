/*
 * Pairs the deactivated-account screen with its presenter: the presenter receives the OK click and
 * answers by asking the view to sign out and leave.
 */
package com.dradalor.vive.ui.settings.accountDeactivated;

import com.dradalor.vive.ui.base.BaseContract;

/**
 * The screen only informs; OK leaves it signed out for the initial selection screen.
 */
public interface AccountDeactivatedContract {

    interface View extends BaseContract.View {

        void logoutAndShowInitialSelection();
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        void onOkButtonClicked();
    }
}
