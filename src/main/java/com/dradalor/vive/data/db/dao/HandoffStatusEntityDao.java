/*
 * Maps HandoffStatusEntity to its three-column table for greenDAO. createTable and dropTable
 * manage the schema. The two bindValues variants write an entity into a prepared insert or update
 * statement, and readKey and readEntity read a cursor row back. The Properties indexes, the SQL
 * column order, the bind positions (index plus one) and the cursor offsets must all agree, so
 * moving a column means changing all four.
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
 * DAO for table "HANDOFF_STATUS_ENTITY".
*/
public class HandoffStatusEntityDao extends AbstractDao<HandoffStatusEntity, Long> {

    public static final String TABLENAME = "HANDOFF_STATUS_ENTITY";

    /**
     * Properties of entity HandoffStatusEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HandoffStatusHref = new Property(1, String.class, "handoffStatusHref", false, "HANDOFF_STATUS_HREF");
        /**
         * int.class matches the NOT NULL column and the unconditional bind below; the other two
         * properties are nullable.
         */
        public final static Property HandoffStatus = new Property(2, int.class, "handoffStatus", false, "HANDOFF_STATUS");
    }

    public HandoffStatusEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HandoffStatusEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the rowid. An insert with no id bound therefore gets a new
        // number, which updateKeyAfterInsert stores back on the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"HANDOFF_STATUS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HANDOFF_STATUS_HREF\" TEXT," + // 1: handoffStatusHref
                "\"HANDOFF_STATUS\" INTEGER NOT NULL);"); // 2: handoffStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HANDOFF_STATUS_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HandoffStatusEntity entity) {
        // Clears earlier bindings so a reused statement does not keep a previous entity's id or
        // href when this entity's value is null; a skipped bind is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String handoffStatusHref = entity.getHandoffStatusHref();
        if (handoffStatusHref != null) {
            stmt.bindString(2, handoffStatusHref);
        }
 
        // Bound with no null check because an int cannot be null; an unset code is written as 0.
        stmt.bindLong(3, entity.getHandoffStatus());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HandoffStatusEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String handoffStatusHref = entity.getHandoffStatusHref();
        if (handoffStatusHref != null) {
            stmt.bindString(2, handoffStatusHref);
        }
 
        stmt.bindLong(3, entity.getHandoffStatus());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; column 0 at that offset
        // is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HandoffStatusEntity readEntity(Cursor cursor, int offset) {
        HandoffStatusEntity entity = new HandoffStatusEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // handoffStatusHref
            cursor.getInt(offset + 2) // handoffStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HandoffStatusEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHandoffStatusHref(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getInt needs no null check because the column is NOT NULL.
        entity.setHandoffStatus(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HandoffStatusEntity entity, long rowId) {
        // The insert's rowid becomes the entity's id, so a later update or delete of the same
        // object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HandoffStatusEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HandoffStatusEntity entity) {
        // Has no null guard, unlike getKey, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
