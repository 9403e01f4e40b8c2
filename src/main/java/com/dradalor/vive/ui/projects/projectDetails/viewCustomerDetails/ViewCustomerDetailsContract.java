/*
 * Declares the customer-details view, which adds nothing to the base view, and a presenter that
 * adds one call returning the current project model.
 */
package com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public class ViewCustomerDetailsContract {

    public interface View extends BaseContract.View{

    }

    public interface Presenter<V extends View> extends BaseContract.Presenter<V>{
        ProjectModel retrieveProjectModel();
    }
}
