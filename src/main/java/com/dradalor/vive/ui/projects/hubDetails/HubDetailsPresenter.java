/*
 * Answers the hub details screen's two questions from the database through the hub sync
 * interactor. It keeps no hub state of its own between calls, so each call reflects the stored
 * record as it is at that moment.
 */
package com.dradalor.vive.ui.projects.hubDetails;

import androidx.annotation.NonNull;

import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class HubDetailsPresenter<V extends HubDetailsContract.View> extends BasePresenter<V>
        implements HubDetailsContract.Presenter<V> {

    /**
     * Set once from injection; every lookup goes through it.
     */
    private HubSyncInteractor mHubSyncInteractor;

    @Inject
    public HubDetailsPresenter(@NonNull HubSyncInteractor hubSyncInteractor) {
        mHubSyncInteractor = hubSyncInteractor;
    }

    @Override
    public HubModel retrieveHubModel(String hubHref) {
        // The href is passed straight through, and whatever getHubFromDB returns, null included,
        // reaches the caller unchanged.
        return mHubSyncInteractor.getHubFromDB(hubHref);
    }

    /**
     * A hub known only from discovery, registration or another user's sync has none of these
     * fields, and then the limited view explains how to get the rest.
     */
    @Override
    public boolean isCompleteViewAvailable(HubModel hubModel) {
        // One non-null field is enough. For example, a record whose pairing status is set and
        // whose other three fields are null still counts as complete.
        return hubModel.getPairingStatus() != null
                || hubModel.isUserPasswordEnabled() != null
                || hubModel.getWifiEnabled() != null
                || hubModel.getEthernetInfo() != null;
    }
}
