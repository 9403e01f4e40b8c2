/*
 * Stores two href strings, jobs and jobNumbers, under a row key, as read and written by
 * ServiceInfoEntityDao. It has no model conversion, so callers work with the strings directly.
 */
package com.dradalor.vive.data.db.dao;

/**
 * Row for what the project data service announces about itself: its job and job number
 * collection hrefs.
 */
public class ServiceInfoEntity {

    /**
     * Null until the first insert assigns a row id.
     */
    private Long id;
    private String jobs;
    private String jobNumbers;

    public ServiceInfoEntity(Long id, String jobs, String jobNumbers) {
        this.id = id;
        this.jobs = jobs;
        this.jobNumbers = jobNumbers;
    }

    public ServiceInfoEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJobs() {
        return jobs;
    }

    public void setJobs(String jobs) {
        this.jobs = jobs;
    }

    public String getJobNumbers() {
        return jobNumbers;
    }

    public void setJobNumbers(String jobNumbers) {
        this.jobNumbers = jobNumbers;
    }

}
