/*
 * Declares the greenDAO schema at version 1 for the nineteen entity DAOs. createAllTables and
 * dropAllTables run the same DAO list in the same order, and the constructor registers a config
 * for each of those classes into daoConfigMap. Both newSession overloads pass that map and the
 * master's Database to a new DaoSession. OpenHelper creates every table when the database file is
 * first made, and DevOpenHelper also drops and recreates them when the stored version is lower
 * than SCHEMA_VERSION.
 */
package com.dradalor.vive.data.db.dao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The same number goes to AbstractDaoMaster and to DatabaseOpenHelper. Raising it makes the
     * helper run onUpgrade on a file that was stored with the older number.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // When ifNotExists is false, as onCreate passes, a table that already exists makes its
        // statement fail. When it is true, an existing table is left as it is.
        UserEntityDao.createTable(db, ifNotExists);
        AddressEntityDao.createTable(db, ifNotExists);
        AdminMetricsEntityDao.createTable(db, ifNotExists);
        ArchiveEntityDao.createTable(db, ifNotExists);
        ContactInfoEntityDao.createTable(db, ifNotExists);
        FileEntityDao.createTable(db, ifNotExists);
        HandoffStatusEntityDao.createTable(db, ifNotExists);
        HubEntityDao.createTable(db, ifNotExists);
        LocationEntityDao.createTable(db, ifNotExists);
        ProjectEntityDao.createTable(db, ifNotExists);
        ProjectsAndUsersMappingDao.createTable(db, ifNotExists);
        ServiceInfoEntityDao.createTable(db, ifNotExists);
        SnapshotEntityDao.createTable(db, ifNotExists);
        SnapshotRefEntityDao.createTable(db, ifNotExists);
        ContactEntityDao.createTable(db, ifNotExists);
        HandOffDetailEntityDao.createTable(db, ifNotExists);
        InstallerEntityDao.createTable(db, ifNotExists);
        InvitationEntityDao.createTable(db, ifNotExists);
        ReplyToEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // When ifExists is true, a table that is already gone is skipped instead of failing, so a
        // partly dropped schema can be dropped again. A DAO left out of this list, the list above
        // or the constructor would keep its table across a drop, never get a table, or be missing
        // from sessions.
        UserEntityDao.dropTable(db, ifExists);
        AddressEntityDao.dropTable(db, ifExists);
        AdminMetricsEntityDao.dropTable(db, ifExists);
        ArchiveEntityDao.dropTable(db, ifExists);
        ContactInfoEntityDao.dropTable(db, ifExists);
        FileEntityDao.dropTable(db, ifExists);
        HandoffStatusEntityDao.dropTable(db, ifExists);
        HubEntityDao.dropTable(db, ifExists);
        LocationEntityDao.dropTable(db, ifExists);
        ProjectEntityDao.dropTable(db, ifExists);
        ProjectsAndUsersMappingDao.dropTable(db, ifExists);
        ServiceInfoEntityDao.dropTable(db, ifExists);
        SnapshotEntityDao.dropTable(db, ifExists);
        SnapshotRefEntityDao.dropTable(db, ifExists);
        ContactEntityDao.dropTable(db, ifExists);
        HandOffDetailEntityDao.dropTable(db, ifExists);
        InstallerEntityDao.dropTable(db, ifExists);
        InvitationEntityDao.dropTable(db, ifExists);
        ReplyToEntityDao.dropTable(db, ifExists);
    }

    /**
     * Registers one config per DAO class; every session made from this master clones them, so the
     * list must name each DAO that DaoSession looks up.
     */
    public DaoMaster(Database db) {
        // The superclass keeps db and the version. Each registerDaoClass call then builds one
        // DaoConfig from the DAO class and stores it in daoConfigMap under that class.
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserEntityDao.class);
        registerDaoClass(AddressEntityDao.class);
        registerDaoClass(AdminMetricsEntityDao.class);
        registerDaoClass(ArchiveEntityDao.class);
        registerDaoClass(ContactInfoEntityDao.class);
        registerDaoClass(FileEntityDao.class);
        registerDaoClass(HandoffStatusEntityDao.class);
        registerDaoClass(HubEntityDao.class);
        registerDaoClass(LocationEntityDao.class);
        registerDaoClass(ProjectEntityDao.class);
        registerDaoClass(ProjectsAndUsersMappingDao.class);
        registerDaoClass(ServiceInfoEntityDao.class);
        registerDaoClass(SnapshotEntityDao.class);
        registerDaoClass(SnapshotRefEntityDao.class);
        registerDaoClass(ContactEntityDao.class);
        registerDaoClass(HandOffDetailEntityDao.class);
        registerDaoClass(InstallerEntityDao.class);
        registerDaoClass(InvitationEntityDao.class);
        registerDaoClass(ReplyToEntityDao.class);
    }

    public DaoSession newSession() {
        // Session scope gives the session an identity scope per DAO, so loading the same key twice
        // within one session returns the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // IdentityScopeType.None keeps no such cache, so each load builds new entity objects.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The platform open helper calls onCreate for a file that has no version yet and
            // onUpgrade when the stored version is below SCHEMA_VERSION.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is passed because onCreate only runs on a new file, where no table can exist
            // yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // This runs before anything else in the upgrade, so the log line appears even when the
            // drop fails.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Reusing onCreate makes the rebuilt schema the same as on a fresh install. Every row
            // stored before the upgrade is lost.
            onCreate(db);
        }
    }

}
