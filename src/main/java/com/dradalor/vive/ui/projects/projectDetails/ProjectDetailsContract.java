/*
 * Pairs the project-details view, which can be told to go back a screen, with a presenter that
 * loads the current project and holds a model that can be read, set or replaced.
 */
package com.dradalor.vive.ui.projects.projectDetails;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface ProjectDetailsContract {
    interface View extends BaseContract.View {
        void navigateToPrevScreen();
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {
        ProjectModel getProjectModel();

        void setProjectModel(ProjectModel projectModel);

        void updateProjectModel(ProjectModel projectModel);

        ProjectModel retrieveProjectModel();
    }
}
