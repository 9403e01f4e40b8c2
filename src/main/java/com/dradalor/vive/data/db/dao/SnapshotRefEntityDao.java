/*
 * Maps SnapshotRefEntity objects to and from the SNAPSHOT_REF_ENTITY table for greenDAO's
 * AbstractDao, which makes all the calls here. createTable and dropTable shape the table. On
 * writes the base class calls bindValues to fill statement slots 1 and 2, and on reads readEntity
 * pulls the columns from a cursor, starting at a given offset. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity, so later updates and deletes
 * can find the row by its key.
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
 * DAO for table "SNAPSHOT_REF_ENTITY".
*/
public class SnapshotRefEntityDao extends AbstractDao<SnapshotRefEntity, Long> {

    public static final String TABLENAME = "SNAPSHOT_REF_ENTITY";

    /**
     * Properties of entity SnapshotRefEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 must match the column order in createTable and the cursor offsets in
         * readEntity, and the true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Href = new Property(1, String.class, "href", false, "HREF");
    }

    public SnapshotRefEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SnapshotRefEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SNAPSHOT_REF_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HREF\" TEXT);"); // 1: href
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SNAPSHOT_REF_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SnapshotRefEntity entity) {
        // Clearing first matters because a statement may be reused: a null field skips its bind,
        // so without this the previous entity's value would stay in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound slot 1 is NULL, and SQLite then assigns the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(2, href);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SnapshotRefEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(2, href);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway along the cursor: with offset 2 the
        // id is read from column 2, and a SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SnapshotRefEntity readEntity(Cursor cursor, int offset) {
        SnapshotRefEntity entity = new SnapshotRefEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // href
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SnapshotRefEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHref(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SnapshotRefEntity entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, which SQLite treats as the row id, so rowId is the row's
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SnapshotRefEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SnapshotRefEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
