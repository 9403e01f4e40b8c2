/*
 * Maps ReplyToEntity rows to the REPLY_TO_ENTITY table through greenDAO's AbstractDao. The schema
 * methods create or drop the table, bindValues copies an entity's eight fields into statement
 * parameters 1 to 8, and readEntity reads the same eight columns back from a cursor starting at a
 * given offset. Column order is the contract that ties them together: Property ordinal i is CREATE
 * column i, cursor column offset + i and parameter i + 1. Keys are INTEGER PRIMARY KEY row ids,
 * which updateKeyAfterInsert copies back after an insert.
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
 * DAO for table "REPLY_TO_ENTITY".
*/
public class ReplyToEntityDao extends AbstractDao<ReplyToEntity, Long> {

    public static final String TABLENAME = "REPLY_TO_ENTITY";

    /**
     * Properties of entity ReplyToEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FirstName = new Property(1, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(2, String.class, "lastName", false, "LAST_NAME");
        public final static Property Organization = new Property(3, String.class, "organization", false, "ORGANIZATION");
        public final static Property Role = new Property(4, String.class, "role", false, "ROLE");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        /**
         * boolean.class marks a primitive field, so unlike the other columns it has no null value,
         * matching the NOT NULL column in createTable.
         */
        public final static Property SendEmail = new Property(7, boolean.class, "sendEmail", false, "SEND_EMAIL");
    }

    public ReplyToEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ReplyToEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so repeated setup calls leave an existing table and its
        // rows untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only SEND_EMAIL is declared NOT NULL; every TEXT column can hold SQL NULL, which
        // readEntity turns back into a null String.
        db.execSQL("CREATE TABLE " + constraint + "\"REPLY_TO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FIRST_NAME\" TEXT," + // 1: firstName
                "\"LAST_NAME\" TEXT," + // 2: lastName
                "\"ORGANIZATION\" TEXT," + // 3: organization
                "\"ROLE\" TEXT," + // 4: role
                "\"PHONE\" TEXT," + // 5: phone
                "\"EMAIL\" TEXT," + // 6: email
                "\"SEND_EMAIL\" INTEGER NOT NULL);"); // 7: sendEmail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is missing is a no-op rather than an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPLY_TO_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ReplyToEntity entity) {
        // Clearing first matters because the statement is reused between rows; without it, a null
        // field would keep the previous entity's bound value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(2, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(3, lastName);
        }
 
        String organization = entity.getOrganization();
        if (organization != null) {
            stmt.bindString(4, organization);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(5, role);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        // This value is always bound, as 1 for true and 0 for false, because the column rejects
        // NULL.
        stmt.bindLong(8, entity.getSendEmail() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReplyToEntity entity) {
        // Makes the same bindings as the DatabaseStatement overload, for Android's
        // SQLiteStatement; the two must stay in step whenever a column changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(2, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(3, lastName);
        }
 
        String organization = entity.getOrganization();
        if (organization != null) {
            stmt.bindString(4, organization);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(5, role);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        stmt.bindLong(8, entity.getSendEmail() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key alone is read at offset + 0, so a caller can use it without reading the other
        // seven columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReplyToEntity readEntity(Cursor cursor, int offset) {
        // Column offset + 7 is read with getShort and any nonzero value counts as true, so a
        // stored 1 gives true and 0 gives false; it has no isNull check because the column is NOT
        // NULL.
        ReplyToEntity entity = new ReplyToEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // firstName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lastName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // organization
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // role
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
            cursor.getShort(offset + 7) != 0 // sendEmail
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReplyToEntity entity, int offset) {
        // Overwrites all eight fields of an existing object, in the same order and at the same
        // offsets as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFirstName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrganization(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRole(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSendEmail(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ReplyToEntity entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; writing it back means a later
        // update or delete of this object targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReplyToEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ReplyToEntity entity) {
        // A null id is taken to mean the row was never inserted; entity itself must be non-null
        // here, unlike in getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets updates and in-place refreshes run on this entity type.
        return true;
    }
    
}
