/*
 * Pairs the description view, which adds nothing to BaseContract.View, with a presenter that
 * supplies the current project and looks up a hub by its href.
 */
package com.dradalor.vive.ui.projects.projectDescription;

import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface ProjectDescriptionActivityContract extends BaseContract {
    interface View extends BaseContract.View {
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {
        ProjectModel retrieveProjectModel();

        /**
         * The hub stored under this href, or null.
         */
        HubModel retrieveHubModel(String hubHref);
    }
}
