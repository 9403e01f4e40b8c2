/*
 * Turns a parsed country list into LocationModel entries, one per item and in the same order.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.LocationModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

import java.util.ArrayList;
import java.util.List;

/**
 * Country list of one language, from the service or a bundled asset:
 * {"Data": [{"CountryId": n, "CountryName": s, "CountryCode": s}, ...]}.
 * Each entry becomes a LocationModel (id as key, name as value, ISO code as code).
 */
public class CountryResponseContract implements IContractModelConversion<List<LocationModel>> {

    /**
     * Nothing in this class sets the list; with no setter or constructor, it holds whatever the
     * parser put in, or null.
     */
    private List<CountryContract> data;

    /**
     * A response without a list gives an empty list.
     */
    @Override
    public List<LocationModel> toModel() {
        List<LocationModel> models = new ArrayList<>();
        if (data != null) {
            for (CountryContract item : data) {
                LocationModel model = new LocationModel();
                // A missing CountryId stays null as the key, because countryId is an Integer.
                model.setKey(item.countryId);
                model.setValue(item.countryName);
                model.setCode(item.countryCode);
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Only toModel reads these fields; they are private, but a nested class shares access with its
     * outer class, so toModel can reach them.
     */
    private static class CountryContract {
        private Integer countryId;
        private String countryName;
        private String countryCode;
    }
}
