/*
 * Reads and writes snapshot rows through a shared greenDAO session, converting between
 * SnapshotEntity and SnapshotModel. The interface methods address snapshots and hubs by href. They
 * resolve a hub href to its row ID, then hand off to the ID-based helpers, which also insert or
 * remove the snapshot's archive and that archive's files. The reads clear the session first, and
 * add, update and delete clear it after writing, so the next query reloads rows instead of
 * returning cached entities. Snapshots whose sync status is DELETED are left out of both list
 * queries but are still returned by get.
 */
package com.dradalor.vive.data.db.pds.providers;

import com.dradalor.vive.core.exception.DBException;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotDBProvider;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ArchiveModel;
import com.dradalor.vive.core.models.pds.FileModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.data.db.dao.ArchiveEntity;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.data.db.dao.FileEntity;
import com.dradalor.vive.data.db.dao.HubEntity;
import com.dradalor.vive.data.db.dao.HubEntityDao;
import com.dradalor.vive.data.db.dao.SnapshotEntity;
import com.dradalor.vive.data.db.dao.SnapshotEntityDao;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.DaoException;

/**
 * Snapshot DB Provider
 */
public class SnapshotDBProvider implements ISnapshotDBProvider {
    private static final String TAG = "SnapshotDBProvider";

    private DaoSession mDaoSession;

