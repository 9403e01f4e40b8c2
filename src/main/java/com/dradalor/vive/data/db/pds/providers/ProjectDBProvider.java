/*
 * Stores projects and their child records (location, handoff status, contact infos, hubs, handoff
 * details and invitations) through a greenDAO session, converting between ProjectEntity and
 * ProjectModel. Most reads clear the session first so they build entities from current rows, and
 * single-project lookups turn a greenDAO exception into a logged null. add inserts the location
 * and handoff status first so their ids can go into the project row, then inserts the children
 * under the new project id. update finds the stored row by href, reconciles each kind of child
 * against the incoming model, then rewrites the project row under its old id. Location and VSF
 * rows go through helper handlers built on the same session.
 */
package com.dradalor.vive.data.db.pds.providers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.exception.DBException;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.InvitationModel;
import com.dradalor.vive.data.db.dao.ContactInfoEntity;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.data.db.dao.HubEntity;
import com.dradalor.vive.data.db.dao.HubEntityDao;
import com.dradalor.vive.data.db.dao.ProjectEntity;
import com.dradalor.vive.data.db.dao.ProjectEntityDao;
import com.dradalor.vive.data.db.pds.handlers.LocationHandler;
import com.dradalor.vive.data.db.vsf.handlers.VSFDataHandler;
import com.dradalor.vive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.DaoException;

public class ProjectDBProvider implements IProjectDBProvider {
    private static final String TAG = ProjectDBProvider.class.getSimpleName();

    /**
     * Shared by every query here; clear() runs before most reads and after writes so later reads
     * build entities from current rows rather than from cached entity objects.
     */
    private DaoSession mDaoSession;
    /**
     * Used only by getSnapshotProject, to resolve a snapshot URL to its hub.
     */
    private HubDBProvider mHubDBProvider;
    /**
     * Built in the constructor on the same session, so location writes go through the same session
     * as project writes.
     */
    private LocationHandler mLocationHandler;
    /**
     * Owns the handoff status, handoff detail and invitation rows, which it reads and writes by
     * project id.
     */
    private VSFDataHandler mVSFDataHandler;

    /**
     * Dagger calls this through the generated factory; the two handlers are created here from the
     * session rather than injected.
     */
    @Inject
    public ProjectDBProvider(DaoSession daoSession, HubDBProvider hubDBProvider) {
        mDaoSession = daoSession;
        mHubDBProvider = hubDBProvider;
        mLocationHandler = new LocationHandler(daoSession);
        mVSFDataHandler = new VSFDataHandler(daoSession);
    }

    /**
     * Returns every project whose sync status is not DELETED, by ascending id; the result is an
     * empty list, not null, when none match.
     */
    @Override
    public List<ProjectModel> getAll() {
        List<ProjectModel> result = new ArrayList<>();
        mDaoSession.clear();
        List<ProjectEntity> results = mDaoSession.getProjectEntityDao().queryBuilder()
                .orderAsc(ProjectEntityDao.Properties.Id)
                .where(ProjectEntityDao.Properties.SyncStatus.notEq(SyncStatus.DELETED))
                .list();
        if (results != null && results.size() > 0) {
            for (ProjectEntity entity : results) {
                result.add(entity.toModel());
            }
        }
        return result;
    }

    @Override
    public void setCurrentSystemByHref(@NonNull String href) {
        ProjectEntity.setCurrentSystemByHref(href, mDaoSession);
    }

    /**
     * Same as getAll but without the sync-status filter, so projects marked DELETED are included.
     */
    @Override
    public List<ProjectModel> getRawProjects() {
        mDaoSession.clear();
        List<ProjectModel> result = new ArrayList<>();
        List<ProjectEntity> results = mDaoSession.getProjectEntityDao().queryBuilder()
                .orderAsc(ProjectEntityDao.Properties.Id).list();
        if (results != null && results.size() > 0) {
            for (ProjectEntity entity : results) {
                result.add(entity.toModel());
            }
        }
        return result;
    }

