/*
 * Maps between an archive model and its table row, and lazily loads the file rows that belong to
 * the archive. The entity needs a session attached before its file list is first read, because
 * getFileList queries the file DAO by this row's id through that session. ArchiveEntityDao
 * attaches the session on load and insert. toModel copies the three stored fields and converts
 * every cached or newly loaded file to a model. So toModel on a detached entity whose list was
 * never loaded throws.
 */
package com.dradalor.vive.data.db.dao;

import com.dradalor.vive.core.models.pds.ArchiveModel;
import com.dradalor.vive.core.models.pds.FileModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Row for the archive of a snapshot; its files are rows that point back here, loaded lazily
 * through the attached session.
 */
public class ArchiveEntity extends BaseEntity<ArchiveModel> {

    /**
     * getFileList queries files by this value; it stays null until insert.
     */
    private Long id;
    private String href;
    private String fileName;
    private String contentType;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<FileEntity> fileList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * The model's files are not copied: the caller stores each as a file row keyed by this row's
     * id.
     */
    public ArchiveEntity(Long id, ArchiveModel model) {
        this.id = id;
        this.href = model.getHref();
        this.fileName = model.getFileName();
        this.contentType = model.getContentType();
    }

    public ArchiveEntity(Long id, String href, String fileName, String contentType) {
        this.id = id;
        this.href = href;
        this.fileName = fileName;
        this.contentType = contentType;
    }

    public ArchiveEntity() {
    }

    @Override
    public ArchiveModel toModel() {
        // Builds a new model and a new files list on every call, so edits to either never touch
        // the cached entity list.
        ArchiveModel archiveModel = new ArchiveModel();
        archiveModel.setHref(getHref());
        archiveModel.setFileName(getFileName());
        archiveModel.setContentType(getContentType());
        List<FileModel> files = new ArrayList<>();
        // Starts the lazy query if the list is not loaded yet. The first toModel after a load runs
        // one query for the archive's files, and later calls reuse the cached list.
        for (FileEntity file : getFileList()) {
            files.add(file.toModel());
        }
        archiveModel.setFiles(files);
        return archiveModel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<FileEntity> getFileList() {
        // The query runs outside the lock. If two threads race, the first list assigned wins and
        // the other result is discarded.
        if (fileList == null) {
            final DaoSession daoSession = this.daoSession;
            // Without a session the file DAO cannot be reached, so a new or detached entity throws
            // DaoException rather than returning an empty list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FileEntityDao targetDao = daoSession.getFileEntityDao();
            List<FileEntity> fileListNew = targetDao._queryArchiveEntity_FileList(id);
            synchronized (this) {
                // Rechecked inside the lock so that a list another thread already stored is not
                // replaced.
                if(fileList == null) {
                    fileList = fileListNew;
                }
            }
        }
        return fileList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFileList() {
        // Synchronized like the assignment in getFileList. After this, the next getFileList
        // queries again and picks up file rows inserted or deleted since the last load.
        fileList = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // ArchiveEntityDao.attachEntity passes its own session here; a null argument leaves the
        // entity detached.
        this.daoSession = daoSession;
    }

}
