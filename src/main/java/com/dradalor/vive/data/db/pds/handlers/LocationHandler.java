/*
 * Writes locations and their optional address to the greenDAO tables as a pair, storing the
 * address row first so its id can go into the location row. Callers pass models for new data and
 * the stored LocationEntity for updates and deletes. The handler keeps no state beyond the
 * DaoSession it is given.
 */
package com.dradalor.vive.data.db.pds.handlers;

import androidx.annotation.NonNull;

import com.dradalor.vive.core.models.pds.AddressModel;
import com.dradalor.vive.core.models.pds.LocationModel;
import com.dradalor.vive.data.db.dao.AddressEntity;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.data.db.dao.LocationEntity;

public class LocationHandler {

    private DaoSession mDaoSession;

    public LocationHandler(DaoSession daoSession) {
        this.mDaoSession = daoSession;
    }

    // Location

    @NonNull
    public Long addLocation(LocationModel locationModel) {
        // With no address in the model, addressId stays null and the location is stored without an
        // address link.
        Long addressId = null;
        if(locationModel.getAddress() != null) {
            addressId = addAddress(locationModel.getAddress());
        }
        return mDaoSession.getLocationEntityDao().insert(new LocationEntity(null, addressId, locationModel));
    }

    public Long updateLocation(LocationModel locationModel, LocationEntity existingLocation) {
        Long addressId = null;

        // When the new model has no address, addressId stays null, so the rewritten location row
        // carries no address id.
        if(locationModel.getAddress() != null) {
            if(existingLocation.getAddress() != null) { // Address exists, update it
                addressId = updateAddress(locationModel.getAddress(), existingLocation.getAddress());
            }
            else { // Address does not exist, add it
                addressId = addAddress(locationModel.getAddress());
            }
        }

        mDaoSession.getLocationEntityDao().update(new LocationEntity(existingLocation.getId(), addressId, locationModel));
        // The stored row keeps its key, so the returned id is the one the caller passed in.
        return existingLocation.getId();
    }

    public void deleteLocation(LocationEntity location) {
        // The address row is deleted before the location row that points to it.
        if(location.getAddress() != null) {
            deleteAddress(location.getAddress());
        }

        mDaoSession.getLocationEntityDao().delete(location);
    }

    // Address

    @NonNull
    private Long addAddress(AddressModel addressModel) {
        return mDaoSession.getAddressEntityDao().insert(new AddressEntity(null, addressModel));
    }

    private Long updateAddress(AddressModel addressModel, AddressEntity existingAddress) {
        mDaoSession.getAddressEntityDao().update(new AddressEntity(existingAddress.getId(), addressModel));
        return existingAddress.getId();
    }

    private void deleteAddress(AddressEntity address) {
        mDaoSession.getAddressEntityDao().delete(address);
    }
}
