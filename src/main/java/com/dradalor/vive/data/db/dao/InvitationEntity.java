/*
 * Stores a project invitation as a row and rebuilds an InvitationModel from it, together with its
 * users. The three-argument constructor copies the scalar fields from the model. The user list is
 * read on demand from the contact table, through the DaoSession that InvitationEntityDao attaches
 * on load or insert. Because toModel walks getUsers, it needs either an attached session or a list
 * that is already loaded.
 */
package com.dradalor.vive.data.db.dao;

import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.InvitationModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Row for an invitation of programmers to a project; its users are contact rows that point back
 * here, loaded lazily through the attached session.
 */
public class InvitationEntity extends BaseEntity<InvitationModel> {

    private Long id;
    private String href;
    private String createdAt;
    private String createdBy;
    /**
     * Key of the owning project row, supplied by the caller rather than the model. The
     * project-side relation query in InvitationEntityDao matches on this value.
     */
    private Long projectId;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<ContactEntity> users;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * The model's users are not copied: each is stored as a contact row keyed by this row's id.
     */
    public InvitationEntity(Long id, Long projectId, InvitationModel model) {
        this.id = id;
        this.href = model.getHref();
        this.createdAt = model.getCreatedAt();
        this.createdBy = model.getCreatedBy();
        this.projectId = projectId;
    }

    public InvitationEntity(Long id, String href, String createdAt, String createdBy, Long projectId) {
        this.id = id;
        this.href = href;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        this.projectId = projectId;
    }

    public InvitationEntity() {
    }

    @Override
    public InvitationModel toModel() {
        InvitationModel invitationModel = new InvitationModel();
        invitationModel.setHref(getHref());
        invitationModel.setCreatedAt(getCreatedAt());
        invitationModel.setCreatedBy(getCreatedBy());
        List<ContactModel> users = new ArrayList<>();
        // Throws DaoException when the entity is detached and its users have not been loaded yet.
        for (ContactEntity user : getUsers()) {
            users.add(user.toModel());
        }
        invitationModel.setUsers(users);
        return invitationModel;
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

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ContactEntity> getUsers() {
        // The query runs outside the lock, so two threads may both run it. Only the first result
        // is stored, and every later call returns that same list.
        if (users == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ContactEntityDao targetDao = daoSession.getContactEntityDao();
            // Uses this row's current id, so the cached result reflects the contacts stored under
            // that id at the time of the first call.
            List<ContactEntity> usersNew = targetDao._queryInvitationEntity_Users(id);
            synchronized (this) {
                if(users == null) {
                    users = usersNew;
                }
            }
        }
        return users;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetUsers() {
        // Clearing under the same lock as the assignment in getUsers means the next getUsers call
        // queries the database again and picks up contacts added since the first load.
        users = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
