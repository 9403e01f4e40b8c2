/*
 * Holds one stored file of an archive. The model constructor copies a FileModel's href, hash, name
 * and url and adds the row id and the owning archive key given by the caller. toModel copies those
 * four text fields back.
 */
package com.dradalor.vive.data.db.dao;

import com.dradalor.vive.core.models.pds.FileModel;

/**
 * Row for one file of a snapshot archive.
 */
public class FileEntity extends BaseEntity<FileModel> {

    private Long id;
    private String href;
    private String hash;
    private String name;
    private String url;
    private Long archiveId;

    /**
     * The model carries no row key or archive link, so the caller supplies both; a null model
     * throws NullPointerException on the first getter call.
     */
    public FileEntity(Long id, Long archiveId, FileModel model) {
        this.id = id;
        this.href = model.getHref();
        this.hash = model.getHash();
        this.name = model.getName();
        this.url = model.getUrl();
        this.archiveId = archiveId;
    }

    public FileEntity(Long id, String href, String hash, String name, String url, Long archiveId) {
        this.id = id;
        this.href = href;
        this.hash = hash;
        this.name = name;
        this.url = url;
        this.archiveId = archiveId;
    }

    public FileEntity() {
    }

    @Override
    public FileModel toModel() {
        // Only the four text fields go into the model; id and archiveId stay on the entity, so a
        // round trip through the table drops both keys.
        FileModel fileModel = new FileModel();
        fileModel.setHref(getHref());
        fileModel.setHash(getHash());
        fileModel.setName(getName());
        fileModel.setUrl(getUrl());
        return fileModel;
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

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(Long archiveId) {
        this.archiveId = archiveId;
    }

}
