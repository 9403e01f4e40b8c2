/*
 * Maps ServiceInfoEntity to the SERVICE_INFO_ENTITY table with greenDAO's AbstractDao; the table
 * holds the row id plus two nullable TEXT columns, JOBS and JOB_NUMBERS. bindValues turns an
 * entity into statement parameters 1 to 3, readKey and readEntity read columns offset to offset +
 * 2 back, and updateKeyAfterInsert stores the id SQLite assigns. All of them rely on one fixed
 * column order, which is given by the Property ordinals.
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
 * DAO for table "SERVICE_INFO_ENTITY".
*/
public class ServiceInfoEntityDao extends AbstractDao<ServiceInfoEntity, Long> {

    public static final String TABLENAME = "SERVICE_INFO_ENTITY";

    /**
     * Properties of entity ServiceInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Jobs = new Property(1, String.class, "jobs", false, "JOBS");
        /**
         * Query conditions built from these properties use the column names, so renaming a column
         * here without also renaming it in the CREATE statement breaks queries.
         */
        public final static Property JobNumbers = new Property(2, String.class, "jobNumbers", false, "JOB_NUMBERS");
    }

    public ServiceInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ServiceInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, createTable(db, true) runs CREATE TABLE IF NOT EXISTS "SERVICE_INFO_ENTITY"
        // (...), while passing false fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"JOBS\" TEXT," + // 1: jobs
                "\"JOB_NUMBERS\" TEXT);"); // 2: jobNumbers
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceInfoEntity entity) {
        // Bindings are cleared first because the same statement is reused; null strings are then
        // skipped and so are inserted as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite picks the next row id for the INTEGER PRIMARY
            // KEY column.
            stmt.bindLong(1, id);
        }
 
        String jobs = entity.getJobs();
        if (jobs != null) {
            stmt.bindString(2, jobs);
        }
 
        String jobNumbers = entity.getJobNumbers();
        if (jobNumbers != null) {
            stmt.bindString(3, jobNumbers);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceInfoEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jobs = entity.getJobs();
        if (jobs != null) {
            stmt.bindString(2, jobs);
        }
 
        String jobNumbers = entity.getJobNumbers();
        if (jobNumbers != null) {
            stmt.bindString(3, jobNumbers);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so that a NULL key stays null instead of being read as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ServiceInfoEntity readEntity(Cursor cursor, int offset) {
        // With offset 3, for example, id, jobs and jobNumbers come from cursor columns 3, 4 and 5,
        // as happens when this entity's columns follow another entity's in a joined row.
        ServiceInfoEntity entity = new ServiceInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jobs
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // jobNumbers
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServiceInfoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJobs(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJobNumbers(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ServiceInfoEntity entity, long rowId) {
        // Returns the same id that it stores, so the caller gets the key and the object carries
        // it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ServiceInfoEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ServiceInfoEntity entity) {
        // True means the row was inserted or was given an id by the caller.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
