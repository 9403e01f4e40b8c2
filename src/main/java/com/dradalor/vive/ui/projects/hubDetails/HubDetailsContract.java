/*
 * Links the hub details screen with its presenter. The view adds nothing to the base view, and the
 * presenter looks up a stored hub by its href and judges how complete that stored record is.
 */
package com.dradalor.vive.ui.projects.hubDetails;

import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.ui.base.BaseContract;

/**
 * The details screen shows the stored hub in one of two fragments, chosen by how much the database
 * knows about it.
 */
public interface HubDetailsContract {

    /**
     * Empty, so the screen gets only what the base view contract offers.
     */
    interface View extends BaseContract.View {
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        /**
         * Returns null when no hub is stored under the href, e.g. after it was removed elsewhere.
         */
        HubModel retrieveHubModel(String hubHref);

        /**
         * True when the hub record carries what only the hub's own /hubdetails answer provides
         * (pairing, password, Wi-Fi state, Ethernet settings), which the complete view shows.
         */
        boolean isCompleteViewAvailable(HubModel hubModel);
    }
}
