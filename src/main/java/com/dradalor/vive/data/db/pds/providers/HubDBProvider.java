/*
 * Stores hubs together with their location, snapshots and contact infos, and keeps those child
 * rows in step with an incoming hub model. Adding writes the location first, then the hub row,
 * then each snapshot through SnapshotDBProvider and each contact directly, all pointing at the new
 * hub id. Updating walks the same three children and, for each, updates, adds or deletes depending
 * on which side has data, then rewrites the hub row last with the resulting location id. Each
 * public write that changes rows ends with DaoSession.clear(), so later reads come from the
 * database.
 */
package com.dradalor.vive.data.db.pds.providers;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.exception.DBException;
import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.data.db.dao.ContactInfoEntity;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.data.db.dao.HubEntity;
import com.dradalor.vive.data.db.dao.HubEntityDao;
import com.dradalor.vive.data.db.dao.ProjectEntity;
import com.dradalor.vive.data.db.dao.ProjectEntityDao;
import com.dradalor.vive.data.db.dao.SnapshotEntity;
import com.dradalor.vive.data.db.dao.SnapshotEntityDao;
import com.dradalor.vive.data.db.pds.handlers.LocationHandler;
import com.dradalor.vive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.DaoException;

public class HubDBProvider implements IHubDBProvider {

    private static final String TAG = HubDBProvider.class.getSimpleName();

    private DaoSession mDaoSession;
    private SnapshotDBProvider mSnapshotDBProvider;
    /**
     * Built in the constructor on the same DaoSession, so location writes share this provider's
     * session.
     */
    private LocationHandler mLocationHandler;

    @Inject
    public HubDBProvider(DaoSession daoSession, SnapshotDBProvider snapshotDBProvider) {
        this.mDaoSession = daoSession;
        this.mLocationHandler = new LocationHandler(daoSession);

        mSnapshotDBProvider = snapshotDBProvider;
    }

    @Override
    public List<HubModel> getProjectHubs(String hubListHref) {
        List<HubModel> hubModels = new ArrayList<>();
        // Hubs are found by their hub-list href, not by project; an unknown href gives an empty
        // list.
        List<HubEntity> hubs = mDaoSession.getHubEntityDao().queryBuilder()
                .where(HubEntityDao.Properties.HubListHref.eq(hubListHref)).list();
        if (hubs != null && hubs.size() > 0) {
            for (HubEntity entity : hubs) {
                hubModels.add(entity.toModel());
            }
        }

        return hubModels;
    }

    @Override
    public HubModel get(String href) {
        try {
            // Clearing first makes the query return a new entity, so toModel() does not reuse
            // relations cached from an earlier load.
            mDaoSession.clear();
            return mDaoSession.getHubEntityDao().queryBuilder()
                    .where(HubEntityDao.Properties.Href.eq(href)).uniqueOrThrow().toModel();
        }
        catch (DaoException exception) {
            ViveLog.e("Hub get model : ", exception.toString());
            return null;
        }
    }

    @Override
    public HubModel getSnapshotHub(String snapshotHref) throws DBException {
        try {
            // A missing snapshot and a missing hub both surface as DBException, unlike the public
            // get(String), which logs and returns null.
            SnapshotEntity entity = mDaoSession.getSnapshotEntityDao().queryBuilder()
                    .where(SnapshotEntityDao.Properties.Href.eq(snapshotHref)).uniqueOrThrow();
            return get(entity.getHubId());
        }
        catch (DaoException exception) {
            throw new DBException(exception.getMessage());
        }
    }

    /**
     * Looks a hub up by its primary key and rethrows uniqueOrThrow's DaoException as DBException
     * with the same message.
     */
    private HubModel get(Long id) throws DBException {
        try {
            return mDaoSession.getHubEntityDao().queryBuilder()
                    .where(HubEntityDao.Properties.Id.eq(id)).uniqueOrThrow().toModel();
        }
        catch (DaoException exception) {
            throw new DBException(exception.getMessage());
        }
    }

    @Override
    public HubModel add(String projectHref, HubModel hubModel){

        // If a hub with this href is already stored, that stored hub is returned and the given
        // model's data is not written.
        if(hubModel.getHref() != null) {
            // Check for existing hub with same href
            HubEntity existingHubEntity = mDaoSession.getHubEntityDao().queryBuilder()
                    .where(HubEntityDao.Properties.Href.eq(hubModel.getHref())).unique();
            if(existingHubEntity != null) {
                ViveLog.i(TAG, "Hub already exists: " + existingHubEntity.getName());
                return existingHubEntity.toModel();
            }
        }

        ProjectEntity projectEntity = getProjectEntity(projectHref);

        // With no matching project, nothing is stored and the model is returned as given, without
        // a generated href.
        if (projectEntity != null) {
            if (hubModel.getHref() == null) {
                hubModel.setHref(Utils.generateHref());
            }
            Long locationId = null;
            if(hubModel.getLocation() != null) {
                locationId = mLocationHandler.addLocation(hubModel.getLocation());
            }
            // The location is inserted before the hub so its id can be stored in the hub row, and
            // the hub is inserted before its children so they can reference hubId.
            Long hubId = mDaoSession.getHubEntityDao().insert(new HubEntity(null, projectEntity.getId(), locationId, hubModel));
            if(hubModel.getSnapshotList() != null) {
                for (SnapshotModel snapshotModel : hubModel.getSnapshotList()) {
                    // Each snapshot takes the hub's sync status, which is written into the
                    // caller's model before the snapshot is stored.
                    snapshotModel.setSyncStatus(hubModel.getSyncStatus());
                    mSnapshotDBProvider.add(hubId, snapshotModel);
                }
            }
            if(hubModel.getContactInfoList() != null) {
                for (ContactInfoModel contactInfoModel : hubModel.getContactInfoList()) {
                    contactInfoModel.setSyncStatus(hubModel.getSyncStatus());
                    addContactInfo(hubId, contactInfoModel);
                }
            }
            mDaoSession.clear();
        }
        return hubModel;
    }

