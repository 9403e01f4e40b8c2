/*
 * Wraps the single job number of a service reply; toModel returns just that string, or null when
 * the reply had none.
 */
package com.dradalor.vive.data.network.pds.contracts;

/**
 * A job number the service has just issued; it converts to the bare number.
 */
public class JobNumberContract implements IContractModelConversion<String>
{
    private String jobNumber;

    public String getJobNumber()
    {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber)
    {
        this.jobNumber = jobNumber;
    }

    @Override
    public String toModel()
    {
        return this.getJobNumber();
    }
}
