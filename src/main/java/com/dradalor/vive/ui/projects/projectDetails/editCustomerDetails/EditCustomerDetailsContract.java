package com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails;

import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

/**
 * The edit customer details contract with the view methods and presenter methods
 * which the edit customer details activity will implement
 * Simple Java class that places all the interfaces that makes the
 * communication of business logic and the display easier.
 */

public interface EditCustomerDetailsContract {

    /**
     * View that ensures the functions that are required by the Presenter are accessible
     */
    public interface View extends BaseContract.View {

    }

    /**
     * Presentor that contains all the functions providing the business logic
     */
    public interface Presenter<V extends View> extends BaseContract.Presenter<V> {
        /**
         * The callbacks are raw InteractorCallback types. Callers pass
         * InteractorCallback<ContactInfoModel>, which receives the updated or deleted contact.
         */
        void updateCustomerInDataBase(String href, ContactInfoModel contactInfoModel, InteractorCallback interactorCallback);
        void removeCustomerInDataBase(String href, ContactInfoModel contactInfoModel, InteractorCallback interactorCallback);
        /**
         * Returns the current project, or null if loading it failed. See the presenter for when
         * the value is available.
         */
        ProjectModel retrieveProjectModel();
    }
}
