/*
 * Serves the limited hub view by looking hubs up through HubSyncInteractor.getHubFromDB, keeping
 * the injected interactor for its lifetime.
 */
package com.dradalor.vive.ui.projects.hubDetails.limitedView;

import androidx.annotation.NonNull;

import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class LimitedViewPresenter<V extends LimitedViewContract.View> extends BasePresenter<V> implements LimitedViewContract.Presenter<V> {

    private HubSyncInteractor mHubSyncInteractor;

    @Inject
    public LimitedViewPresenter(@NonNull HubSyncInteractor hubSyncInteractor) {
        this.mHubSyncInteractor = hubSyncInteractor;
    }

    @Override
    public HubModel retrieveHubModel(String hubID) {
        // Returns whatever the interactor gives for the id; nothing is checked or cached here.
        return mHubSyncInteractor.getHubFromDB(hubID);
    }
}
