/*
 * Holds one hand-off detail row and converts it to a HandOffDetailModel, loading its related
 * installer, reply-to and contact entities lazily through the DaoSession attached by
 * __setDaoSession. The to-one getters cache the loaded entity together with the foreign key it was
 * loaded for, and load again when that key changes. The contact list is cached until resetUsers.
 * Without an attached session, delete, refresh, update and any relation getter that must load
 * throw DaoException.
 */
package com.dradalor.vive.data.db.dao;

import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class HandOffDetailEntity  extends BaseEntity<HandOffDetailModel> {

    private Long id;

    private String href;

    private String createdAt;

    private String createdBy;

    private String status;

    private Long replyToId;

    private Long installerId;

    private Long projectId;

    /** To-one relationship, resolved on first access. */
    private InstallerEntity installer;

    /** To-one relationship, resolved on first access. */
    private ReplyToEntity replyTo;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<ContactEntity> users;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient HandOffDetailEntityDao myDao;

    /**
     * Key the cached installer was loaded for. If installerId differs, for example after
     * setInstallerId changes 4 to 7, the next getInstaller loads row 7. When this is null,
     * including whenever installerId is null, every call loads again.
     */
    private transient Long installer__resolvedKey;

    private transient Long replyTo__resolvedKey;


    /**
     * Takes id and the three foreign keys from the arguments and href, creation fields and status
     * from the model; users are not copied from the model. Parameter order here is projectId then
     * replyToId, unlike the other constructor.
     */
    public HandOffDetailEntity(Long id, Long projectId, Long replyToId, Long installerId, HandOffDetailModel model) {
        this.id = id;
        this.href = model.getHandoffRequestHref();
        this.createdAt = model.getCreatedAt();
        this.createdBy = model.getCreatedBy();
        this.status = model.getStatus();
        this.replyToId = replyToId;
        this.projectId = projectId;
        this.installerId = installerId;
    }

    /**
     * Field-by-field form whose order is replyToId, projectId, installerId; mixing up the two
     * constructors' orders would silently swap keys.
     */
    public HandOffDetailEntity(Long id, String href, String createdAt, String createdBy, String status, Long replyToId, Long projectId, Long installerId) {
        this.id = id;
        this.href = href;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        this.status = status;
        this.replyToId = replyToId;
        this.projectId = projectId;
        this.installerId = installerId;
    }

    public HandOffDetailEntity() {
    }

    @Override
    public HandOffDetailModel toModel() {
        HandOffDetailModel handOffDetailModel = new HandOffDetailModel();
        handOffDetailModel.setCreatedAt(getCreatedAt());
        handOffDetailModel.setCreatedBy(getCreatedBy());
        handOffDetailModel.setStatus(getStatus());
        handOffDetailModel.setReplyTo(getReplyTo().toModel());
        handOffDetailModel.setInstaller(getInstaller().toModel());
        List<ContactModel> users = new ArrayList<>();
        for (ContactEntity user : getUsers()) {
            users.add(user.toModel());
        }
        handOffDetailModel.setUsers(users);
        return handOffDetailModel;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    /** To-one relationship, resolved on first access. */
    public ReplyToEntity getReplyTo() {
        // Reads the key once, so the entity loaded and the key recorded below are the same value
        // even if replyToId changes meanwhile.
        Long __key = this.replyToId;
        if (replyTo__resolvedKey == null || !replyTo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }            ReplyToEntityDao targetDao = daoSession.getReplyToEntityDao();
            // The load runs outside the lock; two threads may both load, and whichever enters the
            // block last wins.
            ReplyToEntity replyToNew = targetDao.load(__key);
            // Entity and key are stored together under the lock so they always match each other.
            synchronized (this) {
                replyTo = replyToNew;
            	replyTo__resolvedKey = __key;
            }
        }
        return replyTo;
    }

    public void setReplyTo(ReplyToEntity replyTo) {
        synchronized (this) {
            this.replyTo = replyTo;
            // Takes the key from the target's id and marks it resolved, so the next getReplyTo
            // returns this object without a lookup. A target with a null id leaves both keys null,
            // so the next get loads again and replaces it.
            replyToId = replyTo == null ? null : replyTo.getId();
            replyTo__resolvedKey = replyToId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public InstallerEntity getInstaller() {
        Long __key = this.installerId;
        if (installer__resolvedKey == null || !installer__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }            InstallerEntityDao targetDao = daoSession.getInstallerEntityDao();
            InstallerEntity installerNew = targetDao.load(__key);
            synchronized (this) {
                installer = installerNew;
            	installer__resolvedKey = __key;
            }
        }
        return installer;
    }

    public void setInstaller(InstallerEntity installer) {
        synchronized (this) {
            this.installer = installer;
            installerId = installer == null ? null : installer.getId();
            installer__resolvedKey = installerId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ContactEntity> getUsers() {
        // Unlike the to-one getters there is no key check: once loaded, the list stays until
        // resetUsers, even if contacts change in the database.
        if (users == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ContactEntityDao targetDao = daoSession.getContactEntityDao();
            // Queries by this entity's own id, so an entity with a null id passes null.
            List<ContactEntity> usersNew = targetDao._queryHandOffDetailEntity_Users(id);
            synchronized (this) {
                // Rechecked under the lock so that a list already stored by a racing thread is
                // kept and this thread's result is dropped.
                if(users == null) {
                    users = usersNew;
                }
            }
        }
        return users;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetUsers() {
        // Clears only the cache; the next getUsers queries again.
        users = null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Read into a local once, so the null check and the call below use the same DAO even if
        // the session is detached meanwhile.
        AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        myDao.refresh(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        myDao.update(this);
    }

    public Long getReplyToId() {
        return replyToId;
    }

    public void setReplyToId(Long replyToId) {
        this.replyToId = replyToId;
    }

    public Long getInstallerId() {
        return installerId;
    }

    public void setInstallerId(Long installerId) {
        this.installerId = installerId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /** Attaches this entity to a session, or detaches it when given null. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches: myDao becomes null too, so delete, refresh and update throw, and
        // relation getters throw unless their cached value is still valid.
        myDao = daoSession != null ? daoSession.getHandOffDetailEntityDao() : null;
    }

}
