/*
 * Reads the service's description of itself and copies its two strings, jobs and jobNumbers, into
 * ServiceInfoModel; fields missing from the reply come through as null.
 */
package com.dradalor.vive.data.network.pds.contracts;

import com.dradalor.vive.core.models.pds.ServiceInfoModel;

/**
 * The project data service's description of itself.
 */
public class ServiceInfoContract implements IContractModelConversion<ServiceInfoModel>
{
    /**
     * Kept as plain strings; nothing here checks or builds on their contents.
     */
    private String jobs;
    private String jobNumbers;

    public String getJobs()
    {
        return jobs;
    }

    public void setJobs(String jobs)
    {
        this.jobs = jobs;
    }

    public String getJobNumbers()
    {
        return jobNumbers;
    }

    public void setJobNumbers(String jobNumbers)
    {
        this.jobNumbers = jobNumbers;
    }

    @Override
    public ServiceInfoModel toModel()
    {
        ServiceInfoModel serviceInfoModel = new ServiceInfoModel();
        serviceInfoModel.setJobs(this.getJobs());
        serviceInfoModel.setJobNumbers(this.getJobNumbers());
        return serviceInfoModel;
    }
}
