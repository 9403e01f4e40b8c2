/*
 * Holds one stored snapshot of a hub: its descriptive strings, the row id of the hub it belongs to
 * and the id of a separate archive row. The model constructor copies a SnapshotModel's fields and
 * takes both foreign keys from the caller, while toModel copies the fields back and also converts
 * the archive. The archive is loaded through the DaoSession that SnapshotEntityDao attaches after
 * a load or insert. It is cached together with the key it was loaded for, so changing archiveId
 * makes the next getArchive load it again.
 */
package com.dradalor.vive.data.db.dao;

import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.SnapshotModel;

import org.greenrobot.greendao.DaoException;

/**
 * Row for a snapshot (backup) of a hub; its archive is a separate row, resolved lazily through the
 * attached session. The sync status is stored as the SyncStatus constant name.
 */
public class SnapshotEntity extends BaseEntity<SnapshotModel> {

    private Long id;
    /**
     * The snapshot's own id from the model, kept apart from the local row key in id.
     */
    private String refId;
    private String name;
    private String description;
    private String href;
    private String clientAgent;
    private String createdBy;
    private String createdAt;
    private String toolVersion;
    private String snapshotListHref;
    private String eTag;
    /**
     * Holds a SyncStatus constant name or null; toModel parses it with valueOf, so any other
     * string makes toModel throw IllegalArgumentException.
     */
    private String syncStatus;
    private String downloadedAt;
    private String backupContext;
    /**
     * Row id of the owning hub; a hub's snapshot list is found by querying on this column.
     */
    private Long hubId;
    private Long archiveId;

    /** To-one relationship, resolved on first access. */
    private ArchiveEntity archive;

    /**
     * The archiveId value that archive was loaded for; when it differs from archiveId, the cached
     * archive is stale. It has no column in the table.
     */
    private transient Long archive__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * The archive is not copied, only its key: the caller inserts the archive row first.
     */
    public SnapshotEntity(Long id, Long hubId, Long archiveId, SnapshotModel model) {
        this.id = id;
        this.refId = model.getId();
        this.name = model.getName();
        this.description = model.getDescription();
        this.href = model.getHref();
        this.clientAgent = model.getClientAgent();
        this.createdBy = model.getCreatedBy();
        this.createdAt = model.getCreatedAt();
        this.toolVersion = model.getToolVersion();
        this.snapshotListHref = model.getSnapshotListHref();
        this.eTag = model.getETag();
        // Stores the enum's string form so that toModel can map it back with valueOf; a null
        // status stays null.
        this.syncStatus = model.getSyncStatus() != null ? model.getSyncStatus().toString() : null;
        this.downloadedAt = model.getDownloadedAt();
        this.backupContext = model.getBackupContext();
        this.hubId = hubId;
        this.archiveId = archiveId;
    }

    /**
     * Used by SnapshotEntityDao.readEntity with values read straight from the cursor, in column
     * order.
     */
    public SnapshotEntity(Long id, String refId, String name, String description, String href, String clientAgent, String createdBy, String createdAt, String toolVersion, String snapshotListHref, String eTag, String syncStatus, String downloadedAt, String backupContext, Long hubId, Long archiveId) {
        this.id = id;
        this.refId = refId;
        this.name = name;
        this.description = description;
        this.href = href;
        this.clientAgent = clientAgent;
        this.createdBy = createdBy;
        this.createdAt = createdAt;
        this.toolVersion = toolVersion;
        this.snapshotListHref = snapshotListHref;
        this.eTag = eTag;
        this.syncStatus = syncStatus;
        this.downloadedAt = downloadedAt;
        this.backupContext = backupContext;
        this.hubId = hubId;
        this.archiveId = archiveId;
    }

    public SnapshotEntity() {
    }

    @Override
    public SnapshotModel toModel() {
        SnapshotModel model = new SnapshotModel();
        // refId, not the row key, becomes the model's id, which reverses what the model
        // constructor does.
        model.setId(getRefId());
        model.setName(getName());
        model.setDescription(getDescription());
        model.setHref(getHref());
        model.setClientAgent(getClientAgent());
        model.setCreatedBy(getCreatedBy());
        model.setCreatedAt(getCreatedAt());
        model.setToolVersion(getToolVersion());
        model.setSnapshotListHref(getSnapshotListHref());
        model.setETag(getETag());
        model.setSyncStatus(syncStatus != null ? SyncStatus.valueOf(syncStatus) : null);
        model.setDownloadedAt(getDownloadedAt());
        model.setBackupContext(getBackupContext());
        // Needs an attached session; a snapshot stored without an archive keeps a null archive.
        if (getArchive() != null) {
            model.setArchive(getArchive().toModel());
        }
        return model;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getClientAgent() {
        return clientAgent;
    }

    public void setClientAgent(String clientAgent) {
        this.clientAgent = clientAgent;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getToolVersion() {
        return toolVersion;
    }

    public void setToolVersion(String toolVersion) {
        this.toolVersion = toolVersion;
    }

    public String getSnapshotListHref() {
        return snapshotListHref;
    }

    public void setSnapshotListHref(String snapshotListHref) {
        this.snapshotListHref = snapshotListHref;
    }

    public String getETag() {
        return eTag;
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

    public String getDownloadedAt() {
        return downloadedAt;
    }

    public void setDownloadedAt(String downloadedAt) {
        this.downloadedAt = downloadedAt;
    }

    public String getBackupContext() {
        return backupContext;
    }

    public void setBackupContext(String backupContext) {
        this.backupContext = backupContext;
    }

    public Long getHubId() {
        return hubId;
    }

    public void setHubId(Long hubId) {
        this.hubId = hubId;
    }

    public Long getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(Long archiveId) {
        this.archiveId = archiveId;
    }

    /** To-one relationship, resolved on first access. */
    public ArchiveEntity getArchive() {
        // Compares the wanted key with the key the cached archive belongs to; on the first call,
        // or after setArchiveId, the two differ and the archive is loaded again. When archiveId is
        // null the resolved key stays null as well, so every call repeats the lookup.
        Long __key = this.archiveId;
        if (archive__resolvedKey == null || !archive__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // A row created with new, rather than loaded or inserted by the DAO, has no session,
            // so resolving the archive fails here.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ArchiveEntityDao targetDao = daoSession.getArchiveEntityDao();
            ArchiveEntity archiveNew = targetDao.load(__key);
            // The object and its key are set together under the lock, so another thread never sees
            // a new archive paired with an old key.
            synchronized (this) {
                archive = archiveNew;
                archive__resolvedKey = __key;
            }
        }
        return archive;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Set by SnapshotEntityDao.attachEntity; without it, getArchive and therefore toModel
        // throw.
        this.daoSession = daoSession;
    }

}
