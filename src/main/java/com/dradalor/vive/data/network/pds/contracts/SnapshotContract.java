/*
 * Describes a backup snapshot as exchanged with the network and maps it to and from SnapshotModel.
 * The model-taking constructor copies the descriptive fields, wraps the backup context in a
 * TagContract and converts the archive when present, while href, id and eTag are only filled
 * through setters and then passed on by toModel. Of the tag values, only the backup context is
 * used in either direction.
 */
package com.dradalor.vive.data.network.pds.contracts;

import com.dradalor.vive.core.models.pds.SnapshotModel;

/**
 * contract for backup snapshot details
 */
public class SnapshotContract implements IContractModelConversion<SnapshotModel>
{
    private String href;
    private String id;
    private String name;
    private String description;
    private String clientAgent;
    private String createdBy;
    private String createdAt;
    private String eTag;
    private TagContract tags;
    private String toolVersion;
    private ArchiveContract archive;

    public SnapshotContract()
    {
    }

    /**
     * constructor
     */
    public SnapshotContract(SnapshotModel snapshotModel)
    {
        // A null model leaves every field null, including tags and archive.
        if (snapshotModel != null)
        {
            this.setName(snapshotModel.getName());
            this.setClientAgent(snapshotModel.getClientAgent());
            this.setCreatedAt(snapshotModel.getCreatedAt());
            this.setCreatedBy(snapshotModel.getCreatedBy());
            this.setDescription(snapshotModel.getDescription());
            this.setToolVersion(snapshotModel.getToolVersion());

            // A tags object is created for every non-null model, even when the backup context is
            // null.
            TagContract tagContract = new TagContract();
            tagContract.setBackupContext(snapshotModel.getBackupContext());
            this.setTags(tagContract);

            // The archive is converted only when present, since ArchiveContract's model-taking
            // constructor reads the archive's getters without a null check.
            if (snapshotModel.getArchive() != null)
            {
                this.setArchive(new ArchiveContract(snapshotModel.getArchive()));
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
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

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getToolVersion() {
        return toolVersion;
    }

    public void setToolVersion(String toolVersion) {
        this.toolVersion = toolVersion;
    }

    public ArchiveContract getArchive() { return archive; }
    public void setArchive(ArchiveContract archive) { this.archive = archive; }

    public String getETag() { return eTag; }
    public void setETag(String eTag) { this.eTag = eTag; }

    public TagContract getTags() { return tags; }
    public void setTags(TagContract tags) { this.tags = tags; }

    /**
     * converts the contract into a model
     */
    @Override
    public SnapshotModel toModel()
    {
        // Each plain field is copied as is, nulls included; only the archive and the tags are
        // guarded.
        SnapshotModel snapshotModel = new SnapshotModel();
        snapshotModel.setHref(this.getHref());
        snapshotModel.setName(this.getName());
        snapshotModel.setDescription(this.getDescription());
        snapshotModel.setClientAgent(this.getClientAgent());
        snapshotModel.setCreatedAt(this.getCreatedAt());
        snapshotModel.setCreatedBy(this.getCreatedBy());
        snapshotModel.setId(this.getId());
        snapshotModel.setETag(this.getETag());

        if (this.getArchive() != null)
        {
            // Goes through ArchiveContract.toModel, which also converts the nested file entries.
            snapshotModel.setArchive(this.getArchive().toModel());
        }

        snapshotModel.setToolVersion(this.getToolVersion());

        if (this.getTags() != null)
        {
            // Only backupContext is read from tags; any other tag values set on this contract do
            // not reach the model.
            snapshotModel.setBackupContext((this.getTags().getBackupContext()));
        }

        return snapshotModel;
    }
}
