/*
 * Carries one UserBasicProfileModel, which is the whole content of a profile edit request. The
 * field stays null until a caller sets it.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * The edited basic profile of the signed-in user.
 */
public class EditUserProfileRequestModel {

    private UserBasicProfileModel userBasicProfile;

    public UserBasicProfileModel getUserBasicProfile() {
        return userBasicProfile;
    }

    public void setUserBasicProfile(UserBasicProfileModel userBasicProfile) {
        this.userBasicProfile = userBasicProfile;
    }
}
