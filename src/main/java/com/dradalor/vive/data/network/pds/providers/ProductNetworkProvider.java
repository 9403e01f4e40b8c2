/*
 * Builds HTTP requests for a product collection and for single products, with one method per
 * operation: filtered listing, fetch, create, update and delete. Each method fills a fresh
 * ConnectionParams with the full URL and a fresh HttpRequestParams with the method, query, headers
 * and body. It then wraps both in a NetworkRequest that names the success and error contract
 * classes, the caller's callback, user-token authorization and upper camel case field naming. The
 * request goes to the inherited sendNetworkRequest, results come back only through the callback,
 * and no state is kept between calls.
 */
package com.dradalor.vive.data.network.pds.providers;

import androidx.annotation.NonNull;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.HttpMethod;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.hub.IHubNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.data.network.BaseNetworkProvider;
import com.dradalor.vive.data.network.NetworkRequest;
import com.dradalor.vive.data.network.pds.contracts.ErrorPDSContract;
import com.dradalor.vive.data.network.pds.contracts.ProductContract;
import com.dradalor.vive.data.network.pds.contracts.ProductsListContract;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements IHubNetworkProvider, so callers receive products as HubModel values even though the
 * wire format is ProductContract.
 */
public class ProductNetworkProvider extends BasePDSNetworkProvider implements IHubNetworkProvider {

    /**
     * Query keys for the two optional list filters; each is added only when its argument holds
     * text.
     */
    private static final String QUERY_PRODUCTTYPE_KEY = "productType";
    private static final String QUERY_SERIALNUMBER_KEY = "serialNumber";
    /**
     * Appended verbatim after the product href on delete, so the href is expected to end without a
     * query string of its own.
     */
    private static final String QUERY_STRING_DELETE_REQ = "?recursive=true";

    /**
     * Takes no arguments; the inherited access-info and token-refresh fields are set afterwards by
     * the factory or the members injector.
     */
    @Inject
    public ProductNetworkProvider() {
    }

    /**
     * Lists the products under productsHref, narrowed by type and serial number when they are
     * given. Example: productType "hub" with a null serialNumber adds only productType=hub to the
     * query.
     */
    @Override
    public void getAll(String productsHref, String productType, String serialNumber, INetworkProviderCallback<List<HubModel>, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        // The href is joined directly to the fixed host with no separator added, so it has to
        // begin with a slash.
        connectionParams.setUrl("https://api.example" + productsHref);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.GET);

        // Null and empty strings are both treated as "no filter", so passing "" never sends an
        // empty query value.
        if (productType != null && !productType.isEmpty()) {
            httpRequestParams.addUrlQueryInputs(QUERY_PRODUCTTYPE_KEY, productType);
        }
        if (serialNumber != null && !serialNumber.isEmpty()) {
            httpRequestParams.addUrlQueryInputs(QUERY_SERIALNUMBER_KEY, serialNumber);
        }

        // The body is parsed as a ProductsListContract while the callback is typed for a list of
        // HubModel; error bodies are parsed as ErrorPDSContract.
        NetworkRequest<ProductsListContract, ErrorPDSContract> networkRequest
                = new NetworkRequest<>(httpRequestParams,
                connectionParams, ProductsListContract.class,
                ErrorPDSContract.class, callback,
                NetworkRequest.AuthorizationType.USER_TOKEN,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }

    /**
     * Unfiltered listing: null for both filters makes the full overload skip both query inputs.
     */
    @Override
    public void getAll(String productsHref, INetworkProviderCallback<List<HubModel>, ErrorModel> callback) {
        getAll(productsHref, null, null, callback);
    }

    /**
     * Fetches one product by its href with a bare GET, with no query, headers or body.
     */
    @Override
    public void get(String productHref, INetworkProviderCallback<HubModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://api.example" + productHref);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.GET);

        NetworkRequest<ProductContract, ErrorPDSContract> networkRequest
                = new NetworkRequest<>(httpRequestParams,
                connectionParams, ProductContract.class, ErrorPDSContract.class,
                callback, NetworkRequest.AuthorizationType.USER_TOKEN,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }

    /**
     * Replaces a product with a PUT. The model is wrapped in a ProductContract and serialized with
     * upper camel case names, matching the policy used to parse the reply, and the etag is sent as
     * the ETag header.
     */
    @Override
    public void update(String productHref, String etag, @NonNull HubModel product, INetworkProviderCallback<HubModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://api.example" + productHref);
        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.PUT);
        httpRequestParams.addHeader("Content-Type", "application/json");
        httpRequestParams.setMessage(BaseNetworkProvider.modelToJsonWhenUpperCamelCase(new ProductContract(product)));
        httpRequestParams.addHeader("ETag", etag);

        NetworkRequest<ProductContract, ErrorPDSContract> networkRequest
                = new NetworkRequest<>(httpRequestParams,
                connectionParams, ProductContract.class, ErrorPDSContract.class,
                callback, NetworkRequest.AuthorizationType.USER_TOKEN,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }

    /**
     * Creates a product by posting its JSON to the collection href; unlike update, no ETag header
     * is sent.
     */
    @Override
    public void add(String productsHref, HubModel product, INetworkProviderCallback<HubModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://api.example" + productsHref);
        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        httpRequestParams.addHeader("Content-Type", "application/json");
        httpRequestParams.setMessage(BaseNetworkProvider.modelToJsonWhenUpperCamelCase(new ProductContract(product)));

        NetworkRequest<ProductContract, ErrorPDSContract> networkRequest
                = new NetworkRequest<>(httpRequestParams,
                connectionParams, ProductContract.class, ErrorPDSContract.class,
                callback, NetworkRequest.AuthorizationType.USER_TOKEN,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }

    /**
     * Deletes a product with the recursive flag in the query and the etag in the ETag header; any
     * reply body is read as a ProductContract.
     */
    @Override
    public void delete(String productHref, String etag, INetworkProviderCallback<HubModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl("https://api.example" + productHref + QUERY_STRING_DELETE_REQ);
        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.DELETE);
        httpRequestParams.addHeader("ETag", etag);

        NetworkRequest<ProductContract, ErrorPDSContract> networkRequest
                = new NetworkRequest<>(httpRequestParams,
                connectionParams, ProductContract.class,
                ErrorPDSContract.class, callback,
                NetworkRequest.AuthorizationType.USER_TOKEN,
                NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }
}
