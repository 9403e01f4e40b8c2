/*
 * Sends project calls to the data service in the form of job contracts. The calls cover a filtered
 * list, read, update, create, delete, opt-out and job-number creation. Each method builds fresh
 * HttpRequestParams and ConnectionParams, wraps them in a NetworkRequest with user-token
 * authorization, UPPER_CAMEL_CASE naming and ErrorPDSContract for errors, and passes it to
 * sendNetworkRequest, which adds the API key. Results arrive only through the callback. Any ETag
 * returned on success is folded into the parsed body by the base class.
 */
package com.dradalor.vive.data.network.pds.providers;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.HttpMethod;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.network.NetworkRequest;
import com.dradalor.vive.data.network.pds.contracts.ErrorPDSContract;
import com.dradalor.vive.data.network.pds.contracts.JobContract;
import com.dradalor.vive.data.network.pds.contracts.JobNumberContract;
import com.dradalor.vive.data.network.pds.contracts.JobsListContract;

import java.util.List;

import javax.inject.Inject;

public class JobNetworkProvider extends BasePDSNetworkProvider implements IProjectNetworkProvider {

    /**
     * These are the query parameter names used by the filtered getAll. A parameter is added only
     * when its value is non-empty.
     */
    private final static String QUERY_JOBNAME_KEY = "name";
    private final static String QUERY_JOBNUMBER_KEY = "jobNumber";
    private final static String QUERY_LOCATION_KEY = "location";

    @Inject
    public JobNetworkProvider() {
    }

    /**
     * Passes null for every filter, so the list request carries no query parameters.
     */
    @Override
    public void getAll(String url, INetworkProviderCallback<List<ProjectModel>, ErrorModel> callback) {
        getAll(url, null, null, null, callback);
    }

    /**
     * Each filter is added independently. For example, name "Tower", jobNumber "" and location
     * null produce only the name=Tower query input. The body is parsed as JobsListContract and
     * delivered as a List of ProjectModel.
     */
    @Override
    public void getAll(String url, String name, String jobNumber, String location, INetworkProviderCallback<List<ProjectModel>, ErrorModel> callback) {
        ConnectionParams connParams = new ConnectionParams();
        connParams.setUrl(BASE_PDS_URL + url);

        HttpRequestParams httpParams = new HttpRequestParams();
        httpParams.setHttpMethod(HttpMethod.GET);

        // The null test comes first so that the short-circuit skips isEmpty() on a null value.
        if (!((name==null) || name.isEmpty())) {
            httpParams.addUrlQueryInputs(QUERY_JOBNAME_KEY, name);
        }
        if (!((jobNumber==null) || jobNumber.isEmpty())) {
            httpParams.addUrlQueryInputs(QUERY_JOBNUMBER_KEY, jobNumber);
        }
        if (!((location==null) || location.isEmpty())) {
            httpParams.addUrlQueryInputs(QUERY_LOCATION_KEY, location);
        }


        NetworkRequest<JobsListContract, ErrorPDSContract> networkRequest =
                new NetworkRequest<>(httpParams, connParams, JobsListContract.class, ErrorPDSContract.class, callback, NetworkRequest.AuthorizationType.USER_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);

    }