    /**
     * uniqueOrThrow raises DaoException when no row has this href, and also when several do; both
     * cases are logged and give null.
     */
    @Override
    public ProjectModel getByHref(String href){
        try {
            mDaoSession.clear();
            return mDaoSession.getProjectEntityDao().queryBuilder()
                    .where(ProjectEntityDao.Properties.Href.eq(href))
                    .uniqueOrThrow()
                    .toModel();
        } catch (DaoException e) {
            ViveLog.e(TAG,"Exception getting project by href: "+href+" exception: "+e.toString());
            return null;
        }
    }
    /**
     * Exactly one project is expected to carry the current-system flag; none or several give null
     * instead of an exception.
     */
    @Nullable
    @Override
    public ProjectModel getCurrentSystem() {
        try {
            mDaoSession.clear();
            return mDaoSession.getProjectEntityDao().queryBuilder()
                    .where(ProjectEntityDao.Properties.IsCurrentSystem.eq(true))
                    .uniqueOrThrow()
                    .toModel();
        } catch (DaoException e) {
            ViveLog.e(TAG,"Exception getting project : "+e.toString());
            return null;
        }
    }

    /**
     * Primary-key lookup used only by getHubProject; a missing id is logged and gives null.
     */
    private ProjectModel getProjectById(long projectId) {
        try {
            mDaoSession.clear();
            return mDaoSession.getProjectEntityDao().queryBuilder()
                    .where(ProjectEntityDao.Properties.Id.eq(projectId))
                    .uniqueOrThrow()
                    .toModel();
        } catch (DaoException e) {
            ViveLog.e(TAG,"Exception getting project by projectId: "+projectId+" exception: "+e.toString());
            return null;
        }
    }

    /**
     * Finds the hub by href, then loads its parent through the hub's project id. A missing hub
     * becomes a DBException, while a hub whose project is gone yields null from getProjectById.
     */
    @Override
    public ProjectModel getHubProject(String href) throws DBException {
        try {
            HubEntity entity = mDaoSession.getHubEntityDao().queryBuilder()
                    .where(HubEntityDao.Properties.Href.eq(href))
                    .uniqueOrThrow();
            return getProjectById(entity.getProjectId());
        } catch (DaoException e) {
            throw new DBException(e.getMessage());
        }
    }

    /**
     * Two steps: the hub provider maps the snapshot URL to a hub, then that hub's href leads to
     * its project.
     */
    @Override
    public ProjectModel getSnapshotProject(String snapshotUrl) throws DBException {

        HubModel hubModel = mHubDBProvider.getSnapshotHub(snapshotUrl);
        return getHubProject(hubModel.getHref());
    }

    /**
     * Adds each model in order and returns the list it was given, not the models add returns;
     * entries whose href is already stored are skipped by add.
     */
    @Override
    public List<ProjectModel> addAll(List<ProjectModel> data) {
        for (ProjectModel model : data) {
            add(model);
        }
        return data;
    }

