/*
 * Plain holder for one SNAPSHOT_REF_ENTITY row: a nullable Long id and the href text, with the id
 * null until set or filled in by the DAO after an insert.
 */
package com.dradalor.vive.data.db.dao;

/**
 * Row that refers to a snapshot by its href.
 */
public class SnapshotRefEntity {

    private Long id;
    private String href;

    public SnapshotRefEntity(Long id, String href) {
        this.id = id;
        this.href = href;
    }

    /**
     * The empty constructor leaves both fields null.
     */
    public SnapshotRefEntity() {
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

}
