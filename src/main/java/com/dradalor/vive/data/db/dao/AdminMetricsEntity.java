/*
 * Holds one metrics row: a nullable Long id used as the row key and a count of processed records.
 * Unlike the other entities, it has no model to convert to.
 */
package com.dradalor.vive.data.db.dao;

/**
 * Row for the admin metrics the project data service reports.
 */
public class AdminMetricsEntity {

    private Long id;
    /**
     * A primitive int, so it defaults to 0 and is never null, which matches its NOT NULL column.
     */
    private int numberOfRecordsProcessed;

    public AdminMetricsEntity(Long id, int numberOfRecordsProcessed) {
        this.id = id;
        this.numberOfRecordsProcessed = numberOfRecordsProcessed;
    }

    public AdminMetricsEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNumberOfRecordsProcessed() {
        return numberOfRecordsProcessed;
    }

    public void setNumberOfRecordsProcessed(int numberOfRecordsProcessed) {
        this.numberOfRecordsProcessed = numberOfRecordsProcessed;
    }

}
