/*
 * Defines the view/presenter pair for the hub connection screen: the view only needs to open the
 * web UI, while the presenter loads models and mirrors the activity's create, start and stop
 * steps.
 */
package com.dradalor.vive.ui.projects.instructions;

import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.base.BaseContract;

public interface HubConnInstructionsContract extends BaseContract {

    interface View extends BaseContract.View
    {
        void openWebUIActivity(String hubHref, HubDNSInfo hubDNSInfo);
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V>
    {
        ProjectModel retrieveProjectModel();

        /**
         * Receives the raw intent extra string used for the database lookup.
         */
        HubModel retrieveHubModel(String hrefFromIntent);

        void onCreate(HubModel hubModel);

        void onStart();

        void onStop();
    }
}
