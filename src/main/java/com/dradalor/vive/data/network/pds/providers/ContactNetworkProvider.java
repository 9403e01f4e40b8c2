/*
 * Sends contact list, read, create, update and delete calls to the data service. Each method
 * builds fresh HttpRequestParams and ConnectionParams and wraps them in a NetworkRequest typed
 * with its success contract and ErrorPDSContract. It hands that request to sendNetworkRequest,
 * which adds the API key header. Every request uses user-token authorization and the
 * UPPER_CAMEL_CASE naming policy. Results come back only through the callback, and the class keeps
 * no state between calls.
 */
package com.dradalor.vive.data.network.pds.providers;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.HttpMethod;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.contact.IContactNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.data.network.NetworkRequest;
import com.dradalor.vive.data.network.pds.contracts.ContactInfoContract;
import com.dradalor.vive.data.network.pds.contracts.ContactInfoListContract;
import com.dradalor.vive.data.network.pds.contracts.ErrorPDSContract;

import java.util.List;

import javax.inject.Inject;

/**
 * Has no fields of its own. It is built with the no-argument constructor and gets its base-class
 * dependencies set afterwards by ContactNetworkProvider_Factory or
 * ContactNetworkProvider_MembersInjector.
 */
public class ContactNetworkProvider extends BasePDSNetworkProvider implements IContactNetworkProvider {

    /**
     * Marked for injection so the container can build it. The base-class fields are still unset
     * when this constructor returns.
     */
    @Inject
    public ContactNetworkProvider() {
    }

    /**
     * The url is a path appended to BASE_PDS_URL exactly as given, with no separator added. For
     * example, "/contacts" becomes BASE_PDS_URL + "/contacts". The body is parsed as
     * ContactInfoListContract and delivered as a List of ContactInfoModel.
     */
    @Override
    public void getAll(String url, INetworkProviderCallback<List<ContactInfoModel>, ErrorModel> callback) {
        HttpRequestParams httpParams = new HttpRequestParams();
        httpParams.setHttpMethod(HttpMethod.GET);

        ConnectionParams connParams = new ConnectionParams();
        connParams.setUrl(BASE_PDS_URL + url);

        NetworkRequest<ContactInfoListContract, ErrorPDSContract> networkRequest =
                new NetworkRequest<>(httpParams, connParams, ContactInfoListContract.class, ErrorPDSContract.class, callback, NetworkRequest.AuthorizationType.USER_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);

    }

    /**
     * Same as getAll except that it parses a single ContactInfoContract.
     */
    @Override
    public void get(String url, INetworkProviderCallback<ContactInfoModel, ErrorModel> callback) {
        HttpRequestParams httpParams = new HttpRequestParams();
        httpParams.setHttpMethod(HttpMethod.GET);

        ConnectionParams connParams = new ConnectionParams();
        connParams.setUrl(BASE_PDS_URL + url);

        NetworkRequest<ContactInfoContract, ErrorPDSContract> networkRequest =
                new NetworkRequest<>(httpParams, connParams, ContactInfoContract.class, ErrorPDSContract.class, callback, NetworkRequest.AuthorizationType.USER_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);

    }

    /**
     * POSTs the contact as JSON. The Content-Type header tells the server that the message is
     * JSON.
     */
    @Override
    public void add(String url, ContactInfoModel contactInfo, INetworkProviderCallback<ContactInfoModel, ErrorModel> callback) {
        ConnectionParams connParams = new ConnectionParams();
        connParams.setUrl(BASE_PDS_URL + url);

        HttpRequestParams httpParams = new HttpRequestParams();
        httpParams.setHttpMethod(HttpMethod.POST);
        httpParams.addHeader(("Content-Type"), ("application/json"));

       ContactInfoContract contract = new ContactInfoContract(contactInfo);

        // The body is serialized here, before the NetworkRequest exists, so later changes to
        // contactInfo do not reach the request.
        String objectInString = modelToJsonWhenUpperCamelCase(contract);
        httpParams.setMessage(objectInString);

        NetworkRequest<ContactInfoContract, ErrorPDSContract> networkRequest =
                new NetworkRequest<>(httpParams, connParams, ContactInfoContract.class, ErrorPDSContract.class, callback, NetworkRequest.AuthorizationType.USER_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }

    /**
     * PUTs the contact with the caller's etag in an ETag request header. The etag is passed
     * through unchecked.
     */
    @Override
    public void update(String url, String etag, ContactInfoModel contactInfo, INetworkProviderCallback<ContactInfoModel, ErrorModel> callback) {
        ConnectionParams connParams = new ConnectionParams();
        connParams.setUrl(BASE_PDS_URL + url);

        HttpRequestParams httpParams = new HttpRequestParams();
        httpParams.setHttpMethod(HttpMethod.PUT);
        httpParams.addHeader(("Content-Type"), ("application/json"));

        ContactInfoContract contract = new ContactInfoContract(contactInfo);

        // Like add, this uses modelToJsonWhenUpperCamelCase, so field names in the PUT body are
        // cased the same as in the POST body.
        String objectInString = modelToJsonWhenUpperCamelCase(contract);
        httpParams.setMessage(objectInString);

        // This is a literal rather than HEADER_ETAG_KEY, so renaming that constant does not change
        // the header sent here.
        httpParams.addHeader("ETag", etag);

        NetworkRequest<ContactInfoContract, ErrorPDSContract> networkRequest =
                new NetworkRequest<>(httpParams, connParams, ContactInfoContract.class, ErrorPDSContract.class, callback, NetworkRequest.AuthorizationType.USER_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }

    /**
     * Sends no body and no Content-Type header, only the ETag header. Any success body is still
     * parsed as ContactInfoContract.
     */
    @Override
    public void delete(String url, String etag, INetworkProviderCallback<ContactInfoModel, ErrorModel> callback) {
        ConnectionParams connParams = new ConnectionParams();
        connParams.setUrl(BASE_PDS_URL + url);

        HttpRequestParams httpParams = new HttpRequestParams();
        httpParams.setHttpMethod(HttpMethod.DELETE);

        httpParams.addHeader("ETag", etag);

        NetworkRequest<ContactInfoContract, ErrorPDSContract> networkRequest =
                new NetworkRequest<>(httpParams, connParams, ContactInfoContract.class, ErrorPDSContract.class, callback, NetworkRequest.AuthorizationType.USER_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }
}
