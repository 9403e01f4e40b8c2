/*
 * Reads a job's opt-out record from a service reply and copies its three values into OptOutModel.
 * It has no constructor taking a model, so data through it only flows inward.
 */
package com.dradalor.vive.data.network.pds.contracts;

import com.dradalor.vive.core.models.pds.OptOutModel;

/**
 * When and by whom a job was taken out of cloud storage, and when the service deletes it.
 */
public class OptOutContract implements IContractModelConversion<OptOutModel>
{
    /**
     * Timestamps stay as the strings the service sent; nothing here parses them, so their format
     * is whatever the reply used.
     */
    private String requestedAt;
    private String requestedBy;
    private String deleteOn;

    public String getRequestedAt()
    {
        return requestedAt;
    }

    public void setRequestedAt(String requestedAt)
    {
        this.requestedAt = requestedAt;
    }

    public String getRequestedBy()
    {
        return requestedBy;
    }

    public void setRequestedBy(String requestedBy)
    {
        this.requestedBy = requestedBy;
    }

    public String getDeleteOn()
    {
        return deleteOn;
    }

    public void setDeleteOn(String deleteOn)
    {
        this.deleteOn = deleteOn;
    }

    @Override
    public OptOutModel toModel()
    {
        // Fields absent from the reply come through as null.
        OptOutModel optOutModel = new OptOutModel();
        optOutModel.setRequestedAt(this.getRequestedAt());
        optOutModel.setRequestedBy(this.getRequestedBy());
        optOutModel.setDeleteOn(this.getDeleteOn());
        return optOutModel;
    }
}