    @Override
    public HubModel update(String hubHref, HubModel hubModel) {
        // A null hubHref falls back to the model's own href, so callers can pass the model alone.
        if (hubHref == null) {
            hubHref = hubModel.getHref();
        }

        HubEntity existingEntity = mDaoSession.getHubEntityDao().queryBuilder()
                .where(HubEntityDao.Properties.Href.eq(hubHref)).unique();

        if(existingEntity != null) {
            // Update Location
            Long locationId = null;
            // Each child follows the same three cases: data on both sides means update, data only
            // in the model means add, and data only in the stored row means delete. When the model
            // has no location, locationId stays null, so the rewritten hub row loses its location
            // link.
            if(hubModel.getLocation() != null) {
                if(existingEntity.getLocation() != null) { // Location exists, update it
                    locationId = mLocationHandler.updateLocation(hubModel.getLocation(), existingEntity.getLocation());
                }
                else { // Location does not exist, add it
                    locationId = mLocationHandler.addLocation(hubModel.getLocation());
                }
            }
            else if(existingEntity.getLocation() != null) {
                // Delete existing location
                mLocationHandler.deleteLocation(existingEntity.getLocation());
            }

            // Update Snapshot List
            if(hubModel.getSnapshotList() != null) {
                if(existingEntity.getSnapshotList() != null) { // snapshots exists, update them
                    mSnapshotDBProvider.updateList(existingEntity.getId(), hubModel.getSnapshotList(), existingEntity.getSnapshotList());
                }
                else { // snapshots do not exist, add them
                    mSnapshotDBProvider.addList(existingEntity.getId(), hubModel.getSnapshotList());
                }
            } else if(existingEntity.getSnapshotList() != null) {
                // Delete existing snapshots
                mSnapshotDBProvider.deleteList(existingEntity.getSnapshotList());
            }

            // Update ContactInfo List
            if(hubModel.getContactInfoList() != null) {
                if(existingEntity.getContactInfoList() != null) { // contacts exists, update them
                    updateContactInfoList(existingEntity.getId(), hubModel.getContactInfoList(), existingEntity.getContactInfoList());
                }
                else { // contacts do not exist, add them
                    addContactInfoList(existingEntity.getId(), hubModel.getContactInfoList());
                }
            } else if(existingEntity.getContactInfoList() != null) {
                // Delete existing contactInfos
                deleteContactInfoList(existingEntity.getContactInfoList());
            }

            // The hub row is written last. It keeps its id and project id and takes the location
            // id settled above. clear() then drops cached hub and child lists that no longer match
            // the rows.
            mDaoSession.getHubEntityDao().update(new HubEntity(existingEntity.getId(), existingEntity.getProjectId(), locationId, hubModel));
            mDaoSession.clear();

            return hubModel;
        }

        // An href with no stored hub returns null and changes nothing.
        return null;
    }

    @Override
    public void delete(String hubHref) {
        HubEntity existingHub = mDaoSession.getHubEntityDao().queryBuilder()
                .where(HubEntityDao.Properties.Href.eq(hubHref)).unique();

        if(existingHub != null) {
            // Children are removed before the hub row, and contacts and snapshots are each deleted
            // in a single transaction through deleteInTx.
            if(existingHub.getLocation() != null) {
                mDaoSession.getLocationEntityDao().delete(existingHub.getLocation());
            }
            if(existingHub.getContactInfoList() != null) {
                mDaoSession.getContactInfoEntityDao().deleteInTx(existingHub.getContactInfoList());
            }
            if(existingHub.getSnapshotList() != null) {
                mDaoSession.getSnapshotEntityDao().deleteInTx(existingHub.getSnapshotList());
            }
            // existingHub came from a query on this session, so it is attached and can delete
            // itself.
            existingHub.delete();
            mDaoSession.clear();
        }
    }

