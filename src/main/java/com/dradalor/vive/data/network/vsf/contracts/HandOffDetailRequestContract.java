/*
 * Wraps a list of handoff details as one request body, converting each element through
 * HandOffDetailContract in both directions.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

import java.util.ArrayList;
import java.util.List;

public class HandOffDetailRequestContract implements IContractModelConversion<List<HandOffDetailModel>> {

    private List<HandOffDetailContract> handOffDetailContractList;

    /**
     * The models list must be non-null; each model becomes one contract, and order is kept.
     */
    public HandOffDetailRequestContract(List<HandOffDetailModel> models) {
        List<HandOffDetailContract> contracts = new ArrayList<>();
        for (HandOffDetailModel model : models) {
            contracts.add(new HandOffDetailContract(model));
        }
        setHandOffDetailContractList(contracts);
    }

    public List<HandOffDetailContract> getHandOffDetailContractList() {
        return handOffDetailContractList;
    }

    public void setHandOffDetailContractList(List<HandOffDetailContract> handOffDetailContractList) {
        this.handOffDetailContractList = handOffDetailContractList;
    }

    @Override
    public List<HandOffDetailModel> toModel() {
        ArrayList<HandOffDetailModel> handOffDetailModelArrayList = new ArrayList<>();
        for (HandOffDetailContract contract : getHandOffDetailContractList()) {
            // Null entries are dropped, so the result can be shorter than the contract list. For
            // example, three entries with one null give two models. The list itself must be
            // non-null.
            if (contract != null)
                handOffDetailModelArrayList.add(contract.toModel());
        }
        return handOffDetailModelArrayList;
    }
}
