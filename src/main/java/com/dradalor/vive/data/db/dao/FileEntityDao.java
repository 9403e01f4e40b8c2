/*
 * Maps FileEntity objects to rows of the FILE_ENTITY table through greenDAO. createTable and
 * dropTable manage the schema. bindValues writes an entity into a prepared statement, and
 * readEntity and readKey rebuild it from a cursor. The column order in the CREATE TABLE text, the
 * bind indexes, the cursor offsets and the Properties ordinals must stay in step. The one relation
 * query fetches the files whose ARCHIVE_ID matches a given archive.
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
 * DAO for table "FILE_ENTITY".
*/
public class FileEntityDao extends AbstractDao<FileEntity, Long> {

    public static final String TABLENAME = "FILE_ENTITY";

    /**
     * Properties of entity FileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the 0-based column position used as the cursor offset; Id is the primary key
         * stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Href = new Property(1, String.class, "href", false, "HREF");
        public final static Property Hash = new Property(2, String.class, "hash", false, "HASH");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        /**
         * Foreign key to an archive row; the relation query below filters on this column.
         */
        public final static Property ArchiveId = new Property(5, Long.class, "archiveId", false, "ARCHIVE_ID");
    }

    /**
     * Built lazily once and reused as a template; creation is guarded by synchronizing on this
     * DAO.
     */
    private Query<FileEntity> archiveEntity_FileListQuery;

    public FileEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Gives the DAO its owning session; the one-argument form builds a DAO with no session.
     */
    public FileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "FILE_ENTITY"
        // (...), which does nothing when the table exists; with false, SQLite rejects a second
        // create.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns a value when a
        // row is inserted with it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HREF\" TEXT," + // 1: href
                "\"HASH\" TEXT," + // 2: hash
                "\"NAME\" TEXT," + // 3: name
                "\"URL\" TEXT," + // 4: url
                "\"ARCHIVE_ID\" INTEGER);"); // 5: archiveId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FileEntity entity) {
        // Bind indexes are 1-based, one more than the Properties ordinal: archiveId, ordinal 5,
        // binds at 6. A null field is skipped, so without this clear a reused statement would keep
        // the previous entity's value there instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(2, href);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(3, hash);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        Long archiveId = entity.getArchiveId();
        if (archiveId != null) {
            stmt.bindLong(6, archiveId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FileEntity entity) {
        // Same binding for Android's SQLiteStatement; both overloads must change together when
        // columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(2, href);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(3, hash);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        Long archiveId = entity.getArchiveId();
        if (archiveId != null) {
            stmt.bindLong(6, archiveId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset is where this table's columns start in the cursor row,
        // 0 for a plain query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FileEntity readEntity(Cursor cursor, int offset) {
        // Column i is read at offset + i: with offset 6, as when these columns follow six others
        // in a joined row, archiveId comes from column 11. SQL NULL becomes Java null for each
        // field.
        FileEntity entity = new FileEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // href
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hash
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // archiveId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FileEntity entity, int offset) {
        // Overwrites every field of an existing instance, using the same offsets as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHref(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHash(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArchiveId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FileEntity entity, long rowId) {
        // Writes the new rowid back, so an entity inserted with a null id gets its key; since _id
        // is the rowid, the two are equal.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FileEntity entity) {
        // Accepts a null entity and returns null; hasKey below calls getId directly and so needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FileEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // True because every column has a setter, which the in-place readEntity relies on.
        return true;
    }
    
    /** Internal query to resolve the "fileList" to-many relationship of ArchiveEntity. */
    public List<FileEntity> _queryArchiveEntity_FileList(Long archiveId) {
        // The lock covers only lazy creation, so two threads cannot both build and store a
        // template.
        synchronized (this) {
            if (archiveEntity_FileListQuery == null) {
                QueryBuilder<FileEntity> queryBuilder = queryBuilder();
                // null is a placeholder; the real archiveId is set on each call as parameter 0.
                queryBuilder.where(Properties.ArchiveId.eq(null));
                archiveEntity_FileListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting the parameter
        // here does not disturb other threads using the shared template.
        Query<FileEntity> query = archiveEntity_FileListQuery.forCurrentThread();
        query.setParameter(0, archiveId);
        return query.list();
    }

}
