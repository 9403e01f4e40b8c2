/*
 * Wraps a list of jobs with its href and converts between it and a list of ProjectModel,
 * delegating each element to JobContract.
 */
package com.dradalor.vive.data.network.pds.contracts;

import androidx.annotation.NonNull;

import com.dradalor.vive.core.models.pds.ProjectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * class representing a list of jobs
 */
public class JobsListContract implements IContractModelConversion<List<ProjectModel>>
{
    private String href;

    private List<JobContract> items;

    public JobsListContract()
    {
    }

    /**
     * Builds one JobContract per model in input order; a null element reaches JobContract's
     * constructor, which then yields a contract with all fields null.
     */
    public JobsListContract(String href, @NonNull List<ProjectModel> jobModelList)
    {
        this.setHref(href);

        List<JobContract> jobContracts = new ArrayList<>();
        for (ProjectModel jobModel : jobModelList)
        {
            jobContracts.add(new JobContract(jobModel));
        }

        this.setJobList(jobContracts);
    }

    public String getHref()
    {
        return href;
    }
    public void setHref(String href)
    {
        this.href = href;
    }

    public List<JobContract> getJobList()
    {
        return items;
    }
    public void setJobList(List<JobContract> items)
    {
        this.items = items;
    }

    @Override
    public List<ProjectModel> toModel()
    {
        List<ProjectModel> jobModels = new ArrayList<>();
        // The job list must be set before calling; null entries are skipped, so the result can be
        // shorter than the list.
        for (JobContract jobContract : this.getJobList())
        {
            if (jobContract != null)
            {
                jobModels.add(jobContract.toModel());
            }
        }

        return jobModels;
    }
}
