/*
 * Declares the customer-list screen's pair: the view adds nothing to the base view, and the
 * presenter supplies the current project model.
 */
package com.dradalor.vive.ui.projects.projectDetails.customerList;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface CustomerListContract {
    interface View extends BaseContract.View {

    }

    interface Presenter<V extends CustomerListContract.View> extends BaseContract.Presenter<V> {

        ProjectModel retrieveProjectModel();

    }
}
