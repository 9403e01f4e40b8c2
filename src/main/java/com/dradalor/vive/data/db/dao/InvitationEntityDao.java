/*
 * Maps InvitationEntity objects to the INVITATION_ENTITY table for greenDAO's AbstractDao, and
 * looks up invitations by their owning project. Column order is the same in Properties,
 * createTable, the bind indexes and the cursor offsets, with projectId fifth and stored as an
 * INTEGER. attachEntity hands the session to every entity this DAO loads or inserts, which is what
 * lets InvitationEntity fetch its users later. The project query is built once and reused, and
 * only its parameter changes per call.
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
 * DAO for table "INVITATION_ENTITY".
*/
public class InvitationEntityDao extends AbstractDao<InvitationEntity, Long> {

    public static final String TABLENAME = "INVITATION_ENTITY";

    /**
     * Properties of entity InvitationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Href = new Property(1, String.class, "href", false, "HREF");
        public final static Property CreatedAt = new Property(2, String.class, "createdAt", false, "CREATED_AT");
        public final static Property CreatedBy = new Property(3, String.class, "createdBy", false, "CREATED_BY");
        /**
         * The table declares no link to the project table. The relation exists only through this
         * column and the project query below.
         */
        public final static Property ProjectId = new Property(4, Long.class, "projectId", false, "PROJECT_ID");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attached entities cannot load their users.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first project lookup and then shared by all threads, each of which takes
     * its own copy through forCurrentThread.
     */
    private Query<InvitationEntity> projectEntity_InvitationEntityListQuery;

    public InvitationEntityDao(DaoConfig config) {
        super(config);
    }
    
    public InvitationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is SQLite's rowid alias, so an invitation inserted with a null id receives the next
        // free key.
        db.execSQL("CREATE TABLE " + constraint + "\"INVITATION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HREF\" TEXT," + // 1: href
                "\"CREATED_AT\" TEXT," + // 2: createdAt
                "\"CREATED_BY\" TEXT," + // 3: createdBy
                "\"PROJECT_ID\" INTEGER);"); // 4: projectId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INVITATION_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, InvitationEntity entity) {
        // Clearing first makes every null field below bind as NULL instead of a value left over
        // from the previous use of the statement.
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
 
        // A null projectId binds NULL. Such a row never matches the project lookup, because SQL
        // equality with NULL is never true.
        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(5, projectId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InvitationEntity entity) {
        // Mirrors the DatabaseStatement overload, and both must bind the same indexes.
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
 
        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(5, projectId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InvitationEntity readEntity(Cursor cursor, int offset) {
        // Column offset + n holds ordinal n, so with offset 0 projectId is read from column 4.
        // NULL columns become null fields.
        InvitationEntity entity = new InvitationEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // href
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createdAt
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createdBy
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // projectId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InvitationEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHref(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatedAt(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreatedBy(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProjectId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InvitationEntity entity, long rowId) {
        // Writes the rowid back into the entity right after insert, so it has its key and can
        // resolve its users by it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InvitationEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(InvitationEntity entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Attaches every loaded or inserted entity to the session so its relations can resolve. */
    @Override
    protected final void attachEntity(InvitationEntity entity) {
        // The base attach runs first and then the session is set, so entities from loads and
        // inserts can resolve getUsers.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "invitationEntityList" to-many relationship of ProjectEntity. */
    public List<InvitationEntity> _queryProjectEntity_InvitationEntityList(Long projectId) {
        // The lock only guards building the shared query, so concurrent first calls cannot both
        // build it.
        synchronized (this) {
            if (projectEntity_InvitationEntityListQuery == null) {
                QueryBuilder<InvitationEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0. The real value is bound on each call
                // below.
                queryBuilder.where(Properties.ProjectId.eq(null));
                projectEntity_InvitationEntityListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter
        // cannot change another thread's lookup. For example, projectId 7 lists every invitation
        // whose PROJECT_ID is 7.
        Query<InvitationEntity> query = projectEntity_InvitationEntityListQuery.forCurrentThread();
        query.setParameter(0, projectId);
        return query.list();
    }

}
