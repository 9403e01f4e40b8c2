/*
 * Describes one file of a snapshot archive and converts it between FileModel and the service's
 * form. Going out, the model constructor copies only name and hash. Coming in, toModel copies all
 * four fields, including the href and url the reply supplies.
 */
package com.dradalor.vive.data.network.pds.contracts;

import com.dradalor.vive.core.models.pds.FileModel;

/**
 * One file of a snapshot archive.
 */
public class FileContract implements IContractModelConversion<FileModel>
{
    private String href;
    private String name;
    private String hash;
    private String url;

    public FileContract()
    {
    }

    /**
     * Only name and hash are sent: the file itself travels as the multipart part of that name,
     * and the model's href and url are this device's own.
     */
    public FileContract(FileModel fileModel)
    {
        // The model must not be null here: its getters are called with no check.
        this.setName(fileModel.getName());
        this.setHash(fileModel.getHash());
    }

    public String getHref()
    {
        return href;
    }

    public void setHref(String href)
    {
        this.href = href;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getHash()
    {
        return hash;
    }

    public void setHash(String hash)
    {
        this.hash = hash;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    @Override
    public FileModel toModel()
    {
        // A fresh model on each call; fields the reply left out come through as null.
        FileModel fileModel = new FileModel();
        fileModel.setHref(this.getHref());
        fileModel.setName(this.getName());
        fileModel.setHash(this.getHash());
        fileModel.setUrl(this.getUrl());
        return fileModel;
    }
}
