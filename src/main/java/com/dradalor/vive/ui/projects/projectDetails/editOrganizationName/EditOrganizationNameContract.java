/*
 * Pairs the view and presenter for the organization-name screen; the view adds nothing beyond the
 * base view contract.
 */
package com.dradalor.vive.ui.projects.projectDetails.editOrganizationName;

import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface EditOrganizationNameContract {
    interface View extends BaseContract.View {

    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        /**
         * The callback parameter is raw-typed, so implementations pass results through without
         * generic type checks.
         */
        void updateProjectInDataBase(ProjectModel projectModel, InteractorCallback callBack);

        ProjectModel retrieveProjectModel();

    }
}
