/*
 * Stores hand-off detail rows for greenDAO and resolves the list of them that a project keeps.
 * Rows are written by the two bindValues variants and read back by readEntity in one shared column
 * order, and every column is nullable. replyToId, projectId and installerId are plain INTEGER
 * columns holding other rows' keys, with no SQL constraint. The session given to the second
 * constructor is kept so that attachEntity can hand it to each entity. The project query is built
 * once under the DAO's lock and then used through a per-thread copy.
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
 * DAO for table "HAND_OFF_DETAIL_ENTITY".
*/
public class HandOffDetailEntityDao extends AbstractDao<HandOffDetailEntity, Long> {

    public static final String TABLENAME = "HAND_OFF_DETAIL_ENTITY";

    /**
     * Properties of entity HandOffDetailEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0, flagged as primary key, maps to "_id". Indexes 1 to 7 fix each column's place
         * in the SQL, in the binds (index plus one) and in the cursor offsets, so all of these
         * must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Href = new Property(1, String.class, "href", false, "HREF");
        public final static Property CreatedAt = new Property(2, String.class, "createdAt", false, "CREATED_AT");
        public final static Property CreatedBy = new Property(3, String.class, "createdBy", false, "CREATED_BY");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property ReplyToId = new Property(5, Long.class, "replyToId", false, "REPLY_TO_ID");
        public final static Property ProjectId = new Property(6, Long.class, "projectId", false, "PROJECT_ID");
        public final static Property InstallerId = new Property(7, Long.class, "installerId", false, "INSTALLER_ID");
    }

    /**
     * Stays null when the config-only constructor built this DAO; attachEntity then hands null to
     * every entity.
     */
    private DaoSession daoSession;

    /**
     * Built on the first project lookup and then shared by all threads; each call works on its own
     * per-thread copy.
     */
    private Query<HandOffDetailEntity> projectEntity_HandOffDetailEntityListQuery;

    public HandOffDetailEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Only this constructor keeps the session that attachEntity passes on to entities.
     */
    public HandOffDetailEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has NOT NULL, so every field, the three key columns included, may be stored as
        // NULL. INTEGER PRIMARY KEY makes _id the table's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"HAND_OFF_DETAIL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HREF\" TEXT," + // 1: href
                "\"CREATED_AT\" TEXT," + // 2: createdAt
                "\"CREATED_BY\" TEXT," + // 3: createdBy
                "\"STATUS\" TEXT," + // 4: status
                "\"REPLY_TO_ID\" INTEGER," + // 5: replyToId
                "\"PROJECT_ID\" INTEGER," + // 6: projectId
                "\"INSTALLER_ID\" INTEGER);"); // 7: installerId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HAND_OFF_DETAIL_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HandOffDetailEntity entity) {
        // Clears earlier bindings first, because this statement may be reused. A null field below
        // then goes in as NULL, not as a value left over from the last entity bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are the Property index plus one: id binds at 1 and installerId at 8,
            // in the same order as the CREATE TABLE columns.
            stmt.bindLong(1, id);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(2, href);
        }
 
        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(3, createdAt);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(4, createdBy);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        Long replyToId = entity.getReplyToId();
        if (replyToId != null) {
            stmt.bindLong(6, replyToId);
        }
 
        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(7, projectId);
        }
 
        Long installerId = entity.getInstallerId();
        if (installerId != null) {
            stmt.bindLong(8, installerId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HandOffDetailEntity entity) {
        // Makes the same binds as the DatabaseStatement variant above, but for the platform
        // SQLiteStatement type, so a change to one must be made to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(2, href);
        }
 
        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(3, createdAt);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(4, createdBy);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        Long replyToId = entity.getReplyToId();
        if (replyToId != null) {
            stmt.bindLong(6, replyToId);
        }
 
        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(7, projectId);
        }
 
        Long installerId = entity.getInstallerId();
        if (installerId != null) {
            stmt.bindLong(8, installerId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column 0; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HandOffDetailEntity readEntity(Cursor cursor, int offset) {
        // Every column is null-checked before it is read, so a NULL stays null instead of becoming
        // a number or an empty value.
        HandOffDetailEntity entity = new HandOffDetailEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // href
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createdAt
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createdBy
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // replyToId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // projectId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // installerId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HandOffDetailEntity entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor path
        // above; the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHref(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatedAt(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreatedBy(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReplyToId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setProjectId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setInstallerId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HandOffDetailEntity entity, long rowId) {
        // rowId is the rowid SQLite gave the inserted row. Because _id is INTEGER PRIMARY KEY, it
        // equals the new _id, so after this the entity carries its own key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HandOffDetailEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HandOffDetailEntity entity) {
        // Has no null guard, unlike getKey, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Attaches every loaded or inserted entity to the session so its relations can resolve. */
    @Override
    protected final void attachEntity(HandOffDetailEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "handOffDetailEntityList" to-many relationship of ProjectEntity. */
    public List<HandOffDetailEntity> _queryProjectEntity_HandOffDetailEntityList(Long projectId) {
        // Every call takes the lock to check, but only the first call builds the query. This means
        // two first callers cannot each publish a different Query object.
        synchronized (this) {
            if (projectEntity_HandOffDetailEntityListQuery == null) {
                QueryBuilder<HandOffDetailEntity> queryBuilder = queryBuilder();
                // Here eq(null) only reserves parameter 0 in the WHERE clause; the real project
                // key is set on each call below.
                queryBuilder.where(Properties.ProjectId.eq(null));
                projectEntity_HandOffDetailEntityListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by the calling thread, so setParameter on the next
        // line does not change the value another thread's copy is using.
        Query<HandOffDetailEntity> query = projectEntity_HandOffDetailEntityListQuery.forCurrentThread();
        // For example, a projectId of 7 returns the rows whose PROJECT_ID column is 7, in whatever
        // order the query returns them.
        query.setParameter(0, projectId);
        return query.list();
    }

}
