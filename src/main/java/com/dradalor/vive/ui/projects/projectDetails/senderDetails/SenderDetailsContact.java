/*
 * Declares the sender-details view, which adds nothing to the base view, and a presenter that adds
 * one call returning the current project model.
 */
package com.dradalor.vive.ui.projects.projectDetails.senderDetails;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface SenderDetailsContact {
    interface View extends BaseContract.View {}
    interface Presenter<V extends View> extends BaseContract.Presenter<V>
    {
        ProjectModel retrieveProjectModel();
    }
}
