/*
 * Maps SnapshotEntity to the SNAPSHOT_ENTITY table with greenDAO's AbstractDao and serves the
 * snapshot list of a hub. Writes go through bindValues, which fills parameters 1 to 16 in column
 * order, and reads go through readKey and readEntity, which take the same 16 columns from a cursor
 * starting at an offset. Every entity the DAO loads or inserts passes through attachEntity, which
 * gives it this DAO's session so that its archive relation can resolve later.
 * _queryHubEntity_SnapshotList builds a HUB_ID query once and then runs a per-thread copy of it
 * for each hub id.
 */
package com.dradalor.vive.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "SNAPSHOT_ENTITY".
*/
public class SnapshotEntityDao extends AbstractDao<SnapshotEntity, Long> {

    public static final String TABLENAME = "SNAPSHOT_ENTITY";

    /**
     * Properties of entity SnapshotEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property: its flag is true and its column is _id, the row id alias.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RefId = new Property(1, String.class, "refId", false, "REF_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Href = new Property(4, String.class, "href", false, "HREF");
        public final static Property ClientAgent = new Property(5, String.class, "clientAgent", false, "CLIENT_AGENT");
        public final static Property CreatedBy = new Property(6, String.class, "createdBy", false, "CREATED_BY");
        public final static Property CreatedAt = new Property(7, String.class, "createdAt", false, "CREATED_AT");
        public final static Property ToolVersion = new Property(8, String.class, "toolVersion", false, "TOOL_VERSION");
        public final static Property SnapshotListHref = new Property(9, String.class, "snapshotListHref", false, "SNAPSHOT_LIST_HREF");
        public final static Property ETag = new Property(10, String.class, "eTag", false, "E_TAG");
        /**
         * Both the property and the column hold the SyncStatus name as text, so conditions on this
         * column compare strings.
         */
        public final static Property SyncStatus = new Property(11, String.class, "syncStatus", false, "SYNC_STATUS");
        public final static Property DownloadedAt = new Property(12, String.class, "downloadedAt", false, "DOWNLOADED_AT");
        public final static Property BackupContext = new Property(13, String.class, "backupContext", false, "BACKUP_CONTEXT");
        /**
         * The foreign keys are plain INTEGER columns; the CREATE statement declares no reference
         * constraint, so the table does not check that the hub or archive row exists.
         */
        public final static Property HubId = new Property(14, Long.class, "hubId", false, "HUB_ID");
        public final static Property ArchiveId = new Property(15, Long.class, "archiveId", false, "ARCHIVE_ID");
    }

    /**
     * Stays null when the single-argument constructor is used, in which case attachEntity hands
     * null to every entity.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then reused; it is guarded by this DAO's monitor while being created.
     */
    private Query<SnapshotEntity> hubEntity_SnapshotListQuery;

    public SnapshotEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SnapshotEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept in a DaoSession-typed field because SnapshotEntity.__setDaoSession takes a
        // DaoSession.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, CREATE TABLE IF NOT EXISTS "SNAPSHOT_ENTITY" leaves an existing
        // table and its rows alone; with false, a second call is an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A column's position is its Property ordinal; for example, ARCHIVE_ID is the 16th column,
        // ordinal 15, cursor column offset + 15 and statement parameter 16.
        db.execSQL("CREATE TABLE " + constraint + "\"SNAPSHOT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REF_ID\" TEXT," + // 1: refId
                "\"NAME\" TEXT," + // 2: name
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"HREF\" TEXT," + // 4: href
                "\"CLIENT_AGENT\" TEXT," + // 5: clientAgent
                "\"CREATED_BY\" TEXT," + // 6: createdBy
                "\"CREATED_AT\" TEXT," + // 7: createdAt
                "\"TOOL_VERSION\" TEXT," + // 8: toolVersion
                "\"SNAPSHOT_LIST_HREF\" TEXT," + // 9: snapshotListHref
                "\"E_TAG\" TEXT," + // 10: eTag
                "\"SYNC_STATUS\" TEXT," + // 11: syncStatus
                "\"DOWNLOADED_AT\" TEXT," + // 12: downloadedAt
                "\"BACKUP_CONTEXT\" TEXT," + // 13: backupContext
                "\"HUB_ID\" INTEGER," + // 14: hubId
                "\"ARCHIVE_ID\" INTEGER);"); // 15: archiveId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table along with all snapshot rows; with ifExists false, dropping a missing
        // table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SNAPSHOT_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SnapshotEntity entity) {
        // Reused statements keep their earlier bindings, so they are cleared before each entity;
        // every null field below is then skipped and therefore written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite assigns the next row id to the
            // INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(2, refId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(5, href);
        }
 
        String clientAgent = entity.getClientAgent();
        if (clientAgent != null) {
            stmt.bindString(6, clientAgent);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(7, createdBy);
        }
 
        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(8, createdAt);
        }
 
        String toolVersion = entity.getToolVersion();
        if (toolVersion != null) {
            stmt.bindString(9, toolVersion);
        }
 
        String snapshotListHref = entity.getSnapshotListHref();
        if (snapshotListHref != null) {
            stmt.bindString(10, snapshotListHref);
        }
 
        String eTag = entity.getETag();
        if (eTag != null) {
            stmt.bindString(11, eTag);
        }
 
        String syncStatus = entity.getSyncStatus();
        if (syncStatus != null) {
            // The status is stored as its string form, exactly as SnapshotEntity keeps it.
            stmt.bindString(12, syncStatus);
        }
 
        String downloadedAt = entity.getDownloadedAt();
        if (downloadedAt != null) {
            stmt.bindString(13, downloadedAt);
        }
 
        String backupContext = entity.getBackupContext();
        if (backupContext != null) {
            stmt.bindString(14, backupContext);
        }
 
        Long hubId = entity.getHubId();
        if (hubId != null) {
            // hubId and archiveId are written as keys only; this DAO never saves the archive
            // object itself.
            stmt.bindLong(15, hubId);
        }
 
        Long archiveId = entity.getArchiveId();
        if (archiveId != null) {
            stmt.bindLong(16, archiveId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SnapshotEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; a column added to
        // one must be added to the other at the same parameter index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(2, refId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(5, href);
        }
 
        String clientAgent = entity.getClientAgent();
        if (clientAgent != null) {
            stmt.bindString(6, clientAgent);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(7, createdBy);
        }
 
        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(8, createdAt);
        }
 
        String toolVersion = entity.getToolVersion();
        if (toolVersion != null) {
            stmt.bindString(9, toolVersion);
        }
 
        String snapshotListHref = entity.getSnapshotListHref();
        if (snapshotListHref != null) {
            stmt.bindString(10, snapshotListHref);
        }
 
        String eTag = entity.getETag();
        if (eTag != null) {
            stmt.bindString(11, eTag);
        }
 
        String syncStatus = entity.getSyncStatus();
        if (syncStatus != null) {
            stmt.bindString(12, syncStatus);
        }
 
        String downloadedAt = entity.getDownloadedAt();
        if (downloadedAt != null) {
            stmt.bindString(13, downloadedAt);
        }
 
        String backupContext = entity.getBackupContext();
        if (backupContext != null) {
            stmt.bindString(14, backupContext);
        }
 
        Long hubId = entity.getHubId();
        if (hubId != null) {
            stmt.bindLong(15, hubId);
        }
 
        Long archiveId = entity.getArchiveId();
        if (archiveId != null) {
            stmt.bindLong(16, archiveId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key can be read on its own, before the other fifteen columns, with a NULL column
        // mapped to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SnapshotEntity readEntity(Cursor cursor, int offset) {
        // Calls the all-fields constructor, whose parameter order matches the cursor column order;
        // the new object has no session until the DAO attaches it, so its archive cannot be
        // resolved yet.
        SnapshotEntity entity = new SnapshotEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // refId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // href
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // clientAgent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createdBy
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createdAt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // toolVersion
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // snapshotListHref
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // eTag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // syncStatus
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // downloadedAt
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // backupContext
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // hubId
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15) // archiveId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SnapshotEntity entity, int offset) {
        // Refreshes an existing object in place; the archive cache is left as it is and is
        // reloaded on the next getArchive only if the new archiveId differs from the key it was
        // loaded for.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRefId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHref(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClientAgent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreatedBy(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreatedAt(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToolVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSnapshotListHref(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setETag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSyncStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDownloadedAt(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBackupContext(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHubId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setArchiveId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SnapshotEntity entity, long rowId) {
        // Gives the inserted object the id SQLite chose, so later updates and deletes target the
        // new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SnapshotEntity entity) {
        // Accepts a null entity, returning null both for that and for an entity that has not been
        // inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SnapshotEntity entity) {
        // entity must be non-null here; a null id means the row has not been inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows updates and in-place refreshes of snapshot rows.
        return true;
    }
    
    /** Attaches every loaded or inserted entity to the session so its relations can resolve. */
    @Override
    protected final void attachEntity(SnapshotEntity entity) {
        // The base behaviour runs first; the session is then set so that SnapshotEntity.getArchive
        // can reach ArchiveEntityDao.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "snapshotList" to-many relationship of HubEntity. */
    public List<SnapshotEntity> _queryHubEntity_SnapshotList(Long hubId) {
        // Synchronizing on the DAO ensures that only one thread builds the shared query.
        synchronized (this) {
            if (hubEntity_SnapshotListQuery == null) {
                QueryBuilder<SnapshotEntity> queryBuilder = queryBuilder();
                // The null is only a placeholder: the condition becomes parameter 0, which
                // setParameter fills with the real hub id on every call.
                queryBuilder.where(Properties.HubId.eq(null));
                hubEntity_SnapshotListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting its parameter
        // cannot disturb a call running on another thread at the same time.
        Query<SnapshotEntity> query = hubEntity_SnapshotListQuery.forCurrentThread();
        query.setParameter(0, hubId);
        // Returns every snapshot row whose HUB_ID equals hubId, each attached to the session by
        // the DAO; for example, hubId 7 runs the query with 7 bound and lists only that hub's
        // rows.
        return query.list();
    }

}
