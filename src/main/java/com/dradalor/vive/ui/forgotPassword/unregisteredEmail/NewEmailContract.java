package com.dradalor.vive.ui.forgotPassword.unregisteredEmail;

import com.dradalor.vive.ui.base.BaseContract;

/**
 * Interface for the unregistered email screen View and Presenter layer
 */

public interface NewEmailContract {

    /**
     * The view opens account creation when the presenter asks it to.
     */
    interface View extends BaseContract.View {

        void startCreateAccountActivity();

    }

    /**
     * Handles the create account action from the unregistered email screen.
     */
    interface Presenter<V extends NewEmailContract.View> extends BaseContract.Presenter<V> {

        void handleCreateAccount();

    }
}
