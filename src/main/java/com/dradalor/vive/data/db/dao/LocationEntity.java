/*
 * Holds one location row, with its coordinates, two network address strings and the key of an
 * address row, and turns it into a LocationModel. Values arrive either from a model, with the
 * address key passed separately, or column by column when the DAO reads a cursor. The address
 * itself is fetched through the DaoSession that LocationEntityDao attaches. getAddress caches that
 * address against the key it was loaded for, so toModel works only on an entity that was loaded or
 * inserted.
 */
package com.dradalor.vive.data.db.dao;

import com.dradalor.vive.core.models.pds.LocationModel;

import org.greenrobot.greendao.DaoException;

/**
 * Row for the location of a project or a hub; its address is a separate row, resolved lazily
 * through the attached session.
 */
public class LocationEntity extends BaseEntity<LocationModel> {

    /**
     * Primary key. It is null until the row is inserted, and then the DAO writes SQLite's row id
     * back here.
     */
    private Long id;
    private Double latitude;
    private Double longitude;
    private String ipAddress;
    private String macAddress;
    /**
     * Key of the address row. getAddress compares it with the cached key, so changing it makes the
     * next access reload.
     */
    private Long addressId;

    /** To-one relationship, resolved on first access. */
    private AddressEntity address;

    /**
     * Key the cached address was loaded for. Null means nothing has been resolved yet.
     */
    private transient Long address__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * The address is not copied, only its key: the caller inserts the address row first.
     */
    public LocationEntity(Long id, Long addressId, LocationModel model) {
        this.id = id;
        this.latitude = model.getLatitude();
        this.longitude = model.getLongitude();
        this.ipAddress = model.getIPAddress();
        this.macAddress = model.getMACAddress();
        this.addressId = addressId;
    }

    /**
     * Column-by-column constructor that the DAO's readEntity uses. Its arguments follow the
     * table's column order.
     */
    public LocationEntity(Long id, Double latitude, Double longitude, String ipAddress, String macAddress, Long addressId) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ipAddress = ipAddress;
        this.macAddress = macAddress;
        this.addressId = addressId;
    }

    public LocationEntity() {
    }

    @Override
    public LocationModel toModel() {
        // The id and addressId are not copied into the model. Only the four data columns and the
        // resolved address are.
        LocationModel locationModel = new LocationModel();
        locationModel.setLatitude(getLatitude());
        locationModel.setLongitude(getLongitude());
        locationModel.setIPAddress(getIpAddress());
        locationModel.setMACAddress(getMacAddress());
        // Needs an attached session; a location without an address row keeps a null address.
        if (getAddress() != null) {
            locationModel.setAddress(getAddress().toModel());
        }
        return locationModel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    /** To-one relationship, resolved on first access. */
    public AddressEntity getAddress() {
        Long __key = this.addressId;
        // Reloads when nothing has been resolved yet or when addressId has changed since. For
        // example, with 7 cached, setAddressId(9) makes 7 differ from 9, so 9 is loaded. A null
        // addressId leaves the resolved key null, so every call comes back through this branch.
        if (address__resolvedKey == null || !address__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AddressEntityDao targetDao = daoSession.getAddressEntityDao();
            // The load runs outside the lock. Only the pair of assignments below is synchronized,
            // so address and its key always change together.
            AddressEntity addressNew = targetDao.load(__key);
            synchronized (this) {
                address = addressNew;
                address__resolvedKey = __key;
            }
        }
        return address;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
