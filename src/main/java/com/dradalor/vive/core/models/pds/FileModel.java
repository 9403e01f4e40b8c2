/*
 * Links a local file to its href, content hash and part name. The two-argument constructor derives
 * the name, while the no-argument one leaves every field null for setters to fill.
 */
package com.dradalor.vive.core.models.pds;

import com.dradalor.vive.utils.FileUtils;

import java.io.Serializable;

/**
 * One file of a snapshot archive. The url is the local path of the file on this device; the name
 * is the part name the upload sends it under.
 */
public class FileModel implements Serializable {

    private String href;
    private String hash;
    private String name;
    private String url;

    public FileModel() {
    }

    /**
     * The name is taken from the last segment of the path, so an upload can name its part without
     * further input.
     */
    public FileModel(String href, String url) {
        this.href = href;
        this.url = url;
        // The name is computed only here. A later setUrl does not update it, so code that changes
        // the url also calls setName to keep the part name matching the file.
        this.name = FileUtils.getFileNameFromPath(url);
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
}
