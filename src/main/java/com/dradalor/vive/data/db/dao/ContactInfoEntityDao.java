/*
 * Maps ContactInfoEntity objects to the CONTACT_INFO_ENTITY SQLite table for greenDAO's
 * AbstractDao. AbstractDao calls these hooks to create and drop the table, bind an entity's fields
 * to statements, build or refill entities from cursor rows, and store the key after an insert.
 * Properties, createTable, both bindValues methods and both readEntity methods share one column
 * order, positions 0 to 16, so any column change must be made in all of them. Two cached relation
 * queries list the contacts owned by one project or by one hub, and the opt-out flag is the only
 * column that can never be NULL.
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
 * DAO for table "CONTACT_INFO_ENTITY".
*/
public class ContactInfoEntityDao extends AbstractDao<ContactInfoEntity, Long> {

    /**
     * createTable and dropTable repeat this name literally in their SQL, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "CONTACT_INFO_ENTITY";

    /**
     * Properties of entity ContactInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The bind index is the ordinal plus one: Id at 0 binds at 1, IsOptOut at 13 binds at 14,
         * and HubId at 16 binds at 17.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RefId = new Property(1, String.class, "refId", false, "REF_ID");
        public final static Property Href = new Property(2, String.class, "href", false, "HREF");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        public final static Property PreferredMethod = new Property(7, String.class, "preferredMethod", false, "PREFERRED_METHOD");
        public final static Property Role = new Property(8, String.class, "role", false, "ROLE");
        public final static Property ExperienceRating = new Property(9, String.class, "experienceRating", false, "EXPERIENCE_RATING");
        public final static Property ETag = new Property(10, String.class, "eTag", false, "E_TAG");
        public final static Property Invite = new Property(11, String.class, "invite", false, "INVITE");
        /**
         * A String property, because the entity stores the status as text; a query on it must
         * compare against that stored text.
         */
        public final static Property SyncStatus = new Property(12, String.class, "syncStatus", false, "SYNC_STATUS");
        /**
         * The only primitive property; its boolean is stored as INTEGER 1 or 0.
         */
        public final static Property IsOptOut = new Property(13, boolean.class, "isOptOut", false, "IS_OPT_OUT");
        public final static Property ContactInfoListHref = new Property(14, String.class, "contactInfoListHref", false, "CONTACT_INFO_LIST_HREF");
        public final static Property ProjectId = new Property(15, Long.class, "projectId", false, "PROJECT_ID");
        public final static Property HubId = new Property(16, Long.class, "hubId", false, "HUB_ID");
    }

    /**
     * Relation queries are cached after first use. They are built under synchronized(this) and
     * then shared across threads through forCurrentThread copies.
     */
    private Query<ContactInfoEntity> projectEntity_ContactInfoListQuery;
    private Query<ContactInfoEntity> hubEntity_ContactInfoListQuery;

    public ContactInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ContactInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS
        // "CONTACT_INFO_ENTITY" and does nothing when the table exists; with false, SQLite fails
        // if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_OPT_OUT is NOT NULL because its field is a primitive boolean; every other column
        // accepts NULL and receives it whenever its field is null.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REF_ID\" TEXT," + // 1: refId
                "\"HREF\" TEXT," + // 2: href
                "\"FIRST_NAME\" TEXT," + // 3: firstName
                "\"LAST_NAME\" TEXT," + // 4: lastName
                "\"PHONE\" TEXT," + // 5: phone
                "\"EMAIL\" TEXT," + // 6: email
                "\"PREFERRED_METHOD\" TEXT," + // 7: preferredMethod
                "\"ROLE\" TEXT," + // 8: role
                "\"EXPERIENCE_RATING\" TEXT," + // 9: experienceRating
                "\"E_TAG\" TEXT," + // 10: eTag
                "\"INVITE\" TEXT," + // 11: invite
                "\"SYNC_STATUS\" TEXT," + // 12: syncStatus
                "\"IS_OPT_OUT\" INTEGER NOT NULL," + // 13: isOptOut
                "\"CONTACT_INFO_LIST_HREF\" TEXT," + // 14: contactInfoListHref
                "\"PROJECT_ID\" INTEGER," + // 15: projectId
                "\"HUB_ID\" INTEGER);"); // 16: hubId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactInfoEntity entity) {
        // The statement is reused across entities, and any null field below is left unbound;
        // clearing first makes such a field NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite assigns a new rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(2, refId);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(3, href);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String preferredMethod = entity.getPreferredMethod();
        if (preferredMethod != null) {
            stmt.bindString(8, preferredMethod);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(9, role);
        }
 
        String experienceRating = entity.getExperienceRating();
        if (experienceRating != null) {
            stmt.bindString(10, experienceRating);
        }
 
        String eTag = entity.getETag();
        if (eTag != null) {
            stmt.bindString(11, eTag);
        }
 
        String invite = entity.getInvite();
        if (invite != null) {
            stmt.bindString(12, invite);
        }
 
        // Binds the status text exactly as the entity holds it; no conversion happens here.
        String syncStatus = entity.getSyncStatus();
        if (syncStatus != null) {
            stmt.bindString(13, syncStatus);
        }
 
        // Always bound, as 1 for true and 0 for false, so the NOT NULL column is never left unset;
        // for example, an opted-out contact stores 1.
        stmt.bindLong(14, entity.getIsOptOut() ? 1L: 0L);
 
        String contactInfoListHref = entity.getContactInfoListHref();
        if (contactInfoListHref != null) {
            stmt.bindString(15, contactInfoListHref);
        }
 
        // Binding accepts any mix of projectId and hubId, and each null key is stored as NULL.
        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(16, projectId);
        }
 
        Long hubId = entity.getHubId();
        if (hubId != null) {
            stmt.bindLong(17, hubId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactInfoEntity entity) {
        // Binds exactly as the DatabaseStatement overload does, but for Android's SQLiteStatement,
        // so the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(2, refId);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(3, href);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String preferredMethod = entity.getPreferredMethod();
        if (preferredMethod != null) {
            stmt.bindString(8, preferredMethod);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(9, role);
        }
 
        String experienceRating = entity.getExperienceRating();
        if (experienceRating != null) {
            stmt.bindString(10, experienceRating);
        }
 
        String eTag = entity.getETag();
        if (eTag != null) {
            stmt.bindString(11, eTag);
        }
 
        String invite = entity.getInvite();
        if (invite != null) {
            stmt.bindString(12, invite);
        }
 
        String syncStatus = entity.getSyncStatus();
        if (syncStatus != null) {
            stmt.bindString(13, syncStatus);
        }
 
        stmt.bindLong(14, entity.getIsOptOut() ? 1L: 0L);
 
        String contactInfoListHref = entity.getContactInfoListHref();
        if (contactInfoListHref != null) {
            stmt.bindString(15, contactInfoListHref);
        }
 
        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(16, projectId);
        }
 
        Long hubId = entity.getHubId();
        if (hubId != null) {
            stmt.bindLong(17, hubId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so a row from a joined query
        // can be read from a later start; the key is always the first of those columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ContactInfoEntity readEntity(Cursor cursor, int offset) {
        // Values are passed by position in the order of ContactInfoEntity's long constructor, so
        // that order must match offsets 0 to 16. The opt-out column is read with getShort and no
        // isNull check, which works because the column is NOT NULL, and any nonzero value reads as
        // true.
        ContactInfoEntity entity = new ContactInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // refId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // href
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // preferredMethod
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // role
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // experienceRating
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // eTag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // invite
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // syncStatus
            cursor.getShort(offset + 13) != 0, // isOptOut
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // contactInfoListHref
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // projectId
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // hubId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContactInfoEntity entity, int offset) {
        // Refills an existing instance in place with the same column mapping, overwriting every
        // field, including the key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRefId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHref(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPreferredMethod(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRole(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExperienceRating(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setETag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setInvite(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSyncStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Applies the same nonzero test as readEntity: 1 gives true and 0 gives false.
        entity.setIsOptOut(cursor.getShort(offset + 13) != 0);
        entity.setContactInfoListHref(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setProjectId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setHubId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ContactInfoEntity entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY and so stands for SQLite's rowid. For example, if an
        // entity with a null id is inserted and SQLite gives it rowid 7, getId() then returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ContactInfoEntity entity) {
        // Tolerates a null entity, unlike hasKey, which needs a non-null entity because it calls
        // getId directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ContactInfoEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows update calls on rows that already exist in this table.
        return true;
    }
    
    /** Internal query to resolve the "contactInfoList" to-many relationship of ProjectEntity. */
    public List<ContactInfoEntity> _queryProjectEntity_ContactInfoList(Long projectId) {
        // Builds the query only once; eq(null) is just a placeholder for parameter 0, which each
        // call fills below.
        synchronized (this) {
            if (projectEntity_ContactInfoListQuery == null) {
                QueryBuilder<ContactInfoEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ProjectId.eq(null));
                projectEntity_ContactInfoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setting the parameter here
        // cannot disturb another thread running the same query.
        Query<ContactInfoEntity> query = projectEntity_ContactInfoListQuery.forCurrentThread();
        query.setParameter(0, projectId);
        // Returns every contact info whose PROJECT_ID equals the given key; the query sets no
        // order.
        return query.list();
    }

    /** Internal query to resolve the "contactInfoList" to-many relationship of HubEntity. */
    public List<ContactInfoEntity> _queryHubEntity_ContactInfoList(Long hubId) {
        // Uses the same lazy build and per-thread parameter pattern as the project query, but
        // filters on HUB_ID.
        synchronized (this) {
            if (hubEntity_ContactInfoListQuery == null) {
                QueryBuilder<ContactInfoEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.HubId.eq(null));
                hubEntity_ContactInfoListQuery = queryBuilder.build();
            }
        }
        Query<ContactInfoEntity> query = hubEntity_ContactInfoListQuery.forCurrentThread();
        query.setParameter(0, hubId);
        return query.list();
    }

}
