/*
 * Runs a sync check before sign-out. onSignOutClicked starts an async task with the activity and
 * the project interactor, and the task's callback picks one of the view's two sign-out paths. Of
 * the constructor's arguments, only the activity and the project interactor are kept.
 */
package com.dradalor.vive.ui.settings;

import android.app.Activity;
import android.content.Context;

import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.interactor.ContactsInteractor;
import com.dradalor.vive.core.interactor.HubInteractor;
import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.data.network.vive.providers.CheckAppSyncStatusAsyncTask;
import com.dradalor.vive.data.network.vive.providers.SyncCheckReceiverCallback;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Decides how sign-out starts: straight to the web sign-out when everything is uploaded, otherwise
 * after the user accepts losing the pending changes.
 */
public class UserSettingsPresenter<V extends UserSettingsContract.View> extends BasePresenter<V>
        implements UserSettingsContract.Presenter<V> {

    /**
     * Kept from injection and passed to every sync check task.
     */
    private Activity mActivity;
    /**
     * The source of the sync state that the task reads.
     */
    private ProjectInteractor mProjectInteractor;

    /**
     * The component passes every interactor the settings screen was built with; the rows here
     * need only the project interactor, for the sync check before sign-out.
     */
    @Inject
    public UserSettingsPresenter(@ApplicationContext Context appContext,
                                 Activity activity,
                                 IUserInfoInteractor userInfoInteractor,
                                 IAccountInteractor accountInteractor,
                                 ProjectInteractor projectInteractor,
                                 HubInteractor hubInteractor,
                                 ContactsInteractor contactsInteractor) {
        mActivity = activity;
        mProjectInteractor = projectInteractor;
    }

    /**
     * The check reads the database off the main thread; its spinner needs the activity, not the
     * application context.
     */
    @Override
    public void onSignOutClicked() {
        // A new task is created per click, because an AsyncTask instance can run execute only
        // once.
        new CheckAppSyncStatusAsyncTask(mActivity, mProjectInteractor, new SyncCheckReceiverCallback() {
            @Override
            public void onSyncCheckComplete(Boolean isSynced) {
                // The check can finish after the screen has closed; with no attached view, the
                // result is dropped.
                if (!isViewAttached()) {
                    return;
                }
                // Boolean.TRUE.equals treats null as not synced, so a check that yields null shows
                // the warning dialog instead of failing on unboxing.
                if (Boolean.TRUE.equals(isSynced)) {
                    mView.startWebSignOutActivity();
                } else {
                    mView.showUnsyncedDataSignOutDialog();
                }
            }
        }).execute();
    }
}
