/*
 * Converts between HubModel and a flat database row. The model constructor copies the scalar
 * fields, flattens the optional Ethernet block and turns the sync status into text. toModel
 * reverses these steps, then pulls in the location, snapshots and contacts through the session
 * that __setDaoSession stored. __setDaoSession must run with a non-null session before toModel,
 * any relation getter or delete is called. The cached relation fields belong to this object: the
 * location refreshes when locationId changes, and the two lists refresh only after their reset
 * methods run.
 */
package com.dradalor.vive.data.db.dao;

import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.EthernetInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * Row for a hub of a project. Its location is a separate row and its snapshots and contacts are
 * rows that point back here; all are resolved lazily through the attached session. Wi-Fi and
 * Ethernet values are stored flat on this row. The sync status is stored as the SyncStatus
 * constant name.
 */
public class HubEntity extends BaseEntity<HubModel> {

    /**
     * Local row key, separate from refId, which holds the model's own id string.
     */
    private Long id;
    private String refId;
    private String href;
    private String name;
    private String productType;
    private String serialNumber;
    private String modelNumber;
    private String firmwareVersion;
    private String manufacturedDate;
    private String guid;
    private Boolean isOOBs;
    private String buildingType;
    private String hubListHref;
    private String snapshotListHref;
    private String contactInfoListHref;
    private String clientAgent;
    private String createdBy;
    private String modifiedBy;
    private String eTag;
    private String createdAt;
    private String modifiedAt;
    /**
     * Holds the constant name written by the model constructor. toModel reads it back with
     * SyncStatus.valueOf, so any other non-null text here makes toModel throw
     * IllegalArgumentException.
     */
    private String syncStatus;
    private String pairingStatus;
    private String ssid;
    private Boolean wifiEnabled;
    private Boolean wifiVisibility;
    private Boolean userPasswordEnabled;
    private String ethernetAddress;
    private String ethernetIpAddress;
    private String ethernetDns1;
    private String ethernetConnectedStatus;
    private String ethernetGateway;
    private String ethernetSubnet;
    private Boolean ethernetDhcpEnabled;
    private Long projectId;
    /**
     * The key getLocation loads by. Changing it makes the next getLocation call load the matching
     * row again.
     */
    private Long locationId;

    /** To-one relationship, resolved on first access. */
    private LocationEntity location;

    /**
     * The locationId value the cached location was loaded for; getLocation reloads whenever the
     * two differ. It is transient, like the session fields, so Java serialization skips it.
     */
    private transient Long location__resolvedKey;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<SnapshotEntity> snapshotList;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<ContactInfoEntity> contactInfoList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient HubEntityDao myDao;

    /**
     * Relations are not copied, only the keys given; the caller stores the location, snapshots and
     * contacts as their own rows.
     */
    public HubEntity(Long id, Long projectId, Long locationId, HubModel model) {
        this.id = id;
        // The row key comes from the caller's id argument; the model's own id is kept only as
        // refId.
        this.refId = model.getId();
        this.href = model.getHref();
        this.name = model.getName();
        this.productType = model.getProductType();
        this.serialNumber = model.getSerialNumber();
        this.modelNumber = model.getModelNumber();
        this.firmwareVersion = model.getFirmwareVersion();
        this.manufacturedDate = model.getManufacturedDate();
        this.guid = model.getGUID();
        this.isOOBs = model.getIsOOBs();
        this.buildingType = model.getBuildingType();
        this.hubListHref = model.getHubListHref();
        this.snapshotListHref = model.getSnapshotListHref();
        this.contactInfoListHref = model.getContactInfoListHref();
        this.clientAgent = model.getClientAgent();
        this.createdBy = model.getCreatedBy();
        this.modifiedBy = model.getModifiedBy();
        this.eTag = model.getETag();
        this.createdAt = model.getCreatedAt();
        this.modifiedAt = model.getModifiedAt();
        // A null status stays null rather than becoming the text "null", which SyncStatus.valueOf
        // could not read back.
        this.syncStatus = model.getSyncStatus() != null ? model.getSyncStatus().toString() : null;
        this.pairingStatus = model.getPairingStatus();
        this.ssid = model.getSSID();
        this.wifiEnabled = model.getWifiEnabled();
        this.wifiVisibility = model.isWifiVisibile();
        this.userPasswordEnabled = model.isUserPasswordEnabled();
        // ethernetAddress comes from the model itself, not from its Ethernet block, so toModel
        // restores it even when the block is absent.
        this.ethernetAddress = model.getEthernetAddress();
        EthernetInfoModel ethernetInfo = model.getEthernetInfo();
        // A model with no Ethernet block leaves all six flattened ethernet fields null, and
        // toModel reads that as no block.
        if (ethernetInfo != null) {
            this.ethernetIpAddress = ethernetInfo.getIPAddress();
            this.ethernetDns1 = ethernetInfo.getDns1();
            this.ethernetConnectedStatus = ethernetInfo.getConnectedStatus();
            this.ethernetGateway = ethernetInfo.getGateway();
            this.ethernetSubnet = ethernetInfo.getSubnet();
            this.ethernetDhcpEnabled = ethernetInfo.isDHCPEnabled();
        }
        this.projectId = projectId;
        this.locationId = locationId;
    }

