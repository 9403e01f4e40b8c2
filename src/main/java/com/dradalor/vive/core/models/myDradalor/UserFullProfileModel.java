/*
 * Serializable wrapper around one basic profile object; the getter returns null until
 * setUserBasicProfile has been called.
 */
package com.dradalor.vive.core.models.myDradalor;

import java.io.Serializable;

public class UserFullProfileModel implements Serializable {
    private UserBasicProfileModel userBasicProfile;

    public UserBasicProfileModel getUserBasicProfile() {
        return userBasicProfile;
    }

    public void setUserBasicProfile(UserBasicProfileModel userBasicProfile) {
        this.userBasicProfile = userBasicProfile;
    }
}
