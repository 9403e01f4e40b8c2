/*
 * Wraps a list of snapshots with its href and converts it to and from a list of SnapshotModel,
 * each element going through SnapshotContract. The href is kept only on the contract side.
 */
package com.dradalor.vive.data.network.pds.contracts;

import androidx.annotation.NonNull;

import com.dradalor.vive.core.models.pds.SnapshotModel;

import java.util.ArrayList;
import java.util.List;

/**
 * class representing a list of snapshots
 */
public class SnapshotsListContract implements IContractModelConversion<List<SnapshotModel>>
{
    private String href;

    private List<SnapshotContract> items;

    public SnapshotsListContract()
    {
    }

    /**
     * One SnapshotContract per model, in order; a null element gives a contract with all fields
     * null.
     */
    public SnapshotsListContract(String href, @NonNull List<SnapshotModel> snapshotModelList)
    {
        this.setHref(href);

        List<SnapshotContract> snapshotContracts = new ArrayList<>();
        for (SnapshotModel snapshotModel : snapshotModelList)
        {
            snapshotContracts.add(new SnapshotContract(snapshotModel));
        }

        this.setSnapshotsList(snapshotContracts);
    }

    public String getHref()
    {
        return href;
    }
    public void setHref(String href)
    {
        this.href = href;
    }

    public List<SnapshotContract> getSnapshotsList()
    {
        return items;
    }
    public void setSnapshotsList(List<SnapshotContract> items)
    {
        this.items = items;
    }

    /**
     * converts the contract into a model
     */
    @Override
    public List<SnapshotModel> toModel()
    {
        List<SnapshotModel> snapshotModels = new ArrayList<>();
        // Needs the snapshot list to be set, since iterating a null list throws
        // NullPointerException; null entries are skipped, so two contracts with one null give a
        // single model.
        for (SnapshotContract snapshotContract : this.getSnapshotsList())
        {
            if (snapshotContract != null)
            {
                snapshotModels.add(snapshotContract.toModel());
            }
        }

        return snapshotModels;
    }
}
