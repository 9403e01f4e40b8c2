/*
 * Fetches the service information resource with one user-token GET. The body is read as
 * ServiceInfoContract, or as ErrorPDSContract on failure, and the result is reported through the
 * caller's callback; no state is kept.
 */
package com.dradalor.vive.data.network.pds.providers;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.HttpMethod;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.serviceInfo.IServiceInfoNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ServiceInfoModel;
import com.dradalor.vive.data.network.NetworkRequest;
import com.dradalor.vive.data.network.pds.contracts.ErrorPDSContract;
import com.dradalor.vive.data.network.pds.contracts.ServiceInfoContract;

import javax.inject.Inject;

public class ServiceInfoNetworkProvider extends BasePDSNetworkProvider implements IServiceInfoNetworkProvider {

    @Inject
    public ServiceInfoNetworkProvider() {
    }

    /**
     * The only operation, and it takes nothing but the callback.
     */
    @Override
    public void get(INetworkProviderCallback<ServiceInfoModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        // The path is fixed here instead of coming from an href argument, so no caller input
        // reaches the URL.
        connectionParams.setUrl("https://api.example/api/serviceinfo");

        // A bare GET with no query, headers or body; authorization comes only from the USER_TOKEN
        // setting below.
        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.GET);

        NetworkRequest<ServiceInfoContract, ErrorPDSContract> networkRequest
                = new NetworkRequest<>(httpRequestParams,
                connectionParams, ServiceInfoContract.class,
                ErrorPDSContract.class, callback,
                NetworkRequest.AuthorizationType.USER_TOKEN,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }
}