    /**
     * Inserts the project with its children; if a project with the same href
     * already exists, the existing one is returned unchanged.
     */
    @Override
    public ProjectModel add(ProjectModel data) {

        // Only a model with an href can match a stored project; a model with a null href is
        // inserted as a new project every time.
        if (data.getHref() != null) {
            ProjectEntity entity =
            mDaoSession.getProjectEntityDao().queryBuilder()
                    .where(ProjectEntityDao.Properties.Href.eq(data.getHref()))
                    .unique();

            if (entity != null) {
                ViveLog.i(TAG, "Project already exists: " + entity.getName());
                return entity.toModel();
            }
        }

        // Location and handoff status are inserted before the project because the project row
        // holds their ids; each id stays null when the model has no such part.
        Long newAddedLocationId = data.getLocation() != null ? mLocationHandler.addLocation(data.getLocation()) : null;
        Long newAddedHandOffId = data.getHandoffStatusModel() != null ? mVSFDataHandler.addHandoffStatus(data.getHandoffStatusModel()) : null;

        // A null id lets the DAO assign the key; insert returns it, and that id links every child
        // inserted below.
        ProjectEntity project = new ProjectEntity(null, newAddedLocationId, newAddedHandOffId, data);
        Long id = mDaoSession.getProjectEntityDao().insert(project);
        ViveLog.i(TAG, "Project added to db :" + project.getName());

        if (data.getContactInfoList() != null) {
            for (ContactInfoModel contactInfo : data.getContactInfoList()) {
                // The contact info takes the project's sync status
                contactInfo.setSyncStatus(data.getSyncStatus());
                // set Project id
                addContactInfo(id, contactInfo);
            }
        }

        if (data.getHubList() != null ) {
            for (HubModel hubModel : data.getHubList()) {
                // The hub takes the project's sync status
                hubModel.setSyncStatus(data.getSyncStatus());
                addHub(id, hubModel);
            }
        }

        if ( data.getHandOffDetailModelList() != null) {
            // Handoff details and invitations keep the sync status they already carry; only
            // contact infos and hubs take the project's.
            addHandOffDetailList(id, data.getHandOffDetailModelList());
        }

        if ( data.getInvitationModelList() != null) {
            addInvitationList(id, data.getInvitationModelList());
        }
        // Clearing drops cached entities so the next read of this project loads the children
        // inserted above.
        mDaoSession.clear();
        return project.toModel();
    }

    /**
     * The model's own href is the lookup key, so this overload can only rewrite a project under
     * the href it already has.
     */
    @Override
    public ProjectModel update(ProjectModel data, boolean updateChild) {
        return update(data.getHref(), data, updateChild);
    }

    /**
     * Looks up the stored project by key; if none exists it logs and returns the input model
     * without writing anything.
     */
    @Override
    public ProjectModel update(String key, ProjectModel data, boolean updateChild) {
        ProjectEntity project =
                mDaoSession.getProjectEntityDao().queryBuilder()
                        .where(ProjectEntityDao.Properties.Href.eq(key))
                        .unique();
        if (project != null) {
            // A missing creation date is filled with the current time before the model is copied
            // into the new entity.
            if (data.getDeviceCreationDate() == null) {
                data.setDeviceCreationDate(Utils.getCurrentTime());
            }
            // update location
            Long locationId = null;
            Long handOffId = null;
            // locationId ends as the id of the updated or newly added location, or null when the
            // model has none, in which case any stored location is deleted and the rewritten row
            // loses the link.
            if (data.getLocation() != null) {
                if (project.getLocation() != null) {
                    locationId = mLocationHandler.updateLocation(data.getLocation(), project.getLocation());
                } else {
                    locationId  = mLocationHandler.addLocation(data.getLocation());
                }
            } else {
                if (project.getLocation() != null) {
                    mLocationHandler.deleteLocation(project.getLocation());
                }
            }

            // update handOff
            if (data.getHandoffStatusModel() != null) {
                // Update Handoff Status
                if (project.getHandoffStatus() != null) {
                    // An existing handoff status is updated in place under its current id;
                    // otherwise a new row is inserted. handOffId stays null when the model has no
                    // handoff status.
                    handOffId = project.getHandoffStatus().getId();
                    mVSFDataHandler.updateHandoffStatus(handOffId, data.getHandoffStatusModel());
                } else {
                    handOffId = mVSFDataHandler.addHandoffStatus(data.getHandoffStatusModel());
                }
            }

            // Handle updates for handoff details
            if (data.getHandOffDetailModelList() != null) {
                // Handoff details are replaced as a whole: the stored ones are deleted by project
                // id, then the model's list is inserted.
                if ( project.getHandOffDetailEntityList() != null ) {
                    deleteHandOffDetailList(project.getId());
                }
                addHandOffDetailList(project.getId(), data.getHandOffDetailModelList());
            } else {
                if ( project.getHubList() != null ) {
                    deleteHandOffDetailList(project.getId());
                }
            }

            // Handle updates for invitations
            if (data.getInvitationModelList() != null) {
                // Invitations are replaced the same way, delete by project id then insert.
                if ( project.getInvitationEntityList() != null ) {
                    deleteInvitationList(project.getId());
                }
                addInvitationList(project.getId(), data.getInvitationModelList());
            } else {
                if ( project.getHubList() != null ) {
                    deleteInvitationList(project.getId());
                }
            }

            // Contact infos and hubs change only when updateChild is true; otherwise their stored
            // rows stay as they are.
            if (updateChild) {
                if (data.getContactInfoList() != null) {
                    // With no stored contact infos every model is inserted; otherwise they are
                    // merged by href, and a null list in the model deletes every stored one.
                    if (project.getContactInfoList() == null || project.getContactInfoList().size() == 0) {
                        addContactInfoList(project.getId(), data.getContactInfoList());
                    } else {
                        updateContactInfoList(project.getId(), data.getContactInfoList(), project.getContactInfoList());
                    }
                } else if (project.getContactInfoList() != null) {
                    deleteContactInfoList(project.getId(), project.getContactInfoList());
                }

                // Hubs follow the same three-way choice: insert all, merge by href, or delete all
                // when the model has none.
                if (data.getHubList() != null) {
                    if (project.getHubList() == null || project.getHubList().size() == 0) {
                        addHubList(project.getId(), data.getHubList());
                    } else {
                        // Set HubListHref for all entities
                        for(HubEntity entity : project.getHubList()) {
                            entity.setHubListHref(data.getHubListHref());
                        }
                        updateHubList(project.getId(), data.getHubList(), project.getHubList());
                    }
                } else if (project.getHubList() != null) {
                    deleteHubList(project.getHubList());
                }
            }
            // Keep the stored id, location, handoff status and current-system flag
            ProjectEntity projectEntity = new ProjectEntity(project.getId(), locationId, handOffId, data);
            // The flag is copied from the stored row because the model does not decide which
            // project is current.
            projectEntity.setIsCurrentSystem(project.getIsCurrentSystem());
            mDaoSession.getProjectEntityDao().update(projectEntity);
            mDaoSession.clear();
            // Rereading by href after clearing returns the project as now stored, with its
            // children read again.
            return getByHref(projectEntity.getHref());
        } else {
            ViveLog.e(TAG, "UpdateProjectInDB: Project with href:"+key+" does not exist anymore");
            return data;
        }
    }

