/*
 * Stores and reads users in the greenDAO user table, turning UserEntity rows into UserModel
 * objects and back. Lookups, update and delete all match on the email id, except getById, which
 * matches on the key. Every lookup goes through unique(), so each call reads or changes at most
 * one row.
 */
package com.dradalor.vive.data.db.myDradalor.providers;

import com.dradalor.vive.core.interfaces.user.IUserDBProvider;
import com.dradalor.vive.core.models.vive.UserModel;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.data.db.dao.UserEntity;
import com.dradalor.vive.data.db.dao.UserEntityDao;

import javax.inject.Inject;

public class UserDBProvider implements IUserDBProvider {

    private DaoSession mDaoSession;

    @Inject
    public UserDBProvider(DaoSession daoSession) {
        this.mDaoSession = daoSession;
    }

    @Override
    public UserModel getByEmailId(String emailId) {
        // unique() returns null when no row matches, so an unknown email yields null; it
        // also throws when more than one row matches.
        UserEntity entity = mDaoSession.getUserEntityDao().queryBuilder()
                .where(UserEntityDao.Properties.EmailId.eq(emailId)).unique();
        return entity != null ? entity.toModel() : null;
    }

    @Override
    public UserModel getById(String userId) {
        UserEntity entity = mDaoSession.getUserEntityDao().queryBuilder()
                .where(UserEntityDao.Properties.Id.eq(userId)).unique();
        return entity != null ? entity.toModel() : null;
    }

    /**
     * Passing a null id lets the database assign the key, and the returned Long is the new row id.
     */
    @Override
    public Long add(UserModel userModel){
        return mDaoSession.getUserEntityDao().insert(new UserEntity(null, userModel));
    }

    @Override
    public UserModel update(UserModel userModel) {
        // The row is found by the model's email id and rewritten under its existing id. When no
        // row matches, nothing is written, but the given model is still returned.
        UserEntity existingEntity = mDaoSession.getUserEntityDao().queryBuilder()
                .where(UserEntityDao.Properties.EmailId.eq(userModel.getEmailId())).unique();

        if(existingEntity != null) {
            mDaoSession.getUserEntityDao().update(new UserEntity(existingEntity.getId(), userModel));
        }

        return userModel;
    }

    @Override
    public void delete(String emailId) {
        UserEntity existingEntity = mDaoSession.getUserEntityDao().queryBuilder()
                .where(UserEntityDao.Properties.EmailId.eq(emailId)).unique();

        // An unknown email id deletes nothing.
        if(existingEntity != null) {
            mDaoSession.getUserEntityDao().delete(existingEntity);
        }
    }
}
