/*
 * Carries a single count of processed records between the network layer and AdminMetricsModel,
 * copying it in from a model through the constructor and back out through toModel.
 */
package com.dradalor.vive.data.network.pds.contracts;

import com.dradalor.vive.core.models.pds.AdminMetricsModel;

/**
 * class to contain the admin metrics details
 */
public class AdminMetricsContract implements IContractModelConversion<AdminMetricsModel>
{
    private int numberOfRecordsProcessed;

    public AdminMetricsContract()
    {
    }

    public AdminMetricsContract(AdminMetricsModel adminMetricsModel)
    {
        // A null model leaves the count at its default of 0 rather than throwing.
        if (adminMetricsModel != null)
        {
            setNumberOfRecordsProcessed(adminMetricsModel.getNumberOfRecordsProcessed());
        }
    }

    public int getNumberOfRecordsProcessed()
    {
        return numberOfRecordsProcessed;
    }

    public void setNumberOfRecordsProcessed(int numberOfRecordsProcessed)
    {
        this.numberOfRecordsProcessed = numberOfRecordsProcessed;
    }

    @Override
    public AdminMetricsModel toModel()
    {
        // A new model is built on each call, so changing it does not affect this contract.
        AdminMetricsModel adminMetricsModel = new AdminMetricsModel();
        adminMetricsModel.setNumberOfRecordsProcessed(this.getNumberOfRecordsProcessed());
        return adminMetricsModel;
    }
}