    /**
     * Removes the project found by href together with its location, contact infos, hubs, handoff
     * details and invitations; nothing happens when no project has this href.
     */
    @Override
    public void delete(String key) {
        ProjectEntity project =
                mDaoSession.getProjectEntityDao().queryBuilder()
                        .where(ProjectEntityDao.Properties.Href.eq(key))
                        .unique();
        //All the related objects to project should be deleted.
        if (project != null) {
            if (project.getLocation() != null) {
                mDaoSession.getLocationEntityDao().delete(project.getLocation());
            }
            if (project.getContactInfoList() != null) {
                mDaoSession.getContactInfoEntityDao().deleteInTx(project.getContactInfoList());
            }
            if (project.getHubList() != null) {
                mDaoSession.getHubEntityDao().deleteInTx(project.getHubList());
            }
            if (project.getHandOffDetailEntityList() != null) {
                mDaoSession.getHandOffDetailEntityDao().deleteInTx(project.getHandOffDetailEntityList());
            }
            if (project.getInvitationEntityList() != null) {
                mDaoSession.getInvitationEntityDao().deleteInTx(project.getInvitationEntityList());
            }
            // The project row goes last, after its children; clearing then drops the cached
            // copies.
            project.delete();
            mDaoSession.clear();
        }
    }

