/*
 * Maps HubEntity objects to rows of the SQLite table HUB_ENTITY and back, on top of greenDAO's
 * AbstractDao. Each field has one fixed position that four places must agree on: its ordinal in
 * Properties, its place in the CREATE TABLE column list, its statement parameter in bindValues
 * (ordinal plus one), and its cursor column in readEntity (offset plus ordinal). Any added,
 * removed or reordered column must be changed in all four together. Boolean fields are stored as
 * INTEGER 1 or 0, and null fields of any type stay SQL NULL. attachEntity gives every entity the
 * shared DaoSession, and _queryProjectEntity_HubList serves ProjectEntity's hub list by filtering
 * on PROJECT_ID through a query that is built once and then reused.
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
 * DAO for table "HUB_ENTITY".
*/
public class HubEntityDao extends AbstractDao<HubEntity, Long> {

    /**
     * createTable and dropTable write this table name out as literals instead of using the
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "HUB_ENTITY";

    /**
     * Properties of entity HubEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal. It must equal the column's position in
         * createTable and its cursor index in readEntity. Id is the only property flagged as
         * primary key, and it maps to the "_id" column rather than an upper-case name like the
         * others.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RefId = new Property(1, String.class, "refId", false, "REF_ID");
        public final static Property Href = new Property(2, String.class, "href", false, "HREF");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property ProductType = new Property(4, String.class, "productType", false, "PRODUCT_TYPE");
        public final static Property SerialNumber = new Property(5, String.class, "serialNumber", false, "SERIAL_NUMBER");
        public final static Property ModelNumber = new Property(6, String.class, "modelNumber", false, "MODEL_NUMBER");
        public final static Property FirmwareVersion = new Property(7, String.class, "firmwareVersion", false, "FIRMWARE_VERSION");
        public final static Property ManufacturedDate = new Property(8, String.class, "manufacturedDate", false, "MANUFACTURED_DATE");
        public final static Property Guid = new Property(9, String.class, "guid", false, "GUID");
        /**
         * Boolean properties are backed by INTEGER columns. They have three states: true is stored
         * as 1, false as 0, and null as NULL.
         */
        public final static Property IsOOBs = new Property(10, Boolean.class, "isOOBs", false, "IS_OOBS");
        public final static Property BuildingType = new Property(11, String.class, "buildingType", false, "BUILDING_TYPE");
        public final static Property HubListHref = new Property(12, String.class, "hubListHref", false, "HUB_LIST_HREF");
        public final static Property SnapshotListHref = new Property(13, String.class, "snapshotListHref", false, "SNAPSHOT_LIST_HREF");
        public final static Property ContactInfoListHref = new Property(14, String.class, "contactInfoListHref", false, "CONTACT_INFO_LIST_HREF");
        public final static Property ClientAgent = new Property(15, String.class, "clientAgent", false, "CLIENT_AGENT");
        public final static Property CreatedBy = new Property(16, String.class, "createdBy", false, "CREATED_BY");
        public final static Property ModifiedBy = new Property(17, String.class, "modifiedBy", false, "MODIFIED_BY");
        public final static Property ETag = new Property(18, String.class, "eTag", false, "E_TAG");
        public final static Property CreatedAt = new Property(19, String.class, "createdAt", false, "CREATED_AT");
        public final static Property ModifiedAt = new Property(20, String.class, "modifiedAt", false, "MODIFIED_AT");
        public final static Property SyncStatus = new Property(21, String.class, "syncStatus", false, "SYNC_STATUS");
        public final static Property PairingStatus = new Property(22, String.class, "pairingStatus", false, "PAIRING_STATUS");
        public final static Property Ssid = new Property(23, String.class, "ssid", false, "SSID");
        public final static Property WifiEnabled = new Property(24, Boolean.class, "wifiEnabled", false, "WIFI_ENABLED");
        public final static Property WifiVisibility = new Property(25, Boolean.class, "wifiVisibility", false, "WIFI_VISIBILITY");
        public final static Property UserPasswordEnabled = new Property(26, Boolean.class, "userPasswordEnabled", false, "USER_PASSWORD_ENABLED");
        public final static Property EthernetAddress = new Property(27, String.class, "ethernetAddress", false, "ETHERNET_ADDRESS");
        public final static Property EthernetIpAddress = new Property(28, String.class, "ethernetIpAddress", false, "ETHERNET_IP_ADDRESS");
        public final static Property EthernetDns1 = new Property(29, String.class, "ethernetDns1", false, "ETHERNET_DNS1");
        public final static Property EthernetConnectedStatus = new Property(30, String.class, "ethernetConnectedStatus", false, "ETHERNET_CONNECTED_STATUS");
        public final static Property EthernetGateway = new Property(31, String.class, "ethernetGateway", false, "ETHERNET_GATEWAY");
        public final static Property EthernetSubnet = new Property(32, String.class, "ethernetSubnet", false, "ETHERNET_SUBNET");
        public final static Property EthernetDhcpEnabled = new Property(33, Boolean.class, "ethernetDhcpEnabled", false, "ETHERNET_DHCP_ENABLED");
        /**
         * PROJECT_ID is the column that _queryProjectEntity_HubList filters on to find the hubs of
         * one project. LOCATION_ID on the next line is a plain nullable number that no query in
         * this class uses.
         */
        public final static Property ProjectId = new Property(34, Long.class, "projectId", false, "PROJECT_ID");
        public final static Property LocationId = new Property(35, Long.class, "locationId", false, "LOCATION_ID");
    }

    /**
     * Set only by the two-argument constructor. With the single-argument constructor it stays
     * null, and attachEntity then hands null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Cached on the first call to _queryProjectEntity_HubList under the DAO's monitor, then reused
     * for every later call with a new parameter value.
     */
    private Query<HubEntity> projectEntity_HubListQuery;

    /**
     * Creates a DAO without a session, so daoSession stays null for its whole life.
     */
    public HubEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session so that attachEntity can give it to every entity this
     * DAO loads or inserts.
     */
    public HubEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "HUB_ENTITY", so
        // calling it on an existing table does nothing. With false, the same call fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint. In SQLite, INTEGER PRIMARY KEY makes it an alias of the
        // rowid, so inserting a row whose id is NULL gets a new rowid assigned automatically.
        // Every other column is nullable. The trailing numbers in the column list are the
        // Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"HUB_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REF_ID\" TEXT," + // 1: refId
                "\"HREF\" TEXT," + // 2: href
                "\"NAME\" TEXT," + // 3: name
                "\"PRODUCT_TYPE\" TEXT," + // 4: productType
                "\"SERIAL_NUMBER\" TEXT," + // 5: serialNumber
                "\"MODEL_NUMBER\" TEXT," + // 6: modelNumber
                "\"FIRMWARE_VERSION\" TEXT," + // 7: firmwareVersion
                "\"MANUFACTURED_DATE\" TEXT," + // 8: manufacturedDate
                "\"GUID\" TEXT," + // 9: guid
                "\"IS_OOBS\" INTEGER," + // 10: isOOBs
                "\"BUILDING_TYPE\" TEXT," + // 11: buildingType
                "\"HUB_LIST_HREF\" TEXT," + // 12: hubListHref
                "\"SNAPSHOT_LIST_HREF\" TEXT," + // 13: snapshotListHref
                "\"CONTACT_INFO_LIST_HREF\" TEXT," + // 14: contactInfoListHref
                "\"CLIENT_AGENT\" TEXT," + // 15: clientAgent
                "\"CREATED_BY\" TEXT," + // 16: createdBy
                "\"MODIFIED_BY\" TEXT," + // 17: modifiedBy
                "\"E_TAG\" TEXT," + // 18: eTag
                "\"CREATED_AT\" TEXT," + // 19: createdAt
                "\"MODIFIED_AT\" TEXT," + // 20: modifiedAt
                "\"SYNC_STATUS\" TEXT," + // 21: syncStatus
                "\"PAIRING_STATUS\" TEXT," + // 22: pairingStatus
                "\"SSID\" TEXT," + // 23: ssid
                "\"WIFI_ENABLED\" INTEGER," + // 24: wifiEnabled
                "\"WIFI_VISIBILITY\" INTEGER," + // 25: wifiVisibility
                "\"USER_PASSWORD_ENABLED\" INTEGER," + // 26: userPasswordEnabled
                "\"ETHERNET_ADDRESS\" TEXT," + // 27: ethernetAddress
                "\"ETHERNET_IP_ADDRESS\" TEXT," + // 28: ethernetIpAddress
                "\"ETHERNET_DNS1\" TEXT," + // 29: ethernetDns1
                "\"ETHERNET_CONNECTED_STATUS\" TEXT," + // 30: ethernetConnectedStatus
                "\"ETHERNET_GATEWAY\" TEXT," + // 31: ethernetGateway
                "\"ETHERNET_SUBNET\" TEXT," + // 32: ethernetSubnet
                "\"ETHERNET_DHCP_ENABLED\" INTEGER," + // 33: ethernetDhcpEnabled
                "\"PROJECT_ID\" INTEGER," + // 34: projectId
                "\"LOCATION_ID\" INTEGER);"); // 35: locationId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this gives DROP TABLE IF EXISTS "HUB_ENTITY", which does nothing when
        // the table is absent. With false, dropping a missing table raises an error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HUB_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HubEntity entity) {
        // The statement object can be reused across entities, and null fields below are skipped
        // instead of bound. Clearing first makes every skipped parameter NULL. Without it, a value
        // left over from the previous entity would be written into this row.
        stmt.clearBindings();
 
        // Parameter numbers are one-based and equal the ordinal plus one. A null id leaves
        // parameter 1 as NULL, so on insert SQLite picks the rowid that updateKeyAfterInsert later
        // copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(2, refId);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(3, href);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String productType = entity.getProductType();
        if (productType != null) {
            stmt.bindString(5, productType);
        }
 
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(6, serialNumber);
        }
 
        String modelNumber = entity.getModelNumber();
        if (modelNumber != null) {
            stmt.bindString(7, modelNumber);
        }
 
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(8, firmwareVersion);
        }
 
        String manufacturedDate = entity.getManufacturedDate();
        if (manufacturedDate != null) {
            stmt.bindString(9, manufacturedDate);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(10, guid);
        }
 
        // A Boolean becomes 1L or 0L. For example, Boolean.TRUE binds 1 into IS_OOBS, while a null
        // isOOBs binds nothing and the column stays NULL.
        Boolean isOOBs = entity.getIsOOBs();
        if (isOOBs != null) {
            stmt.bindLong(11, isOOBs ? 1L: 0L);
        }
 
        String buildingType = entity.getBuildingType();
        if (buildingType != null) {
            stmt.bindString(12, buildingType);
        }
 
        String hubListHref = entity.getHubListHref();
        if (hubListHref != null) {
            stmt.bindString(13, hubListHref);
        }
 
        String snapshotListHref = entity.getSnapshotListHref();
        if (snapshotListHref != null) {
            stmt.bindString(14, snapshotListHref);
        }
 
        String contactInfoListHref = entity.getContactInfoListHref();
        if (contactInfoListHref != null) {
            stmt.bindString(15, contactInfoListHref);
        }
 
        String clientAgent = entity.getClientAgent();
        if (clientAgent != null) {
            stmt.bindString(16, clientAgent);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(17, createdBy);
        }
 
        String modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindString(18, modifiedBy);
        }
 
        String eTag = entity.getETag();
        if (eTag != null) {
            stmt.bindString(19, eTag);
        }
 
        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(20, createdAt);
        }
 
        String modifiedAt = entity.getModifiedAt();
        if (modifiedAt != null) {
            stmt.bindString(21, modifiedAt);
        }
 
        String syncStatus = entity.getSyncStatus();
        if (syncStatus != null) {
            stmt.bindString(22, syncStatus);
        }
 
        String pairingStatus = entity.getPairingStatus();
        if (pairingStatus != null) {
            stmt.bindString(23, pairingStatus);
        }
 
        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(24, ssid);
        }
 
        // The three Wi-Fi flags at parameters 25 to 27 follow the same rule as isOOBs: true is 1,
        // false is 0, null is left unbound.
        Boolean wifiEnabled = entity.getWifiEnabled();
        if (wifiEnabled != null) {
            stmt.bindLong(25, wifiEnabled ? 1L: 0L);
        }
 
        Boolean wifiVisibility = entity.getWifiVisibility();
        if (wifiVisibility != null) {
            stmt.bindLong(26, wifiVisibility ? 1L: 0L);
        }
 
        Boolean userPasswordEnabled = entity.getUserPasswordEnabled();
        if (userPasswordEnabled != null) {
            stmt.bindLong(27, userPasswordEnabled ? 1L: 0L);
        }
 
        String ethernetAddress = entity.getEthernetAddress();
        if (ethernetAddress != null) {
            stmt.bindString(28, ethernetAddress);
        }
 
        String ethernetIpAddress = entity.getEthernetIpAddress();
        if (ethernetIpAddress != null) {
            stmt.bindString(29, ethernetIpAddress);
        }
 
        String ethernetDns1 = entity.getEthernetDns1();
        if (ethernetDns1 != null) {
            stmt.bindString(30, ethernetDns1);
        }
 
        String ethernetConnectedStatus = entity.getEthernetConnectedStatus();
        if (ethernetConnectedStatus != null) {
            stmt.bindString(31, ethernetConnectedStatus);
        }
 
        String ethernetGateway = entity.getEthernetGateway();
        if (ethernetGateway != null) {
            stmt.bindString(32, ethernetGateway);
        }
 
        String ethernetSubnet = entity.getEthernetSubnet();
        if (ethernetSubnet != null) {
            stmt.bindString(33, ethernetSubnet);
        }
 
        Boolean ethernetDhcpEnabled = entity.getEthernetDhcpEnabled();
        if (ethernetDhcpEnabled != null) {
            stmt.bindLong(34, ethernetDhcpEnabled ? 1L: 0L);
        }
 
        // projectId has ordinal 34 and therefore binds to parameter 35. This stored value is what
        // the hub list query matches against.
        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(35, projectId);
        }
 
        // locationId is the last column, with ordinal 35 and parameter 36. That gives 36
        // parameters in total, matching the 36 columns declared in createTable.
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(36, locationId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HubEntity entity) {
        // Mirrors the DatabaseStatement overload for the plain Android SQLiteStatement. Its
        // parameter numbers and null handling must be kept identical to the other overload, or the
        // same entity would be stored differently depending on which statement type writes it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String refId = entity.getRefId();
        if (refId != null) {
            stmt.bindString(2, refId);
        }
 
        String href = entity.getHref();
        if (href != null) {
            stmt.bindString(3, href);
        }
 
        // As in the other overload, an empty name is still bound as a string. Only null is left as
        // SQL NULL, so "" and null stay distinct in the table.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String productType = entity.getProductType();
        if (productType != null) {
            stmt.bindString(5, productType);
        }
 
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(6, serialNumber);
        }
 
        String modelNumber = entity.getModelNumber();
        if (modelNumber != null) {
            stmt.bindString(7, modelNumber);
        }
 
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(8, firmwareVersion);
        }
 
        String manufacturedDate = entity.getManufacturedDate();
        if (manufacturedDate != null) {
            stmt.bindString(9, manufacturedDate);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(10, guid);
        }
 
        Boolean isOOBs = entity.getIsOOBs();
        if (isOOBs != null) {
            stmt.bindLong(11, isOOBs ? 1L: 0L);
        }
 
        String buildingType = entity.getBuildingType();
        if (buildingType != null) {
            stmt.bindString(12, buildingType);
        }
 
        String hubListHref = entity.getHubListHref();
        if (hubListHref != null) {
            stmt.bindString(13, hubListHref);
        }
 
        String snapshotListHref = entity.getSnapshotListHref();
        if (snapshotListHref != null) {
            stmt.bindString(14, snapshotListHref);
        }
 
        String contactInfoListHref = entity.getContactInfoListHref();
        if (contactInfoListHref != null) {
            stmt.bindString(15, contactInfoListHref);
        }
 
        String clientAgent = entity.getClientAgent();
        if (clientAgent != null) {
            stmt.bindString(16, clientAgent);
        }
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(17, createdBy);
        }
 
        String modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindString(18, modifiedBy);
        }
 
        String eTag = entity.getETag();
        if (eTag != null) {
            stmt.bindString(19, eTag);
        }
 
        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(20, createdAt);
        }
 
        String modifiedAt = entity.getModifiedAt();
        if (modifiedAt != null) {
            stmt.bindString(21, modifiedAt);
        }
 
        String syncStatus = entity.getSyncStatus();
        if (syncStatus != null) {
            stmt.bindString(22, syncStatus);
        }
 
        String pairingStatus = entity.getPairingStatus();
        if (pairingStatus != null) {
            stmt.bindString(23, pairingStatus);
        }
 
        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(24, ssid);
        }
 
        Boolean wifiEnabled = entity.getWifiEnabled();
        if (wifiEnabled != null) {
            stmt.bindLong(25, wifiEnabled ? 1L: 0L);
        }
 
        Boolean wifiVisibility = entity.getWifiVisibility();
        if (wifiVisibility != null) {
            stmt.bindLong(26, wifiVisibility ? 1L: 0L);
        }
 
        Boolean userPasswordEnabled = entity.getUserPasswordEnabled();
        if (userPasswordEnabled != null) {
            stmt.bindLong(27, userPasswordEnabled ? 1L: 0L);
        }
 
        String ethernetAddress = entity.getEthernetAddress();
        if (ethernetAddress != null) {
            stmt.bindString(28, ethernetAddress);
        }
 
        String ethernetIpAddress = entity.getEthernetIpAddress();
        if (ethernetIpAddress != null) {
            stmt.bindString(29, ethernetIpAddress);
        }
 
        String ethernetDns1 = entity.getEthernetDns1();
        if (ethernetDns1 != null) {
            stmt.bindString(30, ethernetDns1);
        }
 
        String ethernetConnectedStatus = entity.getEthernetConnectedStatus();
        if (ethernetConnectedStatus != null) {
            stmt.bindString(31, ethernetConnectedStatus);
        }
 
        String ethernetGateway = entity.getEthernetGateway();
        if (ethernetGateway != null) {
            stmt.bindString(32, ethernetGateway);
        }
 
        String ethernetSubnet = entity.getEthernetSubnet();
        if (ethernetSubnet != null) {
            stmt.bindString(33, ethernetSubnet);
        }
 
        Boolean ethernetDhcpEnabled = entity.getEthernetDhcpEnabled();
        if (ethernetDhcpEnabled != null) {
            stmt.bindLong(34, ethernetDhcpEnabled ? 1L: 0L);
        }
 
        Long projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(35, projectId);
        }
 
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(36, locationId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. offset lets the base class read an entity that starts partway
        // along a wider cursor row: with offset 5, the id comes from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HubEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments are read in ordinal order, each at offset plus ordinal. A NULL
        // column becomes a Java null. Boolean columns are read as short and treated as true for
        // any nonzero value, so 1 gives true, 0 gives false, and NULL gives null. The argument
        // order must match the HubEntity constructor exactly, because neighbouring String
        // arguments would swap silently without any compile error.
        HubEntity entity = new HubEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // refId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // href
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // serialNumber
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // modelNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // firmwareVersion
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // manufacturedDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // guid
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isOOBs
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // buildingType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hubListHref
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // snapshotListHref
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // contactInfoListHref
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // clientAgent
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // createdBy
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // modifiedBy
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // eTag
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // createdAt
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // modifiedAt
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // syncStatus
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // pairingStatus
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ssid
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // wifiEnabled
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // wifiVisibility
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // userPasswordEnabled
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ethernetAddress
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ethernetIpAddress
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // ethernetDns1
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // ethernetConnectedStatus
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // ethernetGateway
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // ethernetSubnet
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // ethernetDhcpEnabled
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // projectId
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35) // locationId
        );
        // Returns a new object filled only from the cursor, with no session reference set at this
        // point.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HubEntity entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row, including writing null
        // over fields that held values. This is why it needs the same column order as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRefId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHref(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSerialNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModelNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFirmwareVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setManufacturedDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGuid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Booleans are decoded here the same way as in the constructing overload: a nonzero short
        // is true, zero is false, and NULL is null.
        entity.setIsOOBs(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setBuildingType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHubListHref(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSnapshotListHref(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setContactInfoListHref(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setClientAgent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreatedBy(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setModifiedBy(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setETag(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCreatedAt(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setModifiedAt(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSyncStatus(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPairingStatus(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSsid(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setWifiEnabled(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setWifiVisibility(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setUserPasswordEnabled(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setEthernetAddress(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setEthernetIpAddress(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setEthernetDns1(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setEthernetConnectedStatus(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setEthernetGateway(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setEthernetSubnet(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setEthernetDhcpEnabled(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        // The two foreign key fields are read with getLong, mirroring how bindValues binds them
        // with bindLong.
        entity.setProjectId(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setLocationId(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HubEntity entity, long rowId) {
        // The rowId returned by the insert becomes the entity's id. Because _id aliases the rowid,
        // the id and the rowId are the same number, for example 42 for both.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HubEntity entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet, so
        // callers cannot tell those two cases apart from the result alone.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HubEntity entity) {
        // Unlike getKey, this dereferences entity directly, so it needs a non-null argument. It
        // returns true only once an id has been set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can be refreshed and updated
        // in place, which is the path the three-argument readEntity serves.
        return true;
    }
    
    /** Attaches every loaded or inserted entity to the session so its relations can resolve. */
    @Override
    protected final void attachEntity(HubEntity entity) {
        // The base class attachment runs first, then the session is handed to the entity. The
        // entity needs that session to resolve its relations, and with the single-argument
        // constructor the value passed is null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "hubList" to-many relationship of ProjectEntity. */
    public List<HubEntity> _queryProjectEntity_HubList(Long projectId) {
        // The lock on this DAO means the shared query is built only once, even when several
        // threads make their first call at the same moment. Without it, two threads could each
        // build a query and one would overwrite the field.
        synchronized (this) {
            if (projectEntity_HubListQuery == null) {
                QueryBuilder<HubEntity> queryBuilder = queryBuilder();
                // The null passed to eq only reserves parameter 0 as a placeholder. The real
                // project id is filled in on every call, so one built query serves every project.
                queryBuilder.where(Properties.ProjectId.eq(null));
                projectEntity_HubListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the cached query, so a parameter set
        // here cannot change the result of another thread's call running at the same time.
        Query<HubEntity> query = projectEntity_HubListQuery.forCurrentThread();
        // Parameter 0 is the PROJECT_ID placeholder from the where clause. Passing 7, for example,
        // selects the hubs whose stored projectId is 7.
        query.setParameter(0, projectId);
        // Runs the query and returns every matching HubEntity. If no row matches, the result is an
        // empty list.
        return query.list();
    }

}
