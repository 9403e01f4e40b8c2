/*
 * Describes a snapshot archive and the files in it. FileModel is Serializable too, so the archive
 * serializes whole as long as the list object it holds is itself serializable.
 */
package com.dradalor.vive.core.models.pds;

import java.io.Serializable;
import java.util.List;

/**
 * The archive of a snapshot: its file name, content type and the files that make it up.
 */
public class ArchiveModel implements Serializable {

    private String href;
    private String fileName;
    private String contentType;
    private List<FileModel> files;

    /**
     * The no-argument constructor leaves every field null, for code that fills the archive through
     * its setters.
     */
    public ArchiveModel() {
    }

    /**
     * Sets only href and files, so fileName and contentType stay null until their setters run. The
     * list is stored as given, with no copy.
     */
    public ArchiveModel(String href, List<FileModel> files) {
        this.href = href;
        this.files = files;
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

    public List<FileModel> getFiles() {
        return files;
    }

    public void setFiles(List<FileModel> files) {
        this.files = files;
    }
}
