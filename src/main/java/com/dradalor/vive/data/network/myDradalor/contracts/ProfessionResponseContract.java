/*
 * Wraps the profession lookup list and its version: toModel hands both parsed values to a new
 * ProfessionResponseModel as they are.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.ProfessionModel;
import com.dradalor.vive.core.models.myDradalor.ProfessionResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;
import java.util.List;

/**
 * Profession lookup list, from the service or a bundled asset: {"Version": s, "List": [{"Key": n,
 * "Value": s}, ...]}.
 */
public class ProfessionResponseContract implements IContractModelConversion<ProfessionResponseModel> {

    private String version;
    /**
     * Entries are parsed straight into ProfessionModel, so its fields must line up with the Key
     * and Value keys under the naming policy in use.
     */
    private List<ProfessionModel> list;

    @Override
    public ProfessionResponseModel toModel() {
        ProfessionResponseModel model = new ProfessionResponseModel();
        model.setVersion(version);
        model.setList(list);
        return model;
    }
}
