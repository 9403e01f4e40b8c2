/*
 * Maps ContactEntity objects to the CONTACT_ENTITY SQLite table for greenDAO's AbstractDao.
 * AbstractDao calls the hooks here to create and drop the table, bind an entity's fields to insert
 * or update statements, build or refill entities from cursor rows, and store the key after an
 * insert. Properties, createTable, both bindValues methods and both readEntity methods share one
 * column order, so adding or moving a column means changing all of them together. The two relation
 * queries list the contacts owned by one hand-off detail or by one invitation, and each is built
 * once and then reused.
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
 * DAO for table "CONTACT_ENTITY".
*/
public class ContactEntityDao extends AbstractDao<ContactEntity, Long> {

    /**
     * createTable and dropTable repeat this name literally in their SQL, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "CONTACT_ENTITY";

    /**
     * Properties of entity ContactEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the 0-based cursor position, the Java type, the field name, the
         * primary-key flag and the column name. The bind index in bindValues is the position plus
         * one, so Id at 0 binds at 1 and InvitationId at 9 binds at 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FirstName = new Property(1, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(2, String.class, "lastName", false, "LAST_NAME");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Role = new Property(5, String.class, "role", false, "ROLE");
        public final static Property Organization = new Property(6, String.class, "organization", false, "ORGANIZATION");
        public final static Property PreferredMethod = new Property(7, String.class, "preferredMethod", false, "PREFERRED_METHOD");
        /**
         * These are nullable INTEGER columns, and createTable declares no foreign-key constraint
         * on them, so the database accepts any value here.
         */
        public final static Property HandOffDetailId = new Property(8, Long.class, "handOffDetailId", false, "HAND_OFF_DETAIL_ID");
        public final static Property InvitationId = new Property(9, Long.class, "invitationId", false, "INVITATION_ID");
    }

    /**
     * Relation queries are cached after first use. They are built under synchronized(this) and
     * then shared across threads through forCurrentThread copies.
     */
    private Query<ContactEntity> handOffDetailEntity_UsersQuery;
    private Query<ContactEntity> invitationEntity_UsersQuery;

    public ContactEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ContactEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS
        // "CONTACT_ENTITY" and does nothing when the table exists; with false, SQLite fails if the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FIRST_NAME\" TEXT," + // 1: firstName
                "\"LAST_NAME\" TEXT," + // 2: lastName
                "\"EMAIL\" TEXT," + // 3: email
                "\"PHONE\" TEXT," + // 4: phone
                "\"ROLE\" TEXT," + // 5: role
                "\"ORGANIZATION\" TEXT," + // 6: organization
                "\"PREFERRED_METHOD\" TEXT," + // 7: preferredMethod
                "\"HAND_OFF_DETAIL_ID\" INTEGER," + // 8: handOffDetailId
                "\"INVITATION_ID\" INTEGER);"); // 9: invitationId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactEntity entity) {
        // The statement is reused across entities, and any null field below is left unbound;
        // clearing first makes such a field NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite assigns a new rowid on insert.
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
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(6, role);
        }
 
        String organization = entity.getOrganization();
        if (organization != null) {
            stmt.bindString(7, organization);
        }
 
        String preferredMethod = entity.getPreferredMethod();
        if (preferredMethod != null) {
            stmt.bindString(8, preferredMethod);
        }
 
        Long handOffDetailId = entity.getHandOffDetailId();
        if (handOffDetailId != null) {
            stmt.bindLong(9, handOffDetailId);
        }
 
        Long invitationId = entity.getInvitationId();
        if (invitationId != null) {
            stmt.bindLong(10, invitationId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactEntity entity) {
        // Binds exactly as the DatabaseStatement overload does, but for Android's SQLiteStatement,
        // so the two must change together.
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
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(6, role);
        }
 
        String organization = entity.getOrganization();
        if (organization != null) {
            stmt.bindString(7, organization);
        }
 
        String preferredMethod = entity.getPreferredMethod();
        if (preferredMethod != null) {
            stmt.bindString(8, preferredMethod);
        }
 
        Long handOffDetailId = entity.getHandOffDetailId();
        if (handOffDetailId != null) {
            stmt.bindLong(9, handOffDetailId);
        }
 
        Long invitationId = entity.getInvitationId();
        if (invitationId != null) {
            stmt.bindLong(10, invitationId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so a row from a joined query
        // can be read from a later start; the key is always the first of those columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ContactEntity readEntity(Cursor cursor, int offset) {
        // Values are passed by position in the order of ContactEntity's long constructor, and each
        // NULL column becomes a null field, so that order must match column offsets 0 to 9.
        ContactEntity entity = new ContactEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // firstName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lastName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // role
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // organization
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // preferredMethod
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // handOffDetailId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // invitationId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ContactEntity entity, int offset) {
        // Refills an existing instance in place with the same column mapping, overwriting every
        // field, including the key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFirstName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRole(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrganization(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPreferredMethod(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHandOffDetailId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setInvitationId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ContactEntity entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY and so stands for SQLite's rowid. For example, if an
        // entity with a null id is inserted and SQLite gives it rowid 7, getId() then returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ContactEntity entity) {
        // Tolerates a null entity, unlike hasKey, which needs a non-null entity because it calls
        // getId directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ContactEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows update calls on rows that already exist in this table.
        return true;
    }
    
    /** Internal query to resolve the "users" to-many relationship of HandOffDetailEntity. */
    public List<ContactEntity> _queryHandOffDetailEntity_Users(Long handOffDetailId) {
        // Builds the query only once; eq(null) is just a placeholder for parameter 0, which each
        // call fills below.
        synchronized (this) {
            if (handOffDetailEntity_UsersQuery == null) {
                QueryBuilder<ContactEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.HandOffDetailId.eq(null));
                handOffDetailEntity_UsersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setting the parameter here
        // cannot disturb another thread running the same query.
        Query<ContactEntity> query = handOffDetailEntity_UsersQuery.forCurrentThread();
        query.setParameter(0, handOffDetailId);
        // Returns every contact whose HAND_OFF_DETAIL_ID equals the given key; the query sets no
        // order.
        return query.list();
    }

    /** Internal query to resolve the "users" to-many relationship of InvitationEntity. */
    public List<ContactEntity> _queryInvitationEntity_Users(Long invitationId) {
        // Uses the same lazy build and per-thread parameter pattern as the hand-off query, but
        // filters on INVITATION_ID.
        synchronized (this) {
            if (invitationEntity_UsersQuery == null) {
                QueryBuilder<ContactEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.InvitationId.eq(null));
                invitationEntity_UsersQuery = queryBuilder.build();
            }
        }
        Query<ContactEntity> query = invitationEntity_UsersQuery.forCurrentThread();
        query.setParameter(0, invitationId);
        return query.list();
    }

}
