/*
 * Extends UserFullProfileModel and keeps its inherited basic profile in step with the nested data
 * through setData.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Profile of the signed-in user. Some callers read the basic profile from data, others from this
 * model itself, so both carry the same profile.
 */
public class UserProfileResponseModel extends UserFullProfileModel {

    private UserFullProfileModel data;

    public UserFullProfileModel getData() {
        return data;
    }

    public void setData(UserFullProfileModel data) {
        this.data = data;
        // Passing null data clears the inherited profile too. Calling setUserBasicProfile alone
        // leaves data unchanged.
        setUserBasicProfile(data == null ? null : data.getUserBasicProfile());
    }
}
