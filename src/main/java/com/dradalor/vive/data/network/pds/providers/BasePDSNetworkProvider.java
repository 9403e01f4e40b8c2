/*
 * Adds the data service's API key header to each request passed through sendNetworkRequest, then
 * hands the request on to BaseNetworkProvider. On a successful response it copies the ETag
 * response header into the JSON body as an "ETag" field, so the contract parsed afterwards can
 * carry it. Subclasses build their URLs as BASE_PDS_URL plus a relative path and send them through
 * this override.
 */
package com.dradalor.vive.data.network.pds.providers;

import androidx.annotation.NonNull;

import com.dradalor.networkclient.clients.response.HttpResponse;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.data.network.BaseNetworkProvider;
import com.dradalor.vive.data.network.NetworkRequest;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePDSNetworkProvider extends BaseNetworkProvider {

    /**
     * Header name under which sendNetworkRequest sends PDS_API_KEY.
     */
    protected static final String API_KEY = "X-API-KEY";

    private final static String TAG = BasePDSNetworkProvider.class.getSimpleName();
    protected static final String BASE_PDS_URL = "https://data-services.example";
    protected static final String SERVICE_INFO_URL = "/api/serviceinfo";
    protected static final String PDS_API_KEY = "YOUR_PDS_API_KEY";
    /**
     * Used under one name in three places: the response header read here, the JSON field inserted
     * into the body, and the request header JobNetworkProvider sends.
     */
    protected static final String HEADER_ETAG_KEY =  "ETag";

    /**
     * Parses the body as a JSON object and puts an ETag member into it, replacing any existing
     * ETag member. For example, {"Name":"A"} with etag "abc" gains "ETag":"abc". If the body is
     * not a JSON object, for instance a top-level array, the JSONException is logged and the body
     * is returned unchanged.
     */
    private static String addEtagFieldToResponse(String jsonWithoutEtag, @NonNull String etag) {
        String jsonWithEtag = jsonWithoutEtag;
        try {
            JSONObject jsonObject = new JSONObject(jsonWithoutEtag);
            jsonObject.put(HEADER_ETAG_KEY, etag);
            jsonWithEtag = jsonObject.toString();
        } catch (JSONException e) {
            ViveLog.e(TAG, "Exception while adding ETag to response", e);
        }

        return jsonWithEtag;
    }

    @Override
    protected <T extends IContractModelConversion, V extends IContractModelConversion> void sendNetworkRequest(NetworkRequest<T, V> request) {
        // Adds to the request's own params before delegating, so the base class sends the key with
        // everything else.
        request.getHttpParams().addHeader(API_KEY, PDS_API_KEY);
        super.sendNetworkRequest(request);
    }

    // Copies the ETag response header into the JSON body so it reaches the parsed contract.
    @Override
    protected HttpResponse processSuccessHttpResponse(HttpResponse httpResponse) {
        // Nothing changes when the header is missing or empty, or when the body is null or empty.
        // The same HttpResponse object is returned either way, modified in place when an ETag is
        // added.
        String etag = httpResponse.getHeader(HEADER_ETAG_KEY);
        if (etag != null && !etag.isEmpty()) {
            String response = httpResponse.getResponse();
            if (response != null && !response.isEmpty()) {
                response = addEtagFieldToResponse(response, etag);
                httpResponse.setResponse(response);
            }
        }

        return httpResponse;
    }
}
