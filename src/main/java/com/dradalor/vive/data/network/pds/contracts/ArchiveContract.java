/*
 * Holds a snapshot archive's file name, content type, link and nested file entries, and converts
 * both ways with ArchiveModel. The model-taking constructor builds a FileContract for each
 * FileModel, and toModel walks the FileContract list back into FileModels.
 */
package com.dradalor.vive.data.network.pds.contracts;

import com.dradalor.vive.core.models.pds.ArchiveModel;
import com.dradalor.vive.core.models.pds.FileModel;

import java.util.ArrayList;
import java.util.List;

/**
 * class to hold the archive details of a snapshot
 */
public class ArchiveContract implements IContractModelConversion<ArchiveModel>
{
    private String fileName;
    private String contentType;
    private String href;
    private List<FileContract> files;

    public ArchiveContract()
    {
    }

    /**
     * Expects a non-null model, since its getters are called without a check; the href is not
     * taken from the model and stays null unless setHref is called.
     */
    public ArchiveContract(ArchiveModel archiveModel)
    {
        this.setContentType(archiveModel.getContentType());
        this.setFileName(archiveModel.getFileName());

        // A null or empty file list leaves files as null rather than an empty list, so toModel
        // then leaves the model's files unset.
        if (archiveModel.getFiles() != null && archiveModel.getFiles().size() > 0)
        {
            this.files = new ArrayList<>();

            for (FileModel fileModel : archiveModel.getFiles())
            {
                this.files.add(new FileContract(fileModel));
            }
        }
    }

    public String getHref()
    {
        return href;
    }

    public void setHref(String href)
    {
        this.href = href;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getContentType()
    {
        return contentType;
    }

    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }

    public List<FileContract> getFiles()
    {
        return files;
    }

    public void setFiles(List<FileContract> files)
    {
        this.files = files;
    }

    @Override
    public ArchiveModel toModel()
    {
        ArchiveModel archiveModel = new ArchiveModel();
        archiveModel.setHref(this.getHref());
        archiveModel.setContentType(this.getContentType());
        archiveModel.setFileName(this.getFileName());

        // When files is null the model's file list is left untouched; otherwise a fresh list is
        // built.
        if (this.getFiles() != null)
        {
            ArrayList<FileModel> fileModels = new ArrayList<>();

            for (FileContract fileContract : this.getFiles())
            {
                // Null entries are dropped, so three contracts with one null among them give a
                // model list of two.
                if (fileContract != null)
                {
                    fileModels.add(fileContract.toModel());
                }
            }

            archiveModel.setFiles(fileModels);
        }

        return archiveModel;
    }
}
