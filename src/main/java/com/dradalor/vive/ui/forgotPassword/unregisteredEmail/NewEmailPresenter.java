/*
 * Presenter whose only action forwards the create-account request to its attached view; the
 * fragment attaches itself with setView before any click can reach it.
 */
package com.dradalor.vive.ui.forgotPassword.unregisteredEmail;

import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter implementation for the unregistered email screen
 */

public class NewEmailPresenter<V extends NewEmailContract.View> extends BasePresenter<V> implements NewEmailContract.Presenter<V> {

    @Inject
    public NewEmailPresenter(){}
    @Override
    public void handleCreateAccount() {
        mView.startCreateAccountActivity();
    }
}
