/*
 * Holds the service base URL and API key shared by the VSF providers, and sends each request
 * through the base provider after adding the key header.
 */
package com.dradalor.vive.data.network.vsf.providers;

import com.dradalor.vive.data.network.BaseNetworkProvider;
import com.dradalor.vive.data.network.NetworkRequest;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

public class BaseVsfNetworkProvider extends BaseNetworkProvider {

    private static final String TAG = BaseVsfNetworkProvider.class.getSimpleName();
    public static final String VSF_SERVICE_BASE_URL = "https://system-support.example";
    public static final String VSF_API_KEY = "YOUR_VSF_API_KEY";

    protected static final String API_KEY = "X-API-KEY";

    // Every VSF request carries the service API key header.
    @Override
    protected <T extends IContractModelConversion, V extends IContractModelConversion> void sendNetworkRequest(NetworkRequest<T, V> networkRequest) {
        // The header has to be on the params before super sends them; the request methods in
        // VsfNetworkProvider rely on this and do not add the key themselves.
        networkRequest.getHttpParams().addHeader(API_KEY, VSF_API_KEY);
        super.sendNetworkRequest(networkRequest);
    }
}
