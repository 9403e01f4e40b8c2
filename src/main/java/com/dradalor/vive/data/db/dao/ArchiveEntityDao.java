/*
 * Stores archive entities in the ARCHIVE_ENTITY table through greenDAO's AbstractDao, keyed by a
 * nullable Long id in _id, with three nullable text columns. Binding, reading and key handling
 * follow the same pattern as the address DAO. This DAO also keeps the session it was built with,
 * so attachEntity can hand it to each entity it loads or inserts. That session is what lets an
 * archive entity later query its file rows. Entities from a DAO built with the config-only
 * constructor get a null session and cannot load their files.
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
 * DAO for table "ARCHIVE_ENTITY".
*/
public class ArchiveEntityDao extends AbstractDao<ArchiveEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "ARCHIVE_ENTITY";

    /**
     * Properties of entity ArchiveEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are column positions, used as bind index minus one and as read offset;
         * keep them in step with the bind and read code.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Href = new Property(1, String.class, "href", false, "HREF");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property ContentType = new Property(3, String.class, "contentType", false, "CONTENT_TYPE");
    }

    /**
     * Null when the config-only constructor was used; attachEntity then passes null on to
     * entities.
     */
    private DaoSession daoSession;

    public ArchiveEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ArchiveEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept here as well as passed to super, because attachEntity below needs this class's
        // typed session.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is SQLite's rowid alias, so a null id gets a new number on insert. File rows refer
        // to these ids, but no foreign key constraint is declared.
        db.execSQL("CREATE TABLE " + constraint + "\"ARCHIVE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HREF\" TEXT," + // 1: href
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"CONTENT_TYPE\" TEXT);"); // 3: contentType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARCHIVE_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ArchiveEntity entity) {
        // Reused statements would otherwise keep the previous entity's value for any column
        // skipped below because its field is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Index 1 is the _id column, one more than its ordinal 0.
            stmt.bindLong(1, id);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(2, href);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(4, contentType);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ArchiveEntity entity) {
        // Same binding as the overload above, for the platform's SQLite statement type; both must
        // change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(2, href);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(4, contentType);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin; a NULL id reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ArchiveEntity readEntity(Cursor cursor, int offset) {
        // Returns an entity with no session yet; attachEntity is what gives it one.
        ArchiveEntity entity = new ArchiveEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // href
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // contentType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArchiveEntity entity, int offset) {
        // Overwrites all four fields of the given entity in place, with nulls for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHref(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContentType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ArchiveEntity entity, long rowId) {
        // Stores the assigned row id. That id is also the key getFileList later uses to find this
        // archive's files.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ArchiveEntity entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ArchiveEntity entity) {
        // Throws for a null entity; a null id means there is no row key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Attaches every loaded or inserted entity to the session so its relations can resolve. */
    @Override
    protected final void attachEntity(ArchiveEntity entity) {
        // Keeps the base class's attach step, then hands over the session so getFileList can
        // resolve.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
