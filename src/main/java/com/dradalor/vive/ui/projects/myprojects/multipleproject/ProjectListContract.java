/*
 * Pairs the project list view, which receives the loaded list through setListToFragment, with a
 * presenter that starts loading it.
 */
package com.dradalor.vive.ui.projects.myprojects.multipleproject;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

import java.util.List;

public interface ProjectListContract {
    interface View extends BaseContract.View {
        void setListToFragment(List<ProjectModel> projectList);
    }

    interface Presenter<V extends ProjectListContract.View> extends BaseContract.Presenter<V> {
        void retrieveProjectList();
    }
}
