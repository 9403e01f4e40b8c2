/*
 * Declares the view and presenter roles for the add-customer screen. The presenter saves a contact
 * under a project href and returns the current project.
 */
package com.dradalor.vive.ui.projects.projectDetails.addCustomer;

import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface AddCustomerContract {

    interface View extends BaseContract.View {
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {
        void addContactToDataBase(String system_href,ContactInfoModel contactInfoModel);
        ProjectModel retrieveProjectModel();
    }
}
