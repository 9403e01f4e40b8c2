/*
 * Declares an empty view contract and a presenter contract for the turned-off info screen; the
 * presenter's one addition returns the current ProjectModel.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface CloudStorageTurnedOffInfoContract extends BaseContract {
    interface View extends BaseContract.View {

    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {
        ProjectModel retrieveProjectModel();
    }
    
}
