/*
 * Maps ProjectEntity to the 28-column PROJECT_ENTITY table for greenDAO's AbstractDao. It creates
 * and drops the table, binds fields into statements, reads cursor rows into new or existing
 * entities, and handles keys. The Properties ordinals, the CREATE column list, both bindValues
 * methods and both readEntity methods share one column order, so any change must touch all of
 * them. Most columns are nullable text. Two flags are NOT NULL integers and a third is a nullable
 * integer. Entities it attaches get the session for their relations.
 */
package com.dradalor.vive.data.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PROJECT_ENTITY".
*/
public class ProjectEntityDao extends AbstractDao<ProjectEntity, Long> {

    public static final String TABLENAME = "PROJECT_ENTITY";

    /**
     * Properties of entity ProjectEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 27 and match cursor offsets, while bind positions are ordinal
         * plus one. For example, LocationId, ordinal 25, is read at offset+25 and bound at 26. Id
         * alone is flagged as primary key and maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RefId = new Property(1, String.class, "refId", false, "REF_ID");
        public final static Property ETag = new Property(2, String.class, "eTag", false, "E_TAG");
        public final static Property SyncStatus = new Property(3, String.class, "syncStatus", false, "SYNC_STATUS");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Organization = new Property(5, String.class, "organization", false, "ORGANIZATION");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property Href = new Property(7, String.class, "href", false, "HREF");
        public final static Property ClientAgent = new Property(8, String.class, "clientAgent", false, "CLIENT_AGENT");
        public final static Property CreatedBy = new Property(9, String.class, "createdBy", false, "CREATED_BY");
        public final static Property CreatedAt = new Property(10, String.class, "createdAt", false, "CREATED_AT");
        public final static Property ModifiedBy = new Property(11, String.class, "modifiedBy", false, "MODIFIED_BY");
        public final static Property ModifiedAt = new Property(12, String.class, "modifiedAt", false, "MODIFIED_AT");
        public final static Property JobType = new Property(13, String.class, "jobType", false, "JOB_TYPE");
        public final static Property JobNumber = new Property(14, String.class, "jobNumber", false, "JOB_NUMBER");
        public final static Property HubListHref = new Property(15, String.class, "hubListHref", false, "HUB_LIST_HREF");
        public final static Property ContactInfoListHref = new Property(16, String.class, "contactInfoListHref", false, "CONTACT_INFO_LIST_HREF");
        public final static Property Guid = new Property(17, String.class, "guid", false, "GUID");
        /**
         * DeviceCreationDate is stored as INTEGER and read as a nullable Long. CreatedAt,
         * ModifiedAt, RequestedAt and DeleteOn are plain TEXT columns.
         */
        public final static Property DeviceCreationDate = new Property(18, Long.class, "deviceCreationDate", false, "DEVICE_CREATION_DATE");
        /**
         * IsOptOut and IsChildUpdated use primitive boolean. That is why their columns are NOT
         * NULL and why both reads skip the isNull check.
         */
        public final static Property IsOptOut = new Property(19, boolean.class, "isOptOut", false, "IS_OPT_OUT");
        public final static Property IsChildUpdated = new Property(20, boolean.class, "isChildUpdated", false, "IS_CHILD_UPDATED");
        public final static Property RequestedBy = new Property(21, String.class, "requestedBy", false, "REQUESTED_BY");
        public final static Property RequestedAt = new Property(22, String.class, "requestedAt", false, "REQUESTED_AT");
        public final static Property DeleteOn = new Property(23, String.class, "deleteOn", false, "DELETE_ON");
        /**
         * IsAccessed is a String property and a TEXT column. It is written and read as a string,
         * with no boolean conversion.
         */
        public final static Property IsAccessed = new Property(24, String.class, "isAccessed", false, "IS_ACCESSED");
        public final static Property LocationId = new Property(25, Long.class, "locationId", false, "LOCATION_ID");
        public final static Property HandoffStatusId = new Property(26, Long.class, "handoffStatusId", false, "HANDOFF_STATUS_ID");
        /**
         * IsCurrentSystem uses the Boolean wrapper. Unlike the two flags above, it can be null and
         * is stored in a column without NOT NULL.
         */
        public final static Property IsCurrentSystem = new Property(27, Boolean.class, "isCurrentSystem", false, "IS_CURRENT_SYSTEM");
    }

    /**
     * Session handed to each entity in attachEntity. It stays null with the one-argument
     * constructor, so those entities receive a null session.
     */
    private DaoSession daoSession;

    public ProjectEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes both to the base class and to this field, which attachEntity reads.
     */
    public ProjectEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only on request, so callers can run this against a database that
        // may already hold the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is a primary key, and only the two flags carry NOT NULL. No column has a
        // default, and LOCATION_ID and HANDOFF_STATUS_ID have no REFERENCES clause. An insert
        // therefore depends on bindValues always binding the flags.
        db.execSQL("CREATE TABLE " + constraint + "\"PROJECT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REF_ID\" TEXT," + // 1: refId
                "\"E_TAG\" TEXT," + // 2: eTag
                "\"SYNC_STATUS\" TEXT," + // 3: syncStatus
                "\"NAME\" TEXT," + // 4: name
                "\"ORGANIZATION\" TEXT," + // 5: organization
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"HREF\" TEXT," + // 7: href
                "\"CLIENT_AGENT\" TEXT," + // 8: clientAgent
                "\"CREATED_BY\" TEXT," + // 9: createdBy
                "\"CREATED_AT\" TEXT," + // 10: createdAt
                "\"MODIFIED_BY\" TEXT," + // 11: modifiedBy
                "\"MODIFIED_AT\" TEXT," + // 12: modifiedAt
                "\"JOB_TYPE\" TEXT," + // 13: jobType
                "\"JOB_NUMBER\" TEXT," + // 14: jobNumber
                "\"HUB_LIST_HREF\" TEXT," + // 15: hubListHref
                "\"CONTACT_INFO_LIST_HREF\" TEXT," + // 16: contactInfoListHref
                "\"GUID\" TEXT," + // 17: guid
                "\"DEVICE_CREATION_DATE\" INTEGER," + // 18: deviceCreationDate
                "\"IS_OPT_OUT\" INTEGER NOT NULL," + // 19: isOptOut
                "\"IS_CHILD_UPDATED\" INTEGER NOT NULL," + // 20: isChildUpdated
                "\"REQUESTED_BY\" TEXT," + // 21: requestedBy
                "\"REQUESTED_AT\" TEXT," + // 22: requestedAt
                "\"DELETE_ON\" TEXT," + // 23: deleteOn
                "\"IS_ACCESSED\" TEXT," + // 24: isAccessed
                "\"LOCATION_ID\" INTEGER," + // 25: locationId
                "\"HANDOFF_STATUS_ID\" INTEGER," + // 26: handoffStatusId
                "\"IS_CURRENT_SYSTEM\" INTEGER);"); // 27: isCurrentSystem
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is absent. Dropping removes every project row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJECT_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectEntity entity) {
        // Resets every position, so a skipped null is stored as NULL instead of as whatever an
        // earlier use of the statement bound there.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null, so SQLite assigns the row id on insert.
            stmt.bindLong(1, id);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            // Every text column from refId through guid binds only when non-null, each at its
            // ordinal plus one, so refId goes to 2 and guid to 18.
            stmt.bindString(2, refId);
        }
 
        String eTag = entity.getETag();
        if (eTag != null) {
            stmt.bindString(3, eTag);
        }
 
        String syncStatus = entity.getSyncStatus();
        if (syncStatus != null) {
            stmt.bindString(4, syncStatus);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String organization = entity.getOrganization();
        if (organization != null) {
            stmt.bindString(6, organization);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(8, href);
        }
 
        String clientAgent = entity.getClientAgent();
        if (clientAgent != null) {
            stmt.bindString(9, clientAgent);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(10, createdBy);
        }
 
        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(11, createdAt);
        }
 
        String modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindString(12, modifiedBy);
        }
 
        String modifiedAt = entity.getModifiedAt();
        if (modifiedAt != null) {
            stmt.bindString(13, modifiedAt);
        }
 
        String jobType = entity.getJobType();
        if (jobType != null) {
            stmt.bindString(14, jobType);
        }
 
        String jobNumber = entity.getJobNumber();
        if (jobNumber != null) {
            stmt.bindString(15, jobNumber);
        }
 
        String hubListHref = entity.getHubListHref();
        if (hubListHref != null) {
            stmt.bindString(16, hubListHref);
        }
 
        String contactInfoListHref = entity.getContactInfoListHref();
        if (contactInfoListHref != null) {
            stmt.bindString(17, contactInfoListHref);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(18, guid);
        }
 
        Long deviceCreationDate = entity.getDeviceCreationDate();
        if (deviceCreationDate != null) {
            // Bound as a long at position 19. A null value stays NULL.
            stmt.bindLong(19, deviceCreationDate);
        }
 
        // Both flags are always bound, true as 1 and false as 0, which keeps the two NOT NULL
        // columns satisfied on every insert and update.
        stmt.bindLong(20, entity.getIsOptOut() ? 1L: 0L);
 
        stmt.bindLong(21, entity.getIsChildUpdated() ? 1L: 0L);
 
        String requestedBy = entity.getRequestedBy();
        if (requestedBy != null) {
            // Binding returns to optional text at positions 22 to 25, right after the two flag
            // positions 20 and 21.
            stmt.bindString(22, requestedBy);
        }
 
        String requestedAt = entity.getRequestedAt();
        if (requestedAt != null) {
            stmt.bindString(23, requestedAt);
        }
 
        String deleteOn = entity.getDeleteOn();
        if (deleteOn != null) {
            stmt.bindString(24, deleteOn);
        }
 
        String isAccessed = entity.getIsAccessed();
        if (isAccessed != null) {
            stmt.bindString(25, isAccessed);
        }
 
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            // Both id columns bind as longs at 26 and 27 and are skipped when null, so a project
            // can be stored without either.
            stmt.bindLong(26, locationId);
        }
 
        Long handoffStatusId = entity.getHandoffStatusId();
        if (handoffStatusId != null) {
            stmt.bindLong(27, handoffStatusId);
        }
 
        Boolean isCurrentSystem = entity.getIsCurrentSystem();
        if (isCurrentSystem != null) {
            // Gives three stored states. TRUE binds 1 at position 28, FALSE binds 0, and null
            // binds nothing, so the column stays NULL and reads back as null.
            stmt.bindLong(28, isCurrentSystem ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectEntity entity) {
        // Same positions and null rules as the DatabaseStatement overload. The two must be edited
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(2, refId);
        }
 
        String eTag = entity.getETag();
        if (eTag != null) {
            stmt.bindString(3, eTag);
        }
 
        String syncStatus = entity.getSyncStatus();
        if (syncStatus != null) {
            stmt.bindString(4, syncStatus);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String organization = entity.getOrganization();
        if (organization != null) {
            stmt.bindString(6, organization);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(8, href);
        }
 
        String clientAgent = entity.getClientAgent();
        if (clientAgent != null) {
            stmt.bindString(9, clientAgent);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(10, createdBy);
        }
 
        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(11, createdAt);
        }
 
        String modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindString(12, modifiedBy);
        }
 
        String modifiedAt = entity.getModifiedAt();
        if (modifiedAt != null) {
            stmt.bindString(13, modifiedAt);
        }
 
        String jobType = entity.getJobType();
        if (jobType != null) {
            stmt.bindString(14, jobType);
        }
 
        String jobNumber = entity.getJobNumber();
        if (jobNumber != null) {
            stmt.bindString(15, jobNumber);
        }
 
        String hubListHref = entity.getHubListHref();
        if (hubListHref != null) {
            stmt.bindString(16, hubListHref);
        }
 
        String contactInfoListHref = entity.getContactInfoListHref();
        if (contactInfoListHref != null) {
            stmt.bindString(17, contactInfoListHref);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(18, guid);
        }
 
        Long deviceCreationDate = entity.getDeviceCreationDate();
        if (deviceCreationDate != null) {
            stmt.bindLong(19, deviceCreationDate);
        }
 
        // Flags are unconditional here too. If either became nullable, the isNull checks would
        // also be needed in both readEntity methods.
        stmt.bindLong(20, entity.getIsOptOut() ? 1L: 0L);
 
        stmt.bindLong(21, entity.getIsChildUpdated() ? 1L: 0L);
 
        String requestedBy = entity.getRequestedBy();
        if (requestedBy != null) {
            stmt.bindString(22, requestedBy);
        }
 
        String requestedAt = entity.getRequestedAt();
        if (requestedAt != null) {
            stmt.bindString(23, requestedAt);
        }
 
        String deleteOn = entity.getDeleteOn();
        if (deleteOn != null) {
            stmt.bindString(24, deleteOn);
        }
 
        String isAccessed = entity.getIsAccessed();
        if (isAccessed != null) {
            stmt.bindString(25, isAccessed);
        }
 
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(26, locationId);
        }
 
        Long handoffStatusId = entity.getHandoffStatusId();
        if (handoffStatusId != null) {
            stmt.bindLong(27, handoffStatusId);
        }
 
        Boolean isCurrentSystem = entity.getIsCurrentSystem();
        if (isCurrentSystem != null) {
            // Stored as 1 or 0 only when the wrapper is non-null, as in the other overload.
            stmt.bindLong(28, isCurrentSystem ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the first of this table's columns relative to offset, and gives null when
        // it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProjectEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 28 columns starting at offset, in the constructor's argument
        // order. Nullable columns check isNull first, because the primitive getters cannot return
        // null. The flags at offset+19 and offset+20 are read directly.
        ProjectEntity entity = new ProjectEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // refId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // eTag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // syncStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // organization
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // href
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // clientAgent
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createdBy
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // createdAt
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // modifiedBy
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // modifiedAt
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // jobType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // jobNumber
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // hubListHref
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // contactInfoListHref
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // guid
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // deviceCreationDate
            cursor.getShort(offset + 19) != 0, // isOptOut
            cursor.getShort(offset + 20) != 0, // isChildUpdated
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // requestedBy
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // requestedAt
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // deleteOn
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // isAccessed
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // locationId
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // handoffStatusId
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0 // isCurrentSystem
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProjectEntity entity, int offset) {
        // Refills an existing entity in place, keeping the same reference, and reads each column
        // the same way as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRefId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setETag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSyncStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrganization(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHref(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClientAgent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreatedBy(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreatedAt(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModifiedBy(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setModifiedAt(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setJobType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setJobNumber(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHubListHref(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setContactInfoListHref(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGuid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDeviceCreationDate(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        // Flags are read as getShort(...) != 0 with no isNull check, which matches their NOT NULL
        // columns. Any nonzero value reads as true, so a stored 2 gives true.
        entity.setIsOptOut(cursor.getShort(offset + 19) != 0);
        entity.setIsChildUpdated(cursor.getShort(offset + 20) != 0);
        entity.setRequestedBy(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRequestedAt(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDeleteOn(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsAccessed(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLocationId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setHandoffStatusId(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        // Keeps NULL as null, so a row written without this flag reads back null rather than
        // false.
        entity.setIsCurrentSystem(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ProjectEntity entity, long rowId) {
        // The row id SQLite returns is the _id value. Writing it into the entity makes hasKey
        // report the entity as keyed from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProjectEntity entity) {
        // Returns null both for a null entity and for an entity that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ProjectEntity entity) {
        // Unlike getKey, this calls entity.getId() directly, so it expects a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite existing rows by their key.
        return true;
    }
    
    /** Attaches every loaded or inserted entity to the session so its relations can resolve. */
    @Override
    protected final void attachEntity(ProjectEntity entity) {
        // The base class registers the entity first, and only then is the session reference given
        // to it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
