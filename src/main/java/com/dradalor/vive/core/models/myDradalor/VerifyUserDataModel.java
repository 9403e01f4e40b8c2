/*
 * Holds the result of a user verification: an approval status code, an approval flag and the
 * user's email.
 */
package com.dradalor.vive.core.models.myDradalor;

public class VerifyUserDataModel {

    /**
     * Codes 0 to 5 for userApprovalStatus; that field is a plain Integer with no check, so it can
     * hold any number or null.
     */
    public static final int USER_APPROVAL_STATUS_NONE = 0;
    public static final int USER_APPROVAL_STATUS_APPROVED = 1;
    public static final int USER_APPROVAL_STATUS_ALREADY_APPROVED = 2;
    public static final int USER_APPROVAL_STATUS_NOT_EXISTS = 3;
    public static final int USER_APPROVAL_STATUS_ERROR = 4;
    public static final int USER_APPROVAL_STATUS_LINK_EXPIRED = 5;


    private Integer userApprovalStatus;
    /**
     * Boolean wrapper that stays null until set, so callers that unbox it must test for null
     * first.
     */
    private Boolean isUserApproved;
    private String userEmail;

    public Integer getUserApprovalStatus() {
        return userApprovalStatus;
    }

    public void setUserApprovalStatus(Integer userApprovalStatus) {
        this.userApprovalStatus = userApprovalStatus;
    }

    public Boolean isUserApproved() {
        return isUserApproved;
    }

    public void setUserApproved(Boolean userApproved) {
        isUserApproved = userApproved;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
