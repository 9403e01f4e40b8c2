/*
 * Stores admin metrics entities in the ADMIN_METRICS_ENTITY table through greenDAO's AbstractDao.
 * The table has two columns: the _id key and a required integer count. Writes bind the id when it
 * is present and always bind the count. Reads rebuild the entity from the cursor columns at a
 * given offset. An insert copies the new row id back into the entity.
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
 * DAO for table "ADMIN_METRICS_ENTITY".
*/
public class AdminMetricsEntityDao extends AbstractDao<AdminMetricsEntity, Long> {

    public static final String TABLENAME = "ADMIN_METRICS_ENTITY";

    /**
     * Properties of entity AdminMetricsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class marks the count as a primitive. That is why its column is NOT NULL and why
         * reads skip the null check.
         */
        public final static Property NumberOfRecordsProcessed = new Property(1, int.class, "numberOfRecordsProcessed", false, "NUMBER_OF_RECORDS_PROCESSED");
    }

    public AdminMetricsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AdminMetricsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The count column is NOT NULL; inserts always bind it from the primitive field, so the
        // constraint is never violated from here.
        db.execSQL("CREATE TABLE " + constraint + "\"ADMIN_METRICS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NUMBER_OF_RECORDS_PROCESSED\" INTEGER NOT NULL);"); // 1: numberOfRecordsProcessed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADMIN_METRICS_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AdminMetricsEntity entity) {
        // Clearing resets the id binding, so a null id binds NULL instead of the previous entity's
        // id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // No null check is needed: the int is widened to a long, so a count of 42 binds as 42L.
        stmt.bindLong(2, entity.getNumberOfRecordsProcessed());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdminMetricsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getNumberOfRecordsProcessed());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; a NULL id reads as null, not
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AdminMetricsEntity readEntity(Cursor cursor, int offset) {
        // The count is read without isNull. A NULL would come back as 0, but the NOT NULL column
        // prevents that from happening.
        AdminMetricsEntity entity = new AdminMetricsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // numberOfRecordsProcessed
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AdminMetricsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Overwrites both fields of the given entity in place.
        entity.setNumberOfRecordsProcessed(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AdminMetricsEntity entity, long rowId) {
        // Writes the id SQLite assigned into the entity, so it has a key for later updates and
        // deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AdminMetricsEntity entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AdminMetricsEntity entity) {
        // The entity must not be null here; a null id means it has no row key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
