/*
 * Groups the view and presenter interfaces for the recipient details screen; neither adds anything
 * to its BaseContract parent.
 */
package com.dradalor.vive.ui.projects.projectDetails.recipientDetails;

import com.dradalor.vive.ui.base.BaseContract;

public class RecipientDetailsContract {

    public interface View extends BaseContract.View {


    }

    public interface Presenter<V extends View> extends BaseContract.Presenter<V> {

    }
}