    /**
     * Copies the model's hub list href onto each stored hub and its contact info list href onto
     * each stored contact info, writing every row; nothing happens when no project has the key.
     */
    @Override
    public void updateAssociatedChildHrefs(String key, ProjectModel data) {
        ProjectEntity project = mDaoSession.getProjectEntityDao().queryBuilder()
                .where(ProjectEntityDao.Properties.Href.eq(key))
                .unique();

        if (project != null) {
            if (project.getHubList() != null
                    && project.getHubList().size() != 0) {
                for (HubEntity hub : project.getHubList()) {
                    hub.setHubListHref(data.getHubListHref());
                    mDaoSession.getHubEntityDao().update(hub);
                }
            }
            if (project.getContactInfoList() != null
                    && project.getContactInfoList().size() != 0) {
                for (ContactInfoEntity contactInfo : project.getContactInfoList()) {
                    contactInfo.setContactInfoListHref(data.getContactInfoListHref());
                    mDaoSession.getContactInfoEntityDao().update(contactInfo);
                }
            }
            mDaoSession.clear();
        }
    }

    /**
     * These four wrappers pass the project id to the VSF handler, which owns those rows.
     */
    private void deleteInvitationList(Long projectId) {
        mVSFDataHandler.deleteInvitationList(projectId);
    }

    private void deleteHandOffDetailList(Long projectId) {
        mVSFDataHandler.deleteHandOffList(projectId);
    }

    private void addHandOffDetailList(Long projectId, List<HandOffDetailModel> modelList) {
        mVSFDataHandler.addHandOffList(projectId, modelList);
    }

    private void addInvitationList(Long projectId, List<InvitationModel> modelList) {
        mVSFDataHandler.addInvitationList(projectId, modelList);
    }

    /**
     * Inserts each model through addContactInfo, so models without an href get a generated one.
     */
    @NonNull
    private void addContactInfoList(Long projectId, List<ContactInfoModel> data) {
        for (ContactInfoModel model : data) {
            addContactInfo(projectId, model);
        }
    }

    /**
     * A model with an href updates each stored entity with that href whose status is SYNCED;
     * entities in any other status are left as they are, and an href that matches nothing is
     * neither inserted nor updated. A model without an href counts as new and is inserted. Stored
     * entities that no model names are then deleted.
     */
    private void updateContactInfoList(Long projectId, List<ContactInfoModel> data, List<ContactInfoEntity> projectContactInfoList) {
        // to be added
        for (ContactInfoModel model : data) {
            if (model.getHref() != null) {
                for (ContactInfoEntity entity : projectContactInfoList) {
                    // If the object to be synced is already at pds update it
                    if (model.getHref().equals(entity.getHref()) &&
                            entity.getSyncStatus().equals(String.valueOf(SyncStatus.SYNCED))){
                        updateContactInfo(projectId, model, entity);
                    }
                }
            } else {
                addContactInfo(projectId, model);
            }
        }
        // to be deleted
        List<ContactInfoEntity> entitiesToDelete = getContactInfoEntitesToRemove(data, projectContactInfoList);
        for (ContactInfoEntity entity: entitiesToDelete) {
            deleteContactInfo(entity);
        }
    }

    /**
     * Picks stored entities whose href no model carries, keeping those with status CREATED.
     * Example: stored A SYNCED, B CREATED, C SYNCED against models with href A and one without an
     * href gives [C]; B stays because it is CREATED.
     */
    private List<ContactInfoEntity> getContactInfoEntitesToRemove(List<ContactInfoModel> data, List<ContactInfoEntity> projectContactInfoList) {
        List<ContactInfoEntity> entitiesToDelete = new ArrayList<>();
        for (ContactInfoEntity entity : projectContactInfoList) {
            Boolean toDelete = true;
            for (ContactInfoModel model : data) {
                if (model.getHref() != null) {
                    if (model.getHref().equals(entity.getHref())) {
                        toDelete = false;
                    }
                }
            }
            // Sync status is stored as a string, so it is compared with the enum's string form.
            if (toDelete && !entity.getSyncStatus().equals(SyncStatus.CREATED.toString())) {
                entitiesToDelete.add(entity);
            }
        }
        return entitiesToDelete;
    }

    /**
     * Deletes each stored contact info one row at a time.
     */
    private void deleteContactInfoList(Long projectId, List<ContactInfoEntity> projectContactInfoList) {
        for (ContactInfoEntity entity : projectContactInfoList) {
            deleteContactInfo(entity);
        }
    }

