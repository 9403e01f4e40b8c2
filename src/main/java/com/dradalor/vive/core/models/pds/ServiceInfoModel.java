/*
 * Holds the two collection hrefs as plain strings, each null until set. The job and job number
 * paths therefore come from the service rather than from fixed text in this class.
 */
package com.dradalor.vive.core.models.pds;

import java.io.Serializable;

/**
 * What the project data service announces about itself: the hrefs of its job and job number
 * collections.
 */
public class ServiceInfoModel implements Serializable {

    private String jobs;
    private String jobNumbers;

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