    /**
     * Takes every stored field as it is, with syncStatus already as text. The relation caches and
     * the session stay unset, so they must be attached before relations are read.
     */
    public HubEntity(Long id, String refId, String href, String name, String productType, String serialNumber, String modelNumber, String firmwareVersion, String manufacturedDate, String guid, Boolean isOOBs, String buildingType, String hubListHref, String snapshotListHref, String contactInfoListHref, String clientAgent, String createdBy, String modifiedBy, String eTag, String createdAt, String modifiedAt, String syncStatus, String pairingStatus, String ssid, Boolean wifiEnabled, Boolean wifiVisibility, Boolean userPasswordEnabled, String ethernetAddress, String ethernetIpAddress, String ethernetDns1, String ethernetConnectedStatus, String ethernetGateway, String ethernetSubnet, Boolean ethernetDhcpEnabled, Long projectId, Long locationId) {
        this.id = id;
        this.refId = refId;
        this.href = href;
        this.name = name;
        this.productType = productType;
        this.serialNumber = serialNumber;
        this.modelNumber = modelNumber;
        this.firmwareVersion = firmwareVersion;
        this.manufacturedDate = manufacturedDate;
        this.guid = guid;
        this.isOOBs = isOOBs;
        this.buildingType = buildingType;
        this.hubListHref = hubListHref;
        this.snapshotListHref = snapshotListHref;
        this.contactInfoListHref = contactInfoListHref;
        this.clientAgent = clientAgent;
        this.createdBy = createdBy;
        this.modifiedBy = modifiedBy;
        this.eTag = eTag;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.syncStatus = syncStatus;
        this.pairingStatus = pairingStatus;
        this.ssid = ssid;
        this.wifiEnabled = wifiEnabled;
        this.wifiVisibility = wifiVisibility;
        this.userPasswordEnabled = userPasswordEnabled;
        this.ethernetAddress = ethernetAddress;
        this.ethernetIpAddress = ethernetIpAddress;
        this.ethernetDns1 = ethernetDns1;
        this.ethernetConnectedStatus = ethernetConnectedStatus;
        this.ethernetGateway = ethernetGateway;
        this.ethernetSubnet = ethernetSubnet;
        this.ethernetDhcpEnabled = ethernetDhcpEnabled;
        this.projectId = projectId;
        this.locationId = locationId;
    }

    /**
     * Leaves every field null and the session unset, so the relation getters and delete throw
     * DaoException until __setDaoSession runs.
     */
    public HubEntity() {
    }