    @Override
    public void updateAssociatedChildHrefs(String hubHref, HubModel serverHub) {
        // Only the stored snapshots change: each gets the server hub's snapshot-list href, and the
        // hub row itself is not rewritten. An unknown hubHref changes nothing.
        HubEntity existingHub = mDaoSession.getHubEntityDao().queryBuilder()
                .where(HubEntityDao.Properties.Href.eq(hubHref)).unique();

        if(existingHub != null) {
            if(existingHub.getSnapshotList() != null && existingHub.getSnapshotList().size() != 0) {
                // Update associated snapshots with server snapshot list href
                for(SnapshotEntity snapshotEntity : existingHub.getSnapshotList()) {
                    snapshotEntity.setSnapshotListHref(serverHub.getSnapshotListHref());
                    mDaoSession.getSnapshotEntityDao().update(snapshotEntity);
                }
            }
            mDaoSession.clear();
        }
    }

    private ProjectEntity getProjectEntity(String projectHref) {
        // Returns null for an unknown project href and throws DaoException when several projects
        // share it.
        return mDaoSession.getProjectEntityDao().queryBuilder()
                .where(ProjectEntityDao.Properties.Href.eq(projectHref)).unique();
    }

    // ContactInfo List

    @NonNull
    private void addContactInfoList(Long hubId, List<ContactInfoModel> contactInfoModels) {
        // Each model becomes a new row under the hub, even one whose href is already stored.
        for (ContactInfoModel contactInfoModel : contactInfoModels) {
            addContactInfo(hubId, contactInfoModel);
        }
    }

    /**
     * Reconciles stored contacts with the server list by href. For example, server [A, B, one
     * without an href] and stored [A, C] give A updated in place, B and the href-less contact
     * inserted, and C deleted. Newly inserted rows are not in localContacts, so the removal pass
     * below cannot touch them.
     */
    private void updateContactInfoList(Long hubId, List<ContactInfoModel> serverContacts, List<ContactInfoEntity> localContacts) {
        for (ContactInfoModel serverContact : serverContacts) {
            if (serverContact.getHref() != null) { // Guard
                boolean matched = false;
                for (ContactInfoEntity localContact : localContacts) {
                    // Every stored row with a matching href is updated, so duplicate hrefs in the
                    // table are all overwritten with the same data.
                    if (serverContact.getHref().equals(localContact.getHref())) { // Check match
                        // Found Match, so update server Contact in local DB
                        updateContactInfo(hubId, serverContact, localContact);
                        matched = true;
                    }
                }
                if (!matched) { // No stored contact with this href, so add it
                    addContactInfo(hubId, serverContact);
                }
            } else { // Add the contact
                addContactInfo(hubId, serverContact);
            }
        }

        // Check for contacts that exist in the DB but that the server no longer has
        // These are the contacts that should be deleted
        List<ContactInfoEntity> contactsToDelete = getContactInfoEntitesToRemove(serverContacts, localContacts);
        for (ContactInfoEntity contactToDelete : contactsToDelete) {
            // Delete contact that was no longer found on the server
            deleteContactInfo(contactToDelete);
        }
    }

    /**
     * A stored contact is kept only if some server contact has the same non-null href. Server
     * contacts without an href are skipped, and a stored contact whose own href is null never
     * matches, so it is marked for removal.
     */
    private List<ContactInfoEntity> getContactInfoEntitesToRemove(List<ContactInfoModel> contactModels, List<ContactInfoEntity> contactEntities) {
        List<ContactInfoEntity> contactsToDelete = new ArrayList<>();
        for (ContactInfoEntity entity : contactEntities) {
            Boolean shouldDeleteEntity = true;
            for (ContactInfoModel model : contactModels) {
                if (model.getHref() == null) { // Guard
                    continue; // Cannot do necessary Href check below, so move on
                }

                if (model.getHref().equals(entity.getHref())) { // Check match
                    // Found Href match
                    shouldDeleteEntity = false;
                }
            }
            if (shouldDeleteEntity) {
                // Didn't find the entity in the server's list, so delete it
                contactsToDelete.add(entity);
            }
        }


        return contactsToDelete;
    }

    /**
     * Deletes rows one at a time with no transaction, unlike delete(), which uses deleteInTx.
     */
    private void deleteContactInfoList(List<ContactInfoEntity> contactInfos) {
        for (ContactInfoEntity contactInfo : contactInfos) {
            deleteContactInfo(contactInfo);
        }
    }

    // ContactInfo

    @NonNull
    private Long addContactInfo(Long hubId, ContactInfoModel contactInfo) {
        // A null id lets the database assign the key, which is returned; the row gets hubId and a
        // null project id.
        return mDaoSession.getContactInfoEntityDao().insert(new ContactInfoEntity(null, null, hubId, contactInfo));
    }

    private Long updateContactInfo(Long hubId, ContactInfoModel contactInfo, ContactInfoEntity existingContactInfo) {
        // The stored row keeps its id, but its project id becomes null and its hub id becomes
        // hubId, whatever it held before.
        mDaoSession.getContactInfoEntityDao().update(new ContactInfoEntity(existingContactInfo.getId(), null, hubId, contactInfo));
        return existingContactInfo.getId();
    }

    private void deleteContactInfo(ContactInfoEntity contactEntity) {
        mDaoSession.getContactInfoEntityDao().delete(contactEntity);
    }
}
