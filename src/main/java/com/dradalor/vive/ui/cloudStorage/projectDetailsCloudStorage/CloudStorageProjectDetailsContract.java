/*
 * Pairs a project details view that adds nothing to BaseContract.View with a presenter whose one
 * addition hands back the current ProjectModel.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface CloudStorageProjectDetailsContract extends BaseContract {

    interface View extends BaseContract.View {

    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {
        ProjectModel retrieveProjectModel();
    }
}
