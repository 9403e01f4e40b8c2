/*
 * Declares local user storage: add returns a Long, and the lookups fetch UserModel values by email
 * or href.
 */
package com.dradalor.vive.core.interfaces.user;

import com.dradalor.vive.core.models.vive.UserModel;

public interface IUserDBProvider {
    Long add(final UserModel userModel);
    void delete(String userHref);
    UserModel getByEmailId(String emailId);
    UserModel getById(String href);
    UserModel update(final UserModel userModel);
}
