/*
 * Presenter for the hub details screen; its only task is to fetch a stored HubModel by href
 * through the HubSyncInteractor it receives by injection.
 */
package com.dradalor.vive.ui.projects.hubDetails.completeView;

import androidx.annotation.NonNull;

import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class CompleteViewPresenter <V extends CompleteViewContract.View> extends BasePresenter<V>
        implements CompleteViewContract.Presenter<V> {

    private HubSyncInteractor mHubSyncInteractor;

    @Inject
    public CompleteViewPresenter(@NonNull HubSyncInteractor hubSyncInteractor) {
        mHubSyncInteractor = hubSyncInteractor;
    }



    @Override
    public HubModel retrieveHubModel(String hubHref) {
        // Returns exactly what the interactor returns for the href, with no caching or null
        // handling here.
        return mHubSyncInteractor.getHubFromDB(hubHref);
    }
}
