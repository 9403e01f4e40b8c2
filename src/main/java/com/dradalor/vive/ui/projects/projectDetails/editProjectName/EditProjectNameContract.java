/*
 * Pairs the view and presenter roles for the rename screen: the presenter holds a ProjectModel,
 * saves name changes and reacts to update and removal, while the view only redraws the name or
 * leaves for the project list.
 */
package com.dradalor.vive.ui.projects.projectDetails.editProjectName;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface EditProjectNameContract {

	interface View extends BaseContract.View {

		void startMyProjectActivityWithClearTopStack();

		void updateProjectNameOnUI(String projectName);
	}

	interface Presenter<V extends View> extends BaseContract.Presenter<V> {

		void onProjectUpdated(ProjectModel projectModel);

		ProjectModel getProjectModel();

		void setProjectModel(ProjectModel projectModel);

        void onProjectRemoved();

        void updateProjectName(String s);

        ProjectModel retrieveProjectModel();
    }
}
