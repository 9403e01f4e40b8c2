/*
 * Turns the OK click into the view's logout call, so the presenter needs no services of its own.
 */
package com.dradalor.vive.ui.settings.accountDeactivated;

import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Holds no state; it only routes the OK click back to the view, which owns the logout.
 */
public class AccountDeactivatedPresenter<V extends AccountDeactivatedContract.View> extends BasePresenter<V>
        implements AccountDeactivatedContract.Presenter<V> {

    @Inject
    public AccountDeactivatedPresenter() {
    }

    @Override
    public void onOkButtonClicked() {
        // Relies on setView having been called in the activity's onCreate before any click can
        // arrive.
        mView.logoutAndShowInitialSelection();
    }
}
