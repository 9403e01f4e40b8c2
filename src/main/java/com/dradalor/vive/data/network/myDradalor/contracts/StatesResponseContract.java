/*
 * Flattens a state list reply into LocationModel entries. toModel walks the parsed StateContract
 * items in order and builds one model per item, so the result matches the reply in length and
 * order.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.LocationModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

import java.util.ArrayList;
import java.util.List;

/**
 * State list of one country and language, from the service or a bundled asset:
 * {"Data": [{"StateId": n, "StateName": s, "StateCode": s}, ...]}.
 * Each entry becomes a LocationModel (id as key, name as value, ISO code as code).
 */
public class StatesResponseContract implements IContractModelConversion<List<LocationModel>> {

    private List<StateContract> data;

    /**
     * A response without a list gives an empty list.
     */
    @Override
    public List<LocationModel> toModel() {
        List<LocationModel> models = new ArrayList<>();
        if (data != null) {
            // Example: one item with StateId 7, StateName "A" and StateCode "X" gives one
            // LocationModel with key 7, value "A" and code "X".
            for (StateContract item : data) {
                LocationModel model = new LocationModel();
                model.setKey(item.stateId);
                model.setValue(item.stateName);
                model.setCode(item.stateCode);
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Only read by toModel. Its fields are filled by reflection, so they need no setters, and a
     * missing key leaves that field null.
     */
    private static class StateContract {
        private Integer stateId;
        private String stateName;
        private String stateCode;
    }
}
