/*
 * Builds one HTTP request per VSF call and hands it to sendNetworkRequest, which adds the API key
 * header before the base provider sends it with the caller's callback attached. Each call joins
 * VSF_SERVICE_BASE_URL with a path and sets the method and headers. For POSTs, it also serializes
 * a request contract built from the caller's model as the body. Each request names a response
 * contract and ErrorVSFContract for parsing, with UPPER_CAMEL_CASE field naming. Every call except
 * the service info lookup asks for the user token. File downloads skip this path and go to a
 * separate download task whose headers are set directly.
 */
package com.dradalor.vive.data.network.vsf.providers;

import android.content.Context;
import android.os.Environment;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.HttpMethod;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.vsf.IVsfNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.UserInfoRequestModel;
import com.dradalor.vive.core.models.myDradalor.UserInfoResponseModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.HandOffStatusInfoModel;
import com.dradalor.vive.core.models.vsf.HandOffStatusInfoResponseModel;
import com.dradalor.vive.core.models.vsf.InvitationRequestModel;
import com.dradalor.vive.core.models.vsf.InvitationResponseModel;
import com.dradalor.vive.core.models.vsf.OmHandOffReportResponseModel;
import com.dradalor.vive.core.models.vsf.OmReportRequestModel;
import com.dradalor.vive.core.models.vsf.OmReportResponseModel;
import com.dradalor.vive.core.models.vsf.OmReportStatusResponseModel;
import com.dradalor.vive.core.models.vsf.ServiceInfoVSFModel;
import com.dradalor.vive.data.network.NetworkRequest;
import com.dradalor.vive.data.network.myDradalor.contracts.UserInfoRequestContract;
import com.dradalor.vive.data.network.myDradalor.contracts.UserInfoResponseContract;
import com.dradalor.vive.data.network.vive.providers.DownloadFileAsyncTask;
import com.dradalor.vive.data.network.vsf.contracts.ErrorVSFContract;
import com.dradalor.vive.data.network.vsf.contracts.HandOffDetailContract;
import com.dradalor.vive.data.network.vsf.contracts.HandOffStatusInfoContract;
import com.dradalor.vive.data.network.vsf.contracts.HandOffStatusInfoResponseContract;
import com.dradalor.vive.data.network.vsf.contracts.InvitationRequestContract;
import com.dradalor.vive.data.network.vsf.contracts.InvitationResponseContract;
import com.dradalor.vive.data.network.vsf.contracts.OmHandOffReportResponseContract;
import com.dradalor.vive.data.network.vsf.contracts.OmReportRequestContract;
import com.dradalor.vive.data.network.vsf.contracts.OmReportResponseContract;
import com.dradalor.vive.data.network.vsf.contracts.OmReportStatusResponseContract;
import com.dradalor.vive.data.network.vsf.contracts.ServiceInfoVSFContract;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.ui.webUI.DownloadReceiverCallback;
import com.dradalor.vive.utils.LangUtils;

import javax.inject.Inject;

public class VsfNetworkProvider extends BaseVsfNetworkProvider implements IVsfNetworkProvider {
    /**
     * Log tag for downloadFileCustom; it shadows the TAG of BaseVsfNetworkProvider.
     */
    private static final String TAG = VsfNetworkProvider.class.getSimpleName();

    /**
     * Fixed path used only by getServiceInfo; every other call takes its path from the caller.
     */
    public static final String HREF_SERVICE_INFO = "/api/serviceinfo";

    /**
     * Has no body: the base provider's token providers and refresh handler are set as fields after
     * construction by VsfNetworkProvider_Factory or VsfNetworkProvider_MembersInjector, so they
     * are not yet available inside this constructor.
     */
    @Inject
    public VsfNetworkProvider() {

    }

    /**
     * GET with no body and AuthorizationType.NONE, so it is the one call here that needs no user
     * token; the reply is parsed as ServiceInfoVSFContract.
     */
    @Override
    public void getServiceInfo(INetworkProviderCallback<ServiceInfoVSFModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl(VSF_SERVICE_BASE_URL + HREF_SERVICE_INFO);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.GET);
        // The ErrorVSFContract error type and UPPER_CAMEL_CASE naming are the same for every
        // request in this class; only the response contract and authorization type vary.
        NetworkRequest<ServiceInfoVSFContract, ErrorVSFContract> networkRequest =
                new NetworkRequest<>(
                        httpRequestParams,
                        connectionParams,
                        ServiceInfoVSFContract.class,
                        ErrorVSFContract.class,
                        callback,
                        NetworkRequest.AuthorizationType.NONE,
                        NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);

