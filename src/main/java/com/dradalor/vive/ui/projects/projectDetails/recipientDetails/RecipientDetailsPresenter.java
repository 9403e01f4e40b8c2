/*
 * Presenter for the recipient details screen that keeps the Activity it was built with and takes
 * all other behavior from BasePresenter.
 */
package com.dradalor.vive.ui.projects.projectDetails.recipientDetails;

import android.app.Activity;

import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class RecipientDetailsPresenter<V extends RecipientDetailsContract.View> extends BasePresenter<V>
        implements RecipientDetailsContract.Presenter<V> {

    /**
     * Set once by the injected constructor.
     */
    private Activity mActivity;

    @Inject
    public RecipientDetailsPresenter(Activity activity) {
        this.mActivity = activity;
    }

}
