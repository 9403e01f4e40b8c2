/*
 * Stores one project as a database row: the first constructor flattens a ProjectModel into string
 * and flag columns, including the three opt-out fields, and toModel rebuilds a ProjectModel from
 * them together with its location, handoff status, hubs, contact infos, handoff details and
 * invitations. Those related rows are loaded lazily through the DaoSession passed to
 * __setDaoSession, which also supplies the DAO behind delete, refresh and update; each relation
 * getter and those three methods throw DaoException while no session is set. Because toModel reads
 * each relation through its getter, converting an entity that has no session can throw as well.
 * The static setCurrentSystemByHref moves the IsCurrentSystem flag to the row with a given href
 * and clears it on the row that held it.
 */
package com.dradalor.vive.data.db.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.OptOutModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.InvitationModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class ProjectEntity extends BaseEntity<ProjectModel> {
    /**
     * Local row key; each to-many getter queries its child rows by this value, unlike refId, which
     * carries the model's own id.
     */
    private Long id;
    /**
     * Holds ProjectModel.getId(), and toModel writes it back with setId, so the model id
     * round-trips through this column rather than through id.
     */
    private String refId;
    private String href;
    private String eTag;
    /**
     * Filled from the model's sync status via toString and turned back with SyncStatus.valueOf in
     * toModel, so it must hold a constant's name; a null or a name that matches no constant makes
     * toModel throw.
     */
    private String syncStatus;
    private String name;
    private String organization;
    private String description;
    private String clientAgent;
    private String createdBy;
    private String createdAt;
    private String modifiedBy;
    private String modifiedAt;
    private String jobType;
    private String jobNumber;
    private String hubListHref;
    private String contactInfoListHref;
    private String isAccessed;
    /**
     * requestedBy, requestedAt and deleteOn are the OptOutModel fields flattened into this row;
     * they stay null when the source model had no opt-out.
     */
    private String requestedBy;
    private String requestedAt;
    private String deleteOn;
    /**
     * Neither conversion reads or writes guid; only the column constructor and its setter fill it.
     */
    private String guid;

    /**
     * Primitive flags, so a row built with the no-argument constructor reads false for both until
     * they are set.
     */
    private boolean isOptOut;
    private boolean isChildUpdated;

    /**
     * locationId is the stored column; location caches the entity loaded for it, and
     * location__resolvedKey records which id that cache belongs to.
     */
    private Long locationId;
    private LocationEntity location;
    /**
     * setCurrentSystemByHref only ever writes true or null here: clearing the flag sets null, not
     * false.
     */
    private Boolean isCurrentSystem;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient ProjectEntityDao myDao;

    private Long handoffStatusId;
    private HandoffStatusEntity handoffStatus;
    /**
     * Id that handoffStatus was loaded for; null means not yet resolved, and any mismatch with
     * handoffStatusId forces a reload.
     */
    private transient Long handoffStatus__resolvedKey;

    /**
     * Each to-many list is null until first read and again after its reset method; an empty query
     * result is kept as an empty list and is not queried again.
     */
    private List<HandOffDetailEntity> handOffDetailEntityList;

    private List<InvitationEntity> invitationEntityList;

    private List<HubEntity> hubList;

    private List<ContactInfoEntity> contactInfoList;

    private Long deviceCreationDate;

    /**
     * Builds a row from a model; guid, isCurrentSystem and the relation objects are left unset, so
     * the relation lists load from the database on first read instead of being copied from the
     * model.
     */
    public ProjectEntity(Long id, Long locationId, Long handoffStatusId, ProjectModel projectModel) {
        this.id = id;
        this.refId = projectModel.getId();
        this.href = projectModel.getHref();
        this.name = projectModel.getName();
        this.organization = projectModel.getOrganization();
        this.description = projectModel.getDescription();
        this.clientAgent = projectModel.getClientAgent();
        this.createdBy = projectModel.getCreatedBy();
        this.createdAt = projectModel.getCreatedAt();
        this.modifiedBy = projectModel.getModifiedBy();
        this.modifiedAt = projectModel.getModifiedAt();
        this.jobType = projectModel.getJobType();
        this.jobNumber = projectModel.getJobNumber();
        this.hubListHref = projectModel.getHubListHref();
        this.contactInfoListHref = projectModel.getContactInfoListHref();
        this.eTag = projectModel.getETag();
        this.locationId = locationId;
        this.handoffStatusId = handoffStatusId;
        // toString is called on the model's status, so a model without a sync status throws
        // NullPointerException here.
        this.syncStatus = projectModel.getSyncStatus().toString();
        this.deviceCreationDate = projectModel.getDeviceCreationDate();
        this.isOptOut = projectModel.getIsOptOut();
        this.isChildUpdated = projectModel.getIsChildUpdated();
        this.isAccessed = projectModel.getIsAccessed();
        // With no opt-out on the model, the three opt-out columns stay null.
        if (projectModel.getOptOut() != null) {
            this.requestedBy = projectModel.getOptOut().getRequestedBy();
            this.requestedAt = projectModel.getOptOut().getRequestedAt();
            this.deleteOn = projectModel.getOptOut().getDeleteOn();
        }
    }

    public ProjectEntity() {
    }

    /**
     * Sets every column directly; the relation objects stay unset, so getLocation and
     * getHandoffStatus load by the given ids on their first call.
     */
    public ProjectEntity(Long id, String refId, String eTag, String syncStatus, String name,
                         String organization, String description, String href, String clientAgent,
                         String createdBy, String createdAt, String modifiedBy, String modifiedAt,
                         String jobType, String jobNumber, String hubListHref,
                         String contactInfoListHref, String guid, Long deviceCreationDate,
                         boolean isOptOut, boolean isChildUpdated, String requestedBy,
                         String requestedAt, String deleteOn, String isAccessed, Long locationId,
                         Long handoffStatusId, Boolean isCurrentSystem) {
        this.id = id;
        this.refId = refId;
        this.eTag = eTag;
        this.syncStatus = syncStatus;
        this.name = name;
        this.organization = organization;
        this.description = description;
        this.href = href;
        this.clientAgent = clientAgent;
        this.createdBy = createdBy;
        this.createdAt = createdAt;
        this.modifiedBy = modifiedBy;
        this.modifiedAt = modifiedAt;
        this.jobType = jobType;
        this.jobNumber = jobNumber;
        this.hubListHref = hubListHref;
        this.contactInfoListHref = contactInfoListHref;
        this.guid = guid;
        this.deviceCreationDate = deviceCreationDate;
        this.isOptOut = isOptOut;
        this.isChildUpdated = isChildUpdated;
        this.requestedBy = requestedBy;
        this.requestedAt = requestedAt;
        this.deleteOn = deleteOn;
        this.isAccessed = isAccessed;
        this.locationId = locationId;
        this.handoffStatusId = handoffStatusId;
        this.isCurrentSystem = isCurrentSystem;
    }

    /**
     * Each relation getter called here may query the database or throw DaoException when no
     * session is set; the model returned is a new object, so changing it does not change this row.
     */
    @Override
    public ProjectModel toModel() {
        ProjectModel projectModel = new ProjectModel();
        projectModel.setId(getRefId());
        projectModel.setName(getName());
        projectModel.setOrganization(getOrganization());
        projectModel.setDescription(getDescription());
        projectModel.setHref(getHref());
        projectModel.setETag(getETag());
        projectModel.setClientAgent(getClientAgent());
        projectModel.setCreatedBy(getCreatedBy());
        projectModel.setCreatedAt(getCreatedAt());
        projectModel.setModifiedBy(getModifiedBy());
        projectModel.setModifiedAt(getModifiedAt());
        projectModel.setJobType(getJobType());
        projectModel.setJobNumber(getJobNumber());
        projectModel.setIsOptOut(getIsOptOut());
        projectModel.setIsChildUpdated(getIsChildUpdated());
        projectModel.setDeviceCreationDate(getDeviceCreationDate());
        projectModel.setSyncStatus(SyncStatus.valueOf(getSyncStatus()));
        projectModel.setIsAccessed(getIsAccessed());
        // getHubList loads the hubs on first use, so this check only skips the list when the
        // getter itself returns null.
        if (getHubList() != null) {
            List<HubModel> hubModelList = new ArrayList<>();
            for (HubEntity hubEntity : getHubList()) {
                hubModelList.add(hubEntity.toModel());
            }
            projectModel.setHubList(hubModelList);
        }
        if (getLocation() != null) {
            projectModel.setLocation(getLocation().toModel());
        }
        if (getHandoffStatus() != null) {
            projectModel.setHandoffStatusModel(getHandoffStatus().toModel());
        }
        if (getContactInfoList() != null) {
            List<ContactInfoModel> contactInfoModelList = new ArrayList<>();
            for (ContactInfoEntity contactInfoEntity : getContactInfoList()) {
                contactInfoModelList.add(contactInfoEntity.toModel());
            }
            projectModel.setContactInfoList(contactInfoModelList);
        }
        if (getHandOffDetailEntityList() != null) {
            List<HandOffDetailModel> list = new ArrayList<>();
            for (HandOffDetailEntity handOffDetailEntity : getHandOffDetailEntityList()) {
                HandOffDetailModel handOffDetailModel = handOffDetailEntity.toModel();
                // Each detail model points back at the model being built, so the two reference
                // each other; the back-reference is the same object this method returns.
                handOffDetailModel.setProject(projectModel);
                list.add(handOffDetailModel);
            }
            projectModel.setHandOffDetailModelList(list);
        }
        if (getInvitationEntityList() != null) {
            List<InvitationModel> list = new ArrayList<>();
            for (InvitationEntity invitationEntity : getInvitationEntityList()) {
                list.add(invitationEntity.toModel());
            }
            projectModel.setInvitationModelList(list);
        }
        // An OptOutModel is attached every time, even when all three columns are null, so a model
        // saved without an opt-out comes back with an empty one rather than null.
        OptOutModel optOutModel = new OptOutModel();
        optOutModel.setRequestedBy(getRequestedBy());
        optOutModel.setRequestedAt(getRequestedAt());
        optOutModel.setDeleteOn(getDeleteOn());
        projectModel.setOptOut(optOutModel);
        return projectModel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRefId() {
        return this.refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getETag() {
        return this.eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHref() {
        return this.href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getClientAgent() {
        return this.clientAgent;
    }

    public void setClientAgent(String clientAgent) {
        this.clientAgent = clientAgent;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getModifiedBy() {
        return this.modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedAt() {
        return this.modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getJobType() {
        return this.jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobNumber() {
        return this.jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getHubListHref() {
        return this.hubListHref;
    }

    public void setHubListHref(String hubListHref) {
        this.hubListHref = hubListHref;
    }

    public String getContactInfoListHref() {
        return this.contactInfoListHref;
    }

    public void setContactInfoListHref(String contactInfoListHref) {
        this.contactInfoListHref = contactInfoListHref;
    }

    public boolean getIsOptOut() {
        return this.isOptOut;
    }

    public void setIsOptOut(boolean isOptOut) {
        this.isOptOut = isOptOut;
    }

    public Long getLocationId() {
        return this.locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public Long getHandoffStatusId() {
        return this.handoffStatusId;
    }

    public void setHandoffStatusId(Long handoffStatusId) {
        this.handoffStatusId = handoffStatusId;
    }

    public Long getDeviceCreationDate() {
        return this.deviceCreationDate;
    }

    public void setDeviceCreationDate(Long deviceCreationDate) {
        this.deviceCreationDate = deviceCreationDate;
    }

    public String getRequestedBy() {
        return this.requestedBy;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public String getRequestedAt() {
        return this.requestedAt;
    }

    public void setRequestedAt(String requestedAt) {
        this.requestedAt = requestedAt;
    }

    public String getDeleteOn() {
        return this.deleteOn;
    }

    public void setDeleteOn(String deleteOn) {
        this.deleteOn = deleteOn;
    }

    /**
     * Transient, so it is never stored; null means location has not been resolved for any id yet.
     */
    private transient Long location__resolvedKey;

    /**
     * To-one relationship, resolved on first access.
     */
    public LocationEntity getLocation() {
        // Example: with locationId 5 and location__resolvedKey 5 the cached entity is returned;
        // after setLocationId(7) the keys differ and entity 7 is loaded. A null locationId never
        // counts as resolved, because a null resolved key means unresolved, so every such call
        // goes to the DAO.
        Long __key = this.locationId;
        if (location__resolvedKey == null || !location__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LocationEntityDao targetDao = daoSession.getLocationEntityDao();
            // The load runs outside the lock; only the cache pair is written under it, so location
            // and its key always change together.
            LocationEntity locationEntityNew = targetDao.load(__key);
            synchronized (this) {
                location = locationEntityNew;
                location__resolvedKey = __key;
            }
        }
        return location;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setLocation(LocationEntity location) {
        synchronized (this) {
            this.location = location;
            // The id is taken from the entity passed in, so an entity without an id leaves
            // locationId null.
            locationId = location == null ? null : location.getId();
            // Marking the key resolved keeps the next getLocation from replacing the entity just
            // set.
            location__resolvedKey = locationId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public HandoffStatusEntity getHandoffStatus() {
        // Same key comparison as getLocation, applied to handoffStatusId.
        Long handoffStatusId = this.handoffStatusId;
        if (handoffStatus__resolvedKey == null
                || !handoffStatus__resolvedKey.equals(handoffStatusId)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HandoffStatusEntityDao targetDao = daoSession.getHandoffStatusEntityDao();
            HandoffStatusEntity handoffStatusNew = targetDao
                    .load(handoffStatusId);
            synchronized (this) {
                handoffStatus = handoffStatusNew;
                handoffStatus__resolvedKey = handoffStatusId;
            }
        }
        return handoffStatus;
    }

    /**
     * Makes the project with the given href the only one flagged as current system. The old flag
     * is cleared and saved before the new one is set, so the unique() lookup on IsCurrentSystem
     * never sees two rows. A DaoException from either lookup is logged and swallowed before any
     * flag changes, so the old current system stays.
     */
    public static void setCurrentSystemByHref(@NonNull String selectedHref, DaoSession daoSession) {
        ViveLog.i(ProjectEntity.class.getSimpleName(), "Project HREF : " + selectedHref);
        // This check sits outside the try block, so a missing session throws to the caller instead
        // of being logged.
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        try {
            // uniqueOrThrow() throws if no project has this href or if several do, before the old
            // flag is touched.
            ProjectEntity projectEntity = daoSession.getProjectEntityDao().queryBuilder()
                    .where(ProjectEntityDao.Properties.Href.eq(selectedHref)).uniqueOrThrow();

            // unique() returns null when no row is flagged and throws DaoException when more than
            // one is, which lands in the catch below.
            ProjectEntity removeSelectedProject = daoSession.getProjectEntityDao().queryBuilder()
                    .where(ProjectEntityDao.Properties.IsCurrentSystem.eq(true)).unique();

            if (removeSelectedProject != null) {
                //Clear the current system flag
                removeSelectedProject.setIsCurrentSystem(null);
                daoSession.getProjectEntityDao().update(removeSelectedProject);
            }

            // If the chosen project was already current, its row is first cleared above and then
            // set again here, so it ends flagged.
            projectEntity.setIsCurrentSystem(true);
            daoSession.getProjectEntityDao().update(projectEntity);
            // Clears the session's cached entities, so later loads read the updated flags from the
            // database instead of returning instances cached before this change.
            daoSession.clear();
        } catch (DaoException daoException) {
            ViveLog.e(ProjectEntity.class.getSimpleName(), "Exception getting project by href: " + selectedHref + " exception: " + daoException.toString());
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setHandoffStatus(HandoffStatusEntity handoffStatus) {
        synchronized (this) {
            this.handoffStatus = handoffStatus;
            // Same rule as setLocation: the id comes from the given entity and is marked resolved
            // at once.
            handoffStatusId = handoffStatus == null ? null : handoffStatus.getId();
            handoffStatus__resolvedKey = handoffStatusId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<HandOffDetailEntity> getHandOffDetailEntityList() {
        // Null means not loaded yet; the query by this row's id runs outside the lock.
        if (handOffDetailEntityList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HandOffDetailEntityDao targetDao = daoSession.getHandOffDetailEntityDao();
            List<HandOffDetailEntity> handOffDetailEntityListNew = targetDao
                    ._queryProjectEntity_HandOffDetailEntityList(id);
            synchronized (this) {
                // Checked again under the lock: if another thread filled the list meanwhile, its
                // list is kept and this result is dropped, so all callers share one list.
                if (handOffDetailEntityList == null) {
                    handOffDetailEntityList = handOffDetailEntityListNew;
                }
            }
        }
        return handOffDetailEntityList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetHandOffDetailEntityList() {
        // Call this after child rows change in the database; a list already returned to a caller
        // is left as it is.
        handOffDetailEntityList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<InvitationEntity> getInvitationEntityList() {
        // Same lazy, double-checked load as getHandOffDetailEntityList, keyed by this row's id.
        if (invitationEntityList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InvitationEntityDao targetDao = daoSession.getInvitationEntityDao();
            List<InvitationEntity> invitationEntityListNew = targetDao
                    ._queryProjectEntity_InvitationEntityList(id);
            synchronized (this) {
                if (invitationEntityList == null) {
                    invitationEntityList = invitationEntityListNew;
                }
            }
        }
        return invitationEntityList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetInvitationEntityList() {
        invitationEntityList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<HubEntity> getHubList() {
        // Same lazy, double-checked load, returning the hubs whose foreign key matches this row's
        // id.
        if (hubList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HubEntityDao targetDao = daoSession.getHubEntityDao();
            List<HubEntity> hubListNew = targetDao._queryProjectEntity_HubList(id);
            synchronized (this) {
                if (hubList == null) {
                    hubList = hubListNew;
                }
            }
        }
        return hubList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetHubList() {
        hubList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ContactInfoEntity> getContactInfoList() {
        // Same lazy, double-checked load, returning the contact infos whose foreign key matches
        // this row's id.
        if (contactInfoList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ContactInfoEntityDao targetDao = daoSession.getContactInfoEntityDao();
            List<ContactInfoEntity> contactInfoListNew = targetDao
                    ._queryProjectEntity_ContactInfoList(id);
            synchronized (this) {
                if (contactInfoList == null) {
                    contactInfoList = contactInfoListNew;
                }
            }
        }
        return contactInfoList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetContactInfoList() {
        contactInfoList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only through __setDaoSession, so a row built with either constructor has
        // none until a session is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Same attachment rule as delete; refresh overwrites this object's fields from its stored
        // row.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Same attachment rule as delete; update writes every column of this object to its row.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public boolean getIsChildUpdated() {
        return isChildUpdated;
    }

    public void setIsChildUpdated(boolean childUpdated) {
        isChildUpdated = childUpdated;
    }

    public String getIsAccessed() {
        return isAccessed;
    }

    public void setIsAccessed(String isAccessed) {
        this.isAccessed = isAccessed;
    }

    /**
     * Returns null, not false, once setCurrentSystemByHref has cleared the flag on this row.
     */
    public Boolean getIsCurrentSystem() {
        return isCurrentSystem;
    }

    public void setIsCurrentSystem(@Nullable Boolean currentSystem) {
        isCurrentSystem = currentSystem;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches both the relation lookups and delete, refresh and update, which
        // then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProjectEntityDao() : null;
    }

}