    @NonNull
    private void addHubList(Long projectId, List<HubModel> data) {
        for (HubModel model : data) {
            addHub(projectId, model);
        }
    }

    /**
     * Same merge as updateContactInfoList, except that new hubs are inserted without generating an
     * href.
     */
    private void updateHubList(Long projectId, List<HubModel> data, List<HubEntity> projectHubList) {
        // to be added
        for (HubModel model : data) {
            if (model.getHref() != null) {
                for (HubEntity entity : projectHubList) {
                    // If the object to be synced is already at pds update it
                    if (model.getHref().equals(entity.getHref()) &&
                            entity.getSyncStatus().equals(String.valueOf(SyncStatus.SYNCED))){
                        updateHub(projectId, model, entity);
                    }
                }
            } else {
                addHub(projectId, model);
            }
        }
        // to be deleted
        List<HubEntity> entitiesToDelete = getHubEntitesToRemove(data, projectHubList);
        for (HubEntity entity: entitiesToDelete) {
            deleteHub(entity);
        }
    }

    /**
     * Unlike the contact-info version, every stored hub whose href no model carries is removed,
     * whatever its sync status. Example: stored X and Y against models with href X and one without
     * an href gives [Y].
     */
    private List<HubEntity> getHubEntitesToRemove(List<HubModel> data, List<HubEntity> projectHubList) {
        List<HubEntity> entitiesToDelete = new ArrayList<>();
        for (HubEntity entity : projectHubList) {
            Boolean toDelete = true;
            for (HubModel model : data) {
                if (model.getHref() != null) {
                    if (model.getHref().equals(entity.getHref())) {
                        toDelete = false;
                    }
                }
            }
            if (toDelete) {
                entitiesToDelete.add(entity);
            }
        }
        return entitiesToDelete;
    }

    private void deleteHubList(List<HubEntity> projectHubList) {
        for (HubEntity entity : projectHubList) {
            deleteHub(entity);
        }
    }

    /**
     * Writes a generated href into the caller's model when it has none, so the caller sees the
     * href afterwards; returns the id the DAO assigns.
     */
    @NonNull
    private Long addContactInfo(Long projectId, ContactInfoModel model) {
        // Assign a generated href when the model has none
        if (model.getHref() == null) {
            model.setHref(Utils.generateHref());
        }
        ContactInfoEntity entity = new ContactInfoEntity(null, projectId, null, model);
        return mDaoSession.getContactInfoEntityDao().insert(entity);
    }

    /**
     * Rewrites the row under its old id with values from the model; the third constructor argument
     * is passed as null, while updateHub keeps the old location id in that position.
     */
    private Long updateContactInfo(Long projectId, ContactInfoModel model, ContactInfoEntity oldEntity) {
        ContactInfoEntity entity = new ContactInfoEntity(oldEntity.getId(), projectId, null, model);
        mDaoSession.getContactInfoEntityDao().update(entity);
        return oldEntity.getId();
    }

    private void deleteContactInfo(ContactInfoEntity entity) {
        mDaoSession.getContactInfoEntityDao().delete(entity);
    }

    /**
     * Inserted with a null location id and with whatever href the model carries, which may be
     * null.
     */
    private Long addHub(Long projectId, HubModel model) {
        HubEntity entity = new HubEntity(null, projectId, null, model);
        return mDaoSession.getHubEntityDao().insert(entity);
    }
    /**
     * Keeps the stored row id and location id and takes every other value from the model.
     */
    private Long updateHub(Long projectId, HubModel model, HubEntity oldEntity) {
        HubEntity entity = new HubEntity(oldEntity.getId(), projectId, oldEntity.getLocationId(), model);
        mDaoSession.getHubEntityDao().update(entity);
        return oldEntity.getId();
    }

    private void deleteHub(HubEntity entity) {
        mDaoSession.getHubEntityDao().delete(entity);
    }

}
