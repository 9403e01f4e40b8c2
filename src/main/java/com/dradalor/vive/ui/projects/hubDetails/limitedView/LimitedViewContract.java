/*
 * Pairs the limited hub detail view with a presenter whose only call looks up a HubModel by a hub
 * id string.
 */
package com.dradalor.vive.ui.projects.hubDetails.limitedView;

import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface LimitedViewContract {
    interface View extends BaseContract.View {
    }

    interface Presenter<V extends LimitedViewContract.View> extends BaseContract.Presenter<V> {
        HubModel retrieveHubModel(String hubID);
    }
}