    /**
     * A GET that sends the caller's etag as a request header. The etag is passed to addHeader as
     * given, even when it is null.
     */
    @Override
    public void get(String url, String etag, INetworkProviderCallback<ProjectModel, ErrorModel> callback) {
        ConnectionParams connParams = new ConnectionParams();
        connParams.setUrl(BASE_PDS_URL + url);

        HttpRequestParams httpParams = new HttpRequestParams();
        httpParams.setHttpMethod(HttpMethod.GET);

        httpParams.addHeader(HEADER_ETAG_KEY, etag);

        NetworkRequest<JobContract, ErrorPDSContract> networkRequest =
                new NetworkRequest<>(httpParams, connParams, JobContract.class, ErrorPDSContract.class, callback, NetworkRequest.AuthorizationType.USER_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }

    /**
     * PUTs the project serialized from JobContract, along with the caller's etag under
     * HEADER_ETAG_KEY.
     */
    @Override
    public void update(String url, String etag, ProjectModel project, INetworkProviderCallback<ProjectModel, ErrorModel> callback) {
        ConnectionParams connParams = new ConnectionParams();
        connParams.setUrl(BASE_PDS_URL + url);

        HttpRequestParams httpParams = new HttpRequestParams();
        httpParams.setHttpMethod(HttpMethod.PUT);
        httpParams.addHeader(("Content-Type"), ("application/json"));

        JobContract contract = new JobContract(project);

        // The body is serialized before the NetworkRequest is built, so later changes to project
        // are not sent.
        String modelInString = modelToJsonWhenUpperCamelCase(contract);
        httpParams.setMessage(modelInString);

        httpParams.addHeader(HEADER_ETAG_KEY, etag);

        NetworkRequest<JobContract, ErrorPDSContract> networkRequest =
                new NetworkRequest<>(httpParams, connParams, JobContract.class, ErrorPDSContract.class, callback, NetworkRequest.AuthorizationType.USER_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }

    /**
     * POSTs a new project. Unlike update and delete, it sends no ETag header.
     */
    @Override
    public void add(String url, ProjectModel project, INetworkProviderCallback<ProjectModel, ErrorModel> callback) {
        ConnectionParams connParams = new ConnectionParams();
        connParams.setUrl(BASE_PDS_URL + url);

        HttpRequestParams httpParams = new HttpRequestParams();
        httpParams.setHttpMethod(HttpMethod.POST);
        httpParams.addHeader(("Content-Type"), ("application/json"));

        JobContract contract = new JobContract(project);

        String modelInString = modelToJsonWhenUpperCamelCase(contract);
        httpParams.setMessage(modelInString);

        NetworkRequest<JobContract, ErrorPDSContract> networkRequest =
                new NetworkRequest<>(httpParams, connParams, JobContract.class, ErrorPDSContract.class, callback, NetworkRequest.AuthorizationType.USER_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }

    /**
     * Sends only the ETag header, with no body. Any success body is parsed as JobContract.
     */
    @Override
    public void delete(String url, String etag, INetworkProviderCallback<ProjectModel, ErrorModel> callback) {
        ConnectionParams connParams = new ConnectionParams();
        connParams.setUrl(BASE_PDS_URL + url);

        HttpRequestParams httpParams = new HttpRequestParams();
        httpParams.setHttpMethod(HttpMethod.DELETE);

        httpParams.addHeader(HEADER_ETAG_KEY, etag);

        NetworkRequest<JobContract, ErrorPDSContract> networkRequest =
                new NetworkRequest<>(httpParams, connParams, JobContract.class, ErrorPDSContract.class, callback, NetworkRequest.AuthorizationType.USER_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }

    /**
     * A POST that declares JSON content but sets no message, so only the headers go out. The
     * language value becomes the Accept-Language header, and the reply is parsed as JobContract.
     */
    @Override
    public void optOutProject(String url, String language, INetworkProviderCallback<ProjectModel, ErrorModel> callback) {
        ConnectionParams connParams = new ConnectionParams();
        connParams.setUrl(BASE_PDS_URL + url);

        HttpRequestParams httpParams = new HttpRequestParams();
        httpParams.setHttpMethod(HttpMethod.POST);
        httpParams.addHeader(("Content-Type"), ("application/json"));
        httpParams.addHeader(("Accept-Language"), language);

        NetworkRequest<JobContract, ErrorPDSContract> networkRequest =
                new NetworkRequest<>(httpParams, connParams, JobContract.class, ErrorPDSContract.class, callback, NetworkRequest.AuthorizationType.USER_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }

    /**
     * A POST with no body and no extra headers. The reply is parsed as JobNumberContract, while
     * the callback is typed for a String result.
     */
    @Override
    public void createNewJobNumber(String url, INetworkProviderCallback<String, ErrorModel> callback) {
        ConnectionParams connParams = new ConnectionParams();
        connParams.setUrl(BASE_PDS_URL + url);

        HttpRequestParams httpParams = new HttpRequestParams();
        httpParams.setHttpMethod(HttpMethod.POST);

        NetworkRequest<JobNumberContract, ErrorPDSContract> networkRequest =
                new NetworkRequest<>(httpParams, connParams, JobNumberContract.class, ErrorPDSContract.class, callback, NetworkRequest.AuthorizationType.USER_TOKEN, NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);
        sendNetworkRequest(networkRequest);
    }
}
