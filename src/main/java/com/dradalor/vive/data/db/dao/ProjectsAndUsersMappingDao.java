/*
 * Maps ProjectsAndUsersMapping objects to the PROJECTS_AND_USERS_MAPPING table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, bindValues fills insert or update
 * statements from an entity, and readKey and the readEntity overloads turn a cursor row back into
 * one. All of them share one column order: column i in the CREATE statement is Property ordinal i,
 * cursor column offset + i and statement parameter i + 1. After an insert, updateKeyAfterInsert
 * writes the new row id back into the entity.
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
 * DAO for table "PROJECTS_AND_USERS_MAPPING".
*/
public class ProjectsAndUsersMappingDao extends AbstractDao<ProjectsAndUsersMapping, Long> {

    public static final String TABLENAME = "PROJECTS_AND_USERS_MAPPING";

    /**
     * Properties of entity ProjectsAndUsersMapping.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name, and
         * the ordinal must match the column's position in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProjectId = new Property(1, Long.class, "projectId", false, "PROJECT_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
    }

    public ProjectsAndUsersMappingDao(DaoConfig config) {
        super(config);
    }
    
    public ProjectsAndUsersMappingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "PROJECTS_AND_USERS_MAPPING", so a second call does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROJECTS_AND_USERS_MAPPING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROJECT_ID\" INTEGER," + // 1: projectId
                "\"USER_ID\" INTEGER);"); // 2: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJECTS_AND_USERS_MAPPING\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectsAndUsersMapping entity) {
        // Prepared statements are reused, so old values are cleared first; a null field is then
        // simply not bound and goes in as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based and one past the Property ordinal, so id (ordinal 0) is
            // parameter 1; a null id leaves the INTEGER PRIMARY KEY for SQLite to assign.
            stmt.bindLong(1, id);
        }
 
        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(2, projectId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectsAndUsersMapping entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(2, projectId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is read at offset
        // + 0, and a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProjectsAndUsersMapping readEntity(Cursor cursor, int offset) {
        ProjectsAndUsersMapping entity = new ProjectsAndUsersMapping( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // projectId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProjectsAndUsersMapping entity, int offset) {
        // Refreshes an existing object in place instead of building a new one, reading column by
        // column at the same offsets as readEntity(Cursor, int).
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ProjectsAndUsersMapping entity, long rowId) {
        // Stores the row id SQLite chose, so the same object has a key for later updates and
        // deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProjectsAndUsersMapping entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ProjectsAndUsersMapping entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
