/*
 * Stores a user as a key plus an email address and turns it back into a UserModel through toModel.
 */
package com.dradalor.vive.data.db.dao;

import com.dradalor.vive.core.models.vive.UserModel;

/**
 * Row for a user known on this device; the email is the lookup key.
 */
public class UserEntity extends BaseEntity<UserModel> {

    private Long id;
    private String emailId;

    /**
     * Only the email is taken from the model, so nothing else the model carries is stored.
     */
    public UserEntity(Long id, UserModel model) {
        this.id = id;
        this.emailId = model.getEmailId();
    }

    public UserEntity(Long id, String emailId) {
        this.id = id;
        this.emailId = emailId;
    }

    public UserEntity() {
    }

    @Override
    public UserModel toModel() {
        // The id is not copied, so the returned model carries only the email.
        UserModel userModel = new UserModel();
        userModel.setEmailId(getEmailId());
        return userModel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

}
