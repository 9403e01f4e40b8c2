/*
 * Declares the view and presenter interfaces for the recipient list screen. The presenter adds one
 * method, which supplies the project whose recipients are shown.
 */
package com.dradalor.vive.ui.projects.projectDetails.recipientList;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface RecipientListContract {

    public interface View extends BaseContract.View {


    }

    public interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        ProjectModel retrieveProjectModel();
    }
}