        // Dispatches through the BaseVsfNetworkProvider override, which adds the API key header
        // before the base provider sends the request.
        sendNetworkRequest(networkRequest);
    }

    /**
     * POSTs the handoff details and parses the reply into the same HandOffDetailContract type that
     * was sent, so the callback receives a HandOffDetailModel.
     */
    @Override
    public void requestJobHandoff(String url, String languageCode, HandOffDetailModel requestInfoModel, INetworkProviderCallback<HandOffDetailModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        // The caller's url is appended to the base URL as is, with no separator added, so it must
        // start with a slash; for example "/api/serviceinfo" yields VSF_SERVICE_BASE_URL +
        // "/api/serviceinfo".
        connectionParams.setUrl(VSF_SERVICE_BASE_URL + url);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        httpRequestParams.addHeader("Content-Type", "application/json");
        httpRequestParams.addHeader("Accept-Language", languageCode);
        // The body is the contract built from the caller's model, serialized with the upper camel
        // case variant to match the naming policy passed to the request below.
        httpRequestParams.setMessage(modelToJsonWhenUpperCamelCase(new HandOffDetailContract(requestInfoModel)));

        NetworkRequest<HandOffDetailContract, ErrorVSFContract> networkRequest =
                new NetworkRequest<>(
                        httpRequestParams,
                        connectionParams,
                        HandOffDetailContract.class,
                        ErrorVSFContract.class,
                        callback,
                        NetworkRequest.AuthorizationType.USER_TOKEN,
                        NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);

        sendNetworkRequest(networkRequest);
    }

    /**
     * Sends a HandOffStatusInfoContract but parses the reply as HandOffStatusInfoResponseContract,
     * so request and response types differ here, unlike in requestJobHandoff.
     */
    @Override
    public void getHandoffStatus(String url, String languageCode, HandOffStatusInfoModel requestInfoModel, INetworkProviderCallback<HandOffStatusInfoResponseModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl(VSF_SERVICE_BASE_URL + url);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        httpRequestParams.addHeader("Content-Type", "application/json");
        httpRequestParams.addHeader("Accept-Language", languageCode);
        httpRequestParams.setMessage(modelToJsonWhenUpperCamelCase(new HandOffStatusInfoContract(requestInfoModel)));

        NetworkRequest<HandOffStatusInfoResponseContract, ErrorVSFContract> networkRequest =
                new NetworkRequest<>(
                        httpRequestParams,
                        connectionParams,
                        HandOffStatusInfoResponseContract.class,
                        ErrorVSFContract.class,
                        callback,
                        NetworkRequest.AuthorizationType.USER_TOKEN,
                        NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);

        sendNetworkRequest(networkRequest);
    }

    /**
     * Like the other POST calls, languageCode goes straight into Accept-Language; the caller
     * supplies it here, as for the report request, while the report status calls read it from
     * the context.
     */
    @Override
    public void requestInvitation(String url, String languageCode, InvitationRequestModel requestInfoModel, INetworkProviderCallback<InvitationResponseModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl(VSF_SERVICE_BASE_URL + url);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        httpRequestParams.addHeader("Content-Type", "application/json");
        httpRequestParams.addHeader("Accept-Language", languageCode);
        httpRequestParams.setMessage(modelToJsonWhenUpperCamelCase(new InvitationRequestContract(requestInfoModel)));

        NetworkRequest<InvitationResponseContract, ErrorVSFContract> networkRequest =
                new NetworkRequest<>(
                        httpRequestParams,
                        connectionParams,
                        InvitationResponseContract.class,
                        ErrorVSFContract.class,
                        callback,
                        NetworkRequest.AuthorizationType.USER_TOKEN,
                        NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);

        sendNetworkRequest(networkRequest);
    }

    /**
     * Unlike the other POSTs it sets no Accept-Language header, and although its contracts come
     * from the myDradalor package, errors are still parsed as ErrorVSFContract and the call still
     * needs the user token.
     */
    @Override
    public void getUserInfo(String url, UserInfoRequestModel requestInfoModel, INetworkProviderCallback<UserInfoResponseModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl(VSF_SERVICE_BASE_URL + url);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        httpRequestParams.addHeader("Content-Type", "application/json");
        httpRequestParams.setMessage(modelToJsonWhenUpperCamelCase(new UserInfoRequestContract(requestInfoModel)));

        NetworkRequest<UserInfoResponseContract, ErrorVSFContract> networkRequest =
                new NetworkRequest<>(
                        httpRequestParams,
                        connectionParams,
                        UserInfoResponseContract.class,
                        ErrorVSFContract.class,
                        callback,
                        NetworkRequest.AuthorizationType.USER_TOKEN,
                        NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);

        sendNetworkRequest(networkRequest);
    }

    /**
     * The report comes in the language the caller picked.
     */
    @Override
    public void getOmReportStatusUrl(String languageCode, String url, OmReportRequestModel requestInfoModel, INetworkProviderCallback<OmReportResponseModel, ErrorModel> callback) {
        // Parameter order is languageCode then url, the reverse of the other POST methods; both
        // are Strings, so swapped arguments still compile and would send the language code as the
        // path.
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl(VSF_SERVICE_BASE_URL + url);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.POST);
        httpRequestParams.addHeader("Content-Type", "application/json");
        httpRequestParams.addHeader("Accept-Language", languageCode);
        httpRequestParams.setMessage(modelToJsonWhenUpperCamelCase(new OmReportRequestContract(requestInfoModel)));

        NetworkRequest<OmReportResponseContract, ErrorVSFContract> networkRequest =
                new NetworkRequest<>(
                        httpRequestParams,
                        connectionParams,
                        OmReportResponseContract.class,
                        ErrorVSFContract.class,
                        callback,
                        NetworkRequest.AuthorizationType.USER_TOKEN,
                        NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);

        sendNetworkRequest(networkRequest);
    }

    /**
     * GET with no body, so no Content-Type is set; the language is looked up from the context
     * through LangUtils.getCurrentLanguageCode when the call is made instead of being passed in.
     */
    @Override
    public void getOmHandOffReport(Context context, String url, INetworkProviderCallback<OmHandOffReportResponseModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl(VSF_SERVICE_BASE_URL + url);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.GET);
        httpRequestParams.addHeader("Accept-Language", LangUtils.getCurrentLanguageCode(context));

        NetworkRequest<OmHandOffReportResponseContract, ErrorVSFContract> networkRequest =
                new NetworkRequest<>(
                        httpRequestParams,
                        connectionParams,
                        OmHandOffReportResponseContract.class,
                        ErrorVSFContract.class,
                        callback,
                        NetworkRequest.AuthorizationType.USER_TOKEN,
                        NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);

        sendNetworkRequest(networkRequest);
    }

    /**
     * Same shape as getOmHandOffReport; only the response contract,
     * OmReportStatusResponseContract, differs.
     */
    @Override
    public void getOmReportStatus(Context context, String url, INetworkProviderCallback<OmReportStatusResponseModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl(VSF_SERVICE_BASE_URL + url);

        HttpRequestParams httpRequestParams = new HttpRequestParams();
        httpRequestParams.setHttpMethod(HttpMethod.GET);
        httpRequestParams.addHeader("Accept-Language", LangUtils.getCurrentLanguageCode(context));

        NetworkRequest<OmReportStatusResponseContract, ErrorVSFContract> networkRequest =
                new NetworkRequest<>(
                        httpRequestParams,
                        connectionParams,
                        OmReportStatusResponseContract.class,
                        ErrorVSFContract.class,
                        callback,
                        NetworkRequest.AuthorizationType.USER_TOKEN,
                        NetworkRequest.FieldNamingPolicy.UPPER_CAMEL_CASE);

        sendNetworkRequest(networkRequest);
    }

    /**
     * Does not go through sendNetworkRequest or a NetworkRequest, so neither the base class key
     * header nor an authorization type applies; it sets both headers itself and passes the
     * caller's callback to a DownloadFileAsyncTask.
     */
    @Override
    public void downloadFileCustom(Context context, String url, String fileName, DownloadReceiverCallback callback) {

        ViveLog.i(TAG, "Received download request for url: " + url);
        // The target is the shared public Downloads directory from Environment, and the file name
        // is handed to the task separately.
        String downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

        DownloadFileAsyncTask.DownloadRequestParams params = new DownloadFileAsyncTask.DownloadRequestParams(url, downloadDirectory,
                fileName, false);
        AuthPreferences authPreferences = new AuthPreferences(context);
        // The stored token is read at call time and used as the Authorization value as returned,
        // with no scheme prefix added here.
        String userToken = authPreferences.getUserToken();
        params.addHeader("Authorization", userToken);
        // Literal header name equal to API_KEY, added by hand because this path skips the base
        // class sendNetworkRequest.
        params.addHeader("X-API-KEY", VSF_API_KEY);

        DownloadFileAsyncTask task = new DownloadFileAsyncTask(context, false, params, callback);
        // The method returns once the task is started; the outcome is left to the task and the
        // callback.
        task.execute();

    }

}
