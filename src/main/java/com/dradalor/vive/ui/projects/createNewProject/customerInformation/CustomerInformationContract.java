/*
 * Marker contract for the customer information screen; it adds nothing to the base view.
 */
package com.dradalor.vive.ui.projects.createNewProject.customerInformation;

import com.dradalor.vive.ui.base.BaseContract;

public interface CustomerInformationContract {

    interface View extends BaseContract.View {

    }
}
