/*
 * Defines a hub-details view and a presenter whose only call, retrieveHubModel, looks up a hub
 * model from its href string.
 */
package com.dradalor.vive.ui.projects.hubDetails.completeView;

import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface CompleteViewContract {

    interface View extends BaseContract.View {

    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        HubModel retrieveHubModel(String hubHref);

    }
}