    @Inject
    public SnapshotDBProvider(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @Override
    public List<SnapshotModel> getAll() {
        // clear all cached instance
        mDaoSession.clear();
        // Get all snapshots not marked as deleted
        List<SnapshotModel> snapshotModelList = new ArrayList<SnapshotModel>();
        // Rows come back in ascending row ID order, and rows with any sync status other than
        // DELETED are kept. An empty table yields an empty list, never null, because the result
        // list is created before the query.
        List<SnapshotEntity> snapshotEntityList = mDaoSession.getSnapshotEntityDao().queryBuilder().orderAsc(SnapshotEntityDao.Properties.Id).where(SnapshotEntityDao.Properties.SyncStatus.notEq(SyncStatus.DELETED)).list();
        if (snapshotEntityList != null && snapshotEntityList.size() > 0) {
            for (SnapshotEntity snapshotEntity : snapshotEntityList) {
                // convert DB Snapshot Entity to Snapshot Model
                snapshotModelList.add(snapshotEntity.toModel());
            }
        }

        return snapshotModelList;
    }


    @Override
    public List<SnapshotModel> getAll(String hubHref) throws DBException {
        // clear all cached instance
        mDaoSession.clear();
        // Get hub
        HubEntity hubEntity = getHubEntity(hubHref);

        // Get all snapshots of the hub not marked as deleted
        List<SnapshotModel> snapshotModelList = new ArrayList<SnapshotModel>();
        // Both conditions must hold: the snapshot belongs to the hub's row ID and is not marked
        // DELETED. An unknown hub href never reaches this query, because getHubEntity throws
        // DBException first.
        List<SnapshotEntity> snapshotEntityList = mDaoSession.getSnapshotEntityDao().queryBuilder().orderAsc(SnapshotEntityDao.Properties.Id).where(SnapshotEntityDao.Properties.SyncStatus.notEq(SyncStatus.DELETED),SnapshotEntityDao.Properties.HubId
                    .eq(hubEntity.getId())
        ).list();
        if (snapshotEntityList != null && snapshotEntityList.size() > 0) {
            for (SnapshotEntity snapshotEntity : snapshotEntityList) {
                // convert DB Snapshot Entity to Snapshot Model
                snapshotModelList.add(snapshotEntity.toModel());
            }
        }

        return snapshotModelList;
    }

    @Override
    public SnapshotModel get(String href) throws DBException {
        // clear all cached instance
        mDaoSession.clear();
        try {
            // uniqueOrThrow raises DaoException when no row or more than one row has this href. It
            // is rethrown as DBException, so callers never receive null.
            SnapshotEntity snapshotEntity = mDaoSession.getSnapshotEntityDao().queryBuilder().where(SnapshotEntityDao.Properties.Href.eq(href)).uniqueOrThrow();
            // convert DB Snapshot Entity to Snapshot Model
            return snapshotEntity.toModel();
        } catch (DaoException e) {
            throw new DBException(e);
        }
    }

    @Override
    public SnapshotModel add(String hubHref, SnapshotModel item) throws DBException {
        SnapshotEntity snapshotEntity = null;
        // The duplicate check runs only for a model with an href; a model without one is inserted
        // with no check.
        if (item.getHref() != null) {
            //check if snapshot entity is already exist
            snapshotEntity = mDaoSession.getSnapshotEntityDao().queryBuilder().where(SnapshotEntityDao.Properties.Href.eq(item.getHref())).unique();
            if (snapshotEntity != null) {
                // Nothing has been written yet at this point, so refusing a duplicate leaves the
                // database unchanged.
                throw new DBException("Snapshot entity already exists: " + snapshotEntity.getHref());
            }
        }
        // Get hub entity
        HubEntity hubEntity = getHubEntity(hubHref);
        // add snapshot model to snapshot entity
        Long newSnapshotEntityId = add(hubEntity.getId(), item);
        // clear all cached instance and remove reference.
        mDaoSession.clear();
        // load fresh updated object from the database
        snapshotEntity = mDaoSession.getSnapshotEntityDao().load(newSnapshotEntityId);
        // The ID returned by insert is loaded again after clear, so the returned model reflects
        // what the database stored rather than the object that was inserted. A hub href with no
        // match throws DBException before anything is inserted.
        return snapshotEntity.toModel();
    }

    @Override
    public SnapshotModel update(String href, SnapshotModel item) throws DBException {
        try {
            // The existing row supplies the row ID, hub ID and archive ID that update keeps; only
            // the model's own fields are replaced. The result is reloaded by item's href, not by
            // the href argument, so item must carry the href the row is stored under, or get
            // throws DBException.
            SnapshotEntity snapshotEntity = mDaoSession.getSnapshotEntityDao().queryBuilder()
                    .where(SnapshotEntityDao.Properties.Href.eq(href)).uniqueOrThrow();
            // update snapshot model to snapshot entity
            update(snapshotEntity.getHubId(), item, snapshotEntity);
            // clear all cached instance and remove reference
            mDaoSession.clear();
            // return fresh copy of snapshot model
            return get(item.getHref());
        } catch (DaoException e) {
            throw new DBException(e);
        }
    }

    @Override
    public void delete(String href) {
        // An unknown href is ignored: unique returns null, and nothing is deleted or cleared.
        SnapshotEntity snapshotEntity = mDaoSession.getSnapshotEntityDao().queryBuilder().where(SnapshotEntityDao.Properties.Href.eq(href)).unique();
        if (snapshotEntity != null) {
            delete(snapshotEntity);
            // clear all cached instance and remove reference
            mDaoSession.clear();
        }
    }

    /**
     * Inserts each model as a new snapshot of hubId with no duplicate check, unlike the href-based
     * add.
     */
    public void addList(Long hubId, List<SnapshotModel> snapshotModelList) {
        for (SnapshotModel item : snapshotModelList) {
            add(hubId, item);
        }
    }

    /**
     * Inserts the archive and its files first, so the new archive row ID can be stored on the
     * snapshot row, then returns the snapshot row ID from insert. A model without an archive gets
     * a null archive ID.
     */
    public Long add(Long hubId, SnapshotModel snapshotModel) {
        Long newArchiveEntityId = null;
        //Add archive
        if (snapshotModel.getArchive() != null) {
            newArchiveEntityId = addArchive(snapshotModel.getArchive());
        }
        //Add snapshot model
        SnapshotEntity snapshotEntity = new SnapshotEntity(null, hubId, newArchiveEntityId, snapshotModel);
        return mDaoSession.getSnapshotEntityDao().insert(snapshotEntity);
    }

    /**
     * Adds only models whose href is not found among the given entities; existing rows are neither
     * updated nor deleted. For example, models with hrefs a, b and c checked against entities a
     * and c insert only b. Each model needs a non-null href, because equals is called on it.
     */
    public void updateList(Long hubId, List<SnapshotModel> snapshotModelList, List<SnapshotEntity> snapshotEntityList) {
        // validate if snapshot list already exist in Entity table, if not then add it.
        for (SnapshotModel item : snapshotModelList) {
            boolean exists = false;
            for (SnapshotEntity entity : snapshotEntityList) {
                if (item.getHref().equals(entity.getHref())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                // add snapshot item
                add(hubId, item);
            }
        }
    }

    public void update(Long hubId, SnapshotModel snapshotModel, SnapshotEntity existingSnapshotEntity) {
        // The archive ID is taken from the existing row, so any archive on the new model is not
        // written here, and the stored archive and its files stay as they were.
        SnapshotEntity snapshotEntity = new SnapshotEntity(existingSnapshotEntity.getId(), hubId, existingSnapshotEntity.getArchiveId(), snapshotModel);
        mDaoSession.getSnapshotEntityDao().update(snapshotEntity);
    }

    /**
     * Deletes each entity with its archive and files, one at a time, without clearing the session.
     */
    public void deleteList(List<SnapshotEntity> snapshotEntityList) {
        for (SnapshotEntity entity : snapshotEntityList) {
            delete(entity);
        }
    }

    /**
     * Children go first: the archive's files, then the archive, then the snapshot row itself. An
     * entity without an archive only loses its own row.
     */
    public void delete(SnapshotEntity existingSnapshotEntity) {
        if (existingSnapshotEntity.getArchive() != null) {
            //Delete archive
            deleteArchive(existingSnapshotEntity.getArchive());
        }
        mDaoSession.getSnapshotEntityDao().delete(existingSnapshotEntity);
    }

    private HubEntity getHubEntity(String href) throws DBException {
        try {
            // Resolves an href to exactly one hub row; no match or several matches become
            // DBException.
            return mDaoSession.getHubEntityDao().queryBuilder().where(HubEntityDao.Properties.Href.eq(href)).uniqueOrThrow();
        } catch (DaoException e) {
            throw new DBException(e);
        }
    }

    /**
     * Returns the new archive row ID after inserting one file row per FileModel, each pointing at
     * that ID. A null file list inserts no files.
     */
    private Long addArchive(ArchiveModel archiveModel) {
        ArchiveEntity archiveEntity = new ArchiveEntity(null, archiveModel);
        Long archiveEntityId = mDaoSession.getArchiveEntityDao().insert(archiveEntity);
        if (archiveModel.getFiles() != null) {
            for (FileModel fileModel : archiveModel.getFiles()) {
                addFile(archiveEntityId, fileModel);
            }
        }
        return archiveEntityId;
    }

    private Long addFile(Long archiveEntityId, FileModel fileModel) {
        FileEntity fileEntity = new FileEntity(null, archiveEntityId, fileModel);
        return mDaoSession.getFileEntityDao().insert(fileEntity);
    }

    private void deleteArchive(ArchiveEntity archiveEntity) {
        // delete file list
        if (archiveEntity.getFileList() != null) {
            // deleteInTx removes all of the archive's file rows inside one transaction.
            mDaoSession.getFileEntityDao().deleteInTx(archiveEntity.getFileList());
        }
        // delete archive
        mDaoSession.getArchiveEntityDao().delete(archiveEntity);
    }

    private HubModel getHubModel(String href) throws DBException {
        try {
            HubEntity hubEntity = mDaoSession.getHubEntityDao().queryBuilder().where(HubEntityDao.Properties.Href.eq(href)).uniqueOrThrow();
            return hubEntity.toModel();
        } catch (DaoException e) {
            throw new DBException(e);
        }
    }
}
