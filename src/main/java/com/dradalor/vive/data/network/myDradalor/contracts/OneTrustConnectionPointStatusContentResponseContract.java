/*
 * Wraps the per-collection-point consent reply: toModel passes the parsed array of status entries
 * to a new content model without converting its entries.
 */
package com.dradalor.vive.data.network.myDradalor.contracts;

import com.dradalor.vive.core.models.myDradalor.OneTrustConnectionPointStatusContentResponseModel;
import com.dradalor.vive.core.models.myDradalor.OneTrustConnectionPointStatusResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * The user's consent per collection point, in the consent service's lower camel case:
 * {"content": [{"purposes": [{"id", "status", "lastTransactionDate"}]}]}.
 */
public class OneTrustConnectionPointStatusContentResponseContract
        implements IContractModelConversion<OneTrustConnectionPointStatusContentResponseModel> {

    /**
     * Parsed by reflection from the content key. Its order is the order the service sent, and a
     * reply without the key leaves it null.
     */
    private OneTrustConnectionPointStatusResponseModel[] content;

    @Override
    public OneTrustConnectionPointStatusContentResponseModel toModel() {
        OneTrustConnectionPointStatusContentResponseModel model = new OneTrustConnectionPointStatusContentResponseModel();
        model.setContent(content);
        return model;
    }
}