    @Override
    public HubModel toModel() {
        // Builds a new model on each call. The local row id is not copied; the model's id comes
        // from refId.
        HubModel model = new HubModel();
        model.setId(getRefId());
        model.setHref(getHref());
        model.setName(getName());
        model.setProductType(getProductType());
        model.setSerialNumber(getSerialNumber());
        model.setModelNumber(getModelNumber());
        model.setFirmwareVersion(getFirmwareVersion());
        model.setManufacturedDate(getManufacturedDate());
        model.setGUID(getGuid());
        model.setIsOOBs(getIsOOBs());
        model.setBuildingType(getBuildingType());
        model.setHubListHref(getHubListHref());
        model.setSnapshotListHref(getSnapshotListHref());
        model.setContactInfoListHref(getContactInfoListHref());
        model.setClientAgent(getClientAgent());
        model.setCreatedBy(getCreatedBy());
        model.setModifiedBy(getModifiedBy());
        model.setETag(getETag());
        model.setCreatedAt(getCreatedAt());
        model.setModifiedAt(getModifiedAt());
        // Reverses the constructor's toString: the stored name maps back to the same constant, and
        // null stays null.
        model.setSyncStatus(syncStatus != null ? SyncStatus.valueOf(syncStatus) : null);
        model.setPairingStatus(getPairingStatus());
        model.setSSID(getSsid());
        model.setWifiEnabled(getWifiEnabled());
        model.setWifiVisibility(getWifiVisibility());
        model.setUserPasswordEnabled(getUserPasswordEnabled());
        model.setEthernetAddress(getEthernetAddress());
        // The model keeps no Ethernet block when none was stored, as before it was saved.
        if (ethernetIpAddress != null || ethernetDns1 != null || ethernetConnectedStatus != null
                || ethernetGateway != null || ethernetSubnet != null || ethernetDhcpEnabled != null) {
            // One non-null field is enough to build the block. For example, a row with only the
            // gateway set gets a block whose other five values are null.
            EthernetInfoModel ethernetInfo = new EthernetInfoModel();
            ethernetInfo.setIPAddress(getEthernetIpAddress());
            ethernetInfo.setDns1(getEthernetDns1());
            ethernetInfo.setConnectedStatus(getEthernetConnectedStatus());
            ethernetInfo.setGateway(getEthernetGateway());
            ethernetInfo.setSubnet(getEthernetSubnet());
            ethernetInfo.setDHCPEnabled(getEthernetDhcpEnabled());
            model.setEthernetInfo(ethernetInfo);
        }
        // A null key skips setProjectId, so the model keeps whatever project id it starts with.
        if (getProjectId() != null) {
            model.setProjectId(getProjectId());
        }
        // The relation getters below need an attached session.
        if (getLocation() != null) {
            // When locationId is set, the second getLocation call finds the key unchanged and
            // returns the cached row without loading it again.
            model.setLocation(getLocation().toModel());
        }
        // Both lists are always set on the model and are empty when no rows belong to this hub.
        List<SnapshotModel> snapshots = new ArrayList<>();
        // getSnapshotList queries by this row's id. Once a list is cached it is reused, so
        // snapshots stored after the first read show up only after resetSnapshotList.
        for (SnapshotEntity snapshot : getSnapshotList()) {
            snapshots.add(snapshot.toModel());
        }
        model.setSnapshotList(snapshots);
        List<ContactInfoModel> contacts = new ArrayList<>();
        // Contacts are cached the same way, so contacts stored after the first read appear only
        // after resetContactInfoList.
        for (ContactInfoEntity contact : getContactInfoList()) {
            contacts.add(contact.toModel());
        }
        model.setContactInfoList(contacts);
        return model;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getManufacturedDate() {
        return manufacturedDate;
    }

    public void setManufacturedDate(String manufacturedDate) {
        this.manufacturedDate = manufacturedDate;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Boolean getIsOOBs() {
        return isOOBs;
    }

    public void setIsOOBs(Boolean isOOBs) {
        this.isOOBs = isOOBs;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getHubListHref() {
        return hubListHref;
    }

    public void setHubListHref(String hubListHref) {
        this.hubListHref = hubListHref;
    }

    public String getSnapshotListHref() {
        return snapshotListHref;
    }

    public void setSnapshotListHref(String snapshotListHref) {
        this.snapshotListHref = snapshotListHref;
    }

    public String getContactInfoListHref() {
        return contactInfoListHref;
    }

    public void setContactInfoListHref(String contactInfoListHref) {
        this.contactInfoListHref = contactInfoListHref;
    }

    public String getClientAgent() {
        return clientAgent;
    }

    public void setClientAgent(String clientAgent) {
        this.clientAgent = clientAgent;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getPairingStatus() {
        return pairingStatus;
    }

    public void setPairingStatus(String pairingStatus) {
        this.pairingStatus = pairingStatus;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public Boolean getWifiEnabled() {
        return wifiEnabled;
    }

    public void setWifiEnabled(Boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    public Boolean getWifiVisibility() {
        return wifiVisibility;
    }

    public void setWifiVisibility(Boolean wifiVisibility) {
        this.wifiVisibility = wifiVisibility;
    }

    public Boolean getUserPasswordEnabled() {
        return userPasswordEnabled;
    }

    public void setUserPasswordEnabled(Boolean userPasswordEnabled) {
        this.userPasswordEnabled = userPasswordEnabled;
    }

    public String getEthernetAddress() {
        return ethernetAddress;
    }

    public void setEthernetAddress(String ethernetAddress) {
        this.ethernetAddress = ethernetAddress;
    }

    public String getEthernetIpAddress() {
        return ethernetIpAddress;
    }

    public void setEthernetIpAddress(String ethernetIpAddress) {
        this.ethernetIpAddress = ethernetIpAddress;
    }

    public String getEthernetDns1() {
        return ethernetDns1;
    }

    public void setEthernetDns1(String ethernetDns1) {
        this.ethernetDns1 = ethernetDns1;
    }

    public String getEthernetConnectedStatus() {
        return ethernetConnectedStatus;
    }

    public void setEthernetConnectedStatus(String ethernetConnectedStatus) {
        this.ethernetConnectedStatus = ethernetConnectedStatus;
    }

    public String getEthernetGateway() {
        return ethernetGateway;
    }

    public void setEthernetGateway(String ethernetGateway) {
        this.ethernetGateway = ethernetGateway;
    }

    public String getEthernetSubnet() {
        return ethernetSubnet;
    }

    public void setEthernetSubnet(String ethernetSubnet) {
        this.ethernetSubnet = ethernetSubnet;
    }

    public Boolean getEthernetDhcpEnabled() {
        return ethernetDhcpEnabled;
    }

    public void setEthernetDhcpEnabled(Boolean ethernetDhcpEnabled) {
        this.ethernetDhcpEnabled = ethernetDhcpEnabled;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getLocationId() {
        return locationId;
    }

    /**
     * Does not touch the cached location; getLocation sees the new key on its next call and
     * reloads.
     */
    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    /** To-one relationship, resolved on first access. */
    public LocationEntity getLocation() {
        Long __key = this.locationId;
        // Reloads when nothing has been resolved yet or locationId changed since the last load.
        // For example, if the cache was resolved for key 3 and locationId is then set to 5, the
        // next call loads row 5.
        if (location__resolvedKey == null || !location__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LocationEntityDao targetDao = daoSession.getLocationEntityDao();
            // The load runs outside the lock; only the two assignments below are synchronized, so
            // location and its resolved key always change together.
            LocationEntity locationNew = targetDao.load(__key);
            synchronized (this) {
                location = locationNew;
                location__resolvedKey = __key;
            }
        }
        // Can be null when no location row matches locationId; toModel then leaves the model's
        // location unset.
        return location;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SnapshotEntity> getSnapshotList() {
        if (snapshotList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SnapshotEntityDao targetDao = daoSession.getSnapshotEntityDao();
            // Passes this row's local id to SnapshotEntityDao's relation query.
            List<SnapshotEntity> snapshotListNew = targetDao._queryHubEntity_SnapshotList(id);
            synchronized (this) {
                // Rechecks under the lock. If another thread stored a list in the meantime, that
                // list is kept and this result is dropped, so every caller sees one list object.
                if(snapshotList == null) {
                    snapshotList = snapshotListNew;
                }
            }
        }
        return snapshotList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSnapshotList() {
        snapshotList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ContactInfoEntity> getContactInfoList() {
        if (contactInfoList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ContactInfoEntityDao targetDao = daoSession.getContactInfoEntityDao();
            // Passes this row's local id to ContactInfoEntityDao's relation query; the result is
            // cached with the same recheck as the snapshot list.
            List<ContactInfoEntity> contactInfoListNew = targetDao._queryHubEntity_ContactInfoList(id);
            synchronized (this) {
                if(contactInfoList == null) {
                    contactInfoList = contactInfoListNew;
                }
            }
        }
        return contactInfoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetContactInfoList() {
        contactInfoList = null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // myDao is set together with the session, so a detached entity throws here instead of
        // deleting.
        AbstractDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Deletes only this hub's row; snapshot, contact and location rows linked to it are left
        // in place.
        myDao.delete(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: both fields become null, and the relation getters and
        // delete throw DaoException until a session is set again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getHubEntityDao() : null;
    }

}
