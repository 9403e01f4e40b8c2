/*
 * Carries a user's email, a numeric approval status and an approved flag, and toModel copies all
 * three into a new VerifyUserDataModel.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.VerifyUserDataModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

public class VerifyUserDataContract implements IContractModelConversion<VerifyUserDataModel> {
    private String userEmail;
    /**
     * These primitive fields default to 0 and false when never set, so the model cannot tell an
     * unset value from a real zero or false.
     */
    private int userApprovalStatus;
    private boolean isUserApproved;

    public int getUserApprovalStatus() {
        return userApprovalStatus;
    }

    public void setUserApprovalStatus(int userApprovalStatus) {
        this.userApprovalStatus = userApprovalStatus;
    }

    public boolean isUserApproved() {
        return isUserApproved;
    }

    public void setUserApproved(boolean userApproved) {
        isUserApproved = userApproved;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    @Override
    public VerifyUserDataModel toModel() {
      // userEmail is the only field here that can reach the model as null.
      VerifyUserDataModel model = new VerifyUserDataModel();
        model.setUserEmail(getUserEmail());
        model.setUserApprovalStatus(getUserApprovalStatus());
        model.setUserApproved(isUserApproved());
        return model;
    }
}
