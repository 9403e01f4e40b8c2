/*
 * Talks to a hub over the local Wi-Fi network: it checks whether the hub answers, resolves a host
 * name, fetches discovery data, hub details, firmware version and upgrade status over HTTPS, and
 * downloads a backup file. The reachability and lookup methods register a Wi-Fi
 * ConnectivityManager callback. Once a network is reported, they bind the whole process to it, do
 * their work, then unbind and unregister. Each HTTP method builds a GET request with an
 * X-Requested-With header and hands it to a ViveNetworkClient. It turns the client's three
 * outcomes (success, HTTP error, transport failure) into INetworkProviderCallback results. Results
 * come back through callbacks, or through an RxJava Single for the download.
 */
package com.dradalor.vive.data.network.vive.providers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.constants.HttpMethod;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.networkclient.clients.response.HttpResponse;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.vive.IViveNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.HubInfoModel;
import com.dradalor.vive.core.models.vive.FirmwareUpgradeStatus;
import com.dradalor.vive.core.models.vive.MDNSDataModel;
import com.dradalor.vive.data.network.BaseNetworkProvider;
import com.dradalor.vive.data.network.vive.contracts.ErrorViveContract;
import com.dradalor.vive.data.network.vive.contracts.HubInfoContract;
import com.dradalor.vive.data.network.vive.contracts.MDNSDataContract;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.helper.networkingHelper.request.HttpsRequestCallback;
import com.dradalor.vive.ui.webUI.DownloadReceiverCallback;

import io.reactivex.Single;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.net.ssl.SSLHandshakeException;

public class ViveNetworkProvider extends BaseViveNetworkProvider implements IViveNetworkProvider {

    private static final String TAG = ViveNetworkProvider.class.getSimpleName();

    private static String NONE_MATCH_KEY = "If-None-Match";
    private static String COOKIE_KEY = "Cookie";

    /**
     * Milliseconds the reachability check waits for a Wi-Fi network to be reported before it
     * answers false; 1000 gives a one-second window.
     */
    private static final int NETWORK_AVAILABILITY_TIMEOUT = 1000;
    private ConnectivityManager mConnectionManager;
    private WifiManager mWifiManager;
    /**
     * Holds the callback from the latest isViveHubReachable call, and each call overwrites it.
     * Earlier registrations stay alive until their own onFinish or timeout runnable unregisters
     * them.
     */
    private ConnectivityManager.NetworkCallback mViveNetworkCallback;
    /**
     * The no-argument constructor ties this handler to the Looper of the thread that builds the
     * provider. That thread must have a Looper, and the reachability timeout runs on it.
     */
    private Handler mNetworkAvailabilityHandler = new Handler();

    private Context mContext;

    /**
     * Both system managers are taken from the application context; the context itself is kept for
     * building network clients and download tasks.
     */
    @Inject
    public ViveNetworkProvider(@ApplicationContext Context context) {
        mContext = context;
        mConnectionManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        mWifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Reports whether the hub responds, trying only Wi-Fi. With Wi-Fi off it reports false at once
     * through onSuccess, not onError. Otherwise the answer comes from the network callback if a
     * Wi-Fi network is reported before the timeout, since that callback cancels the timeout. If
     * not, the timeout runnable reports false.
     */
    @Override
    public void isViveHubReachable(String hubAddress, INetworkProviderCallback<Boolean, ErrorModel> callback) {

        if (mWifiManager.isWifiEnabled()){
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

            // The runnable and the callback each need the other: the callback cancels the runnable
            // and the runnable unregisters the callback. So the runnable is built first, and its
            // callback field is filled in before anything is registered or posted.
            ViveTimeoutRunnable timeoutRunnable = new ViveTimeoutRunnable(callback);
            mViveNetworkCallback = createViveNetworkCallback(hubAddress, callback, timeoutRunnable);
            timeoutRunnable.mNetworkCallback = mViveNetworkCallback;
            // Registration precedes the timeout post, so the runnable's unregister call targets a
            // callback that has already been registered.
            mConnectionManager.registerNetworkCallback(builder.build(), mViveNetworkCallback);
            mNetworkAvailabilityHandler.postDelayed(timeoutRunnable, NETWORK_AVAILABILITY_TIMEOUT);
        } else{
            ViveLog.d(TAG, "Not reachable as wifi is disabled.");
            callback.onSuccess(false);
        }
    }

    /**
     * Resolves hostName while the process is bound to a Wi-Fi network, so the DNS lookup goes
     * through that network rather than the device's default route. With Wi-Fi off it reports an
     * error instead. On success the caller gets the resolved address in its text form.
     */
    @Override
    public void getIPAddressFromHostName(String hostName, INetworkProviderCallback<String, ErrorModel> callback) {
        if (mWifiManager.isWifiEnabled()){

            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

             // This callback unregisters itself after the first lookup; it has no timeout.
             mConnectionManager.registerNetworkCallback(builder.build(), new ConnectivityManager.NetworkCallback(){
                @Override
                public void onAvailable(Network network) {
                    // Binding is process-wide: every socket and lookup the app makes, not only
                    // this one, uses this network until the binding is cleared below.
                    mConnectionManager.bindProcessToNetwork(network);
                    try {
                        InetAddress address;
                        // getByName blocks until resolution either succeeds or throws
                        // UnknownHostException.
                        address =  InetAddress.getByName(hostName);
                        String ipAddress = address.getHostAddress();
                        callback.onSuccess(ipAddress);
                    } catch (UnknownHostException e) {
                        ViveLog.v(TAG, e.toString());
                        callback.onError(new ErrorModel(e.getMessage()));
                    }
                    // Both the success and the error path reach this point, so a failed lookup
                    // does not leave the process tied to Wi-Fi.
                    mConnectionManager.bindProcessToNetwork(null);
                    mConnectionManager.unregisterNetworkCallback(this);
                }
            });
        } else{
            ViveLog.d(TAG, "Not reachable as wifi is disabled.");
            callback.onError(new ErrorModel("Wifi is disabled"));
        }
    }

    /**
     * Fetches baseURL + "/mdnsInfo" and maps the JSON array to MDNSDataModel objects. A valid JSON
     * body yields the list. A null or non-JSON success body is reported with error code 401 and
     * the message "Unauthorized". An HTTP error with a JSON body is decoded into the server's
     * error model. A transport failure gets code 525 for an SSL handshake failure and 601 for
     * anything else.
     */
    @Override
    public void getMDNSInfo(String baseURL, INetworkProviderCallback<List<MDNSDataModel>, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl(baseURL + "/mdnsInfo");
        HttpRequestParams requestParams = new HttpRequestParams();
        requestParams.setHttpMethod(HttpMethod.GET);
        // All four HTTP readers in this class send this same X-Requested-With header.
        requestParams.addHeader("X-Requested-With", "XMLHttpRequest");
        ViveNetworkClient versionNetworkClient = new ViveNetworkClient(mContext,
                requestParams, connectionParams, new HttpsRequestCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                String dataList = response.getResponse();
                if (dataList != null && isJSONValid(dataList)) {
                    // UPPER_CAMEL_CASE reads a Java field from a capitalised JSON key; for
                    // example, a field named hostName is filled from "HostName".
                    Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
                    // The TypeToken subclass keeps the generic element type that List.class would
                    // lose, so Gson builds MDNSDataContract objects rather than maps.
                    java.lang.reflect.Type type = new TypeToken<List<MDNSDataContract>>() {}.getType();
                    List<MDNSDataContract> mdnsDataContracts = gson.fromJson(dataList, type);
                    List<MDNSDataModel> mdnsDataModels = new ArrayList<>();
                    // An empty JSON array gives an empty list, which is still delivered through
                    // onSuccess.
                    for (MDNSDataContract mdnsDataContract : mdnsDataContracts) {
                        mdnsDataModels.add(mdnsDataContract.toModel());
                    }
                    callback.onSuccess(mdnsDataModels);
                } else {
                    ErrorModel errorModel = new ErrorModel();
                    errorModel.setErrorCode(401);
                    errorModel.setErrorMessage("Unauthorized");
                    callback.onError(errorModel);
                }
            }

            @Override
            public void onError(HttpResponse response) {
                String responseContent = response.getResponse();
                // Only a non-null body that passes isJSONValid is decoded; anything else becomes a
                // generic "Invalid Response" error with no code set.
                if (responseContent != null && isJSONValid(responseContent)) {
                    ErrorViveContract errorViveContract =
                            jsonToModelWhenUpperCamelCase(responseContent, ErrorViveContract.class);
                    callback.onError(errorViveContract.toModel());
                } else {
                    ViveLog.e(TAG, "Invalid Response");
                    ErrorModel errorModel = new ErrorModel();
                    errorModel.setErrorMessage("Invalid Response");
                    callback.onError(errorModel);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrorMessage(throwable.getMessage());
                // A failed TLS handshake gets its own code, 525, so callers can tell it apart from
                // other transport failures, which get 601.
                if(throwable instanceof SSLHandshakeException) {
                    errorModel.setErrorCode(525);
                } else {
                    errorModel.setErrorCode(601);
                }
                callback.onError(errorModel);
            }
        });
        versionNetworkClient.execute();
    }


    /**
     * Uses the same request shape as getMDNSInfo against "/hubdetails", but the body is a single
     * JSON object. Every transport failure, SSL handshake failures included, is reported with code
     * 601.
     */
    @Override
    public void getHubDetails(String baseURL, INetworkProviderCallback<HubInfoModel, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl(baseURL + "/hubdetails");
        HttpRequestParams requestParams = new HttpRequestParams();
        requestParams.setHttpMethod(HttpMethod.GET);
        requestParams.addHeader("X-Requested-With", "XMLHttpRequest");
        ViveNetworkClient viveNetworkClient = new ViveNetworkClient(mContext, requestParams, connectionParams, new HttpsRequestCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                String hubDetails = response.getResponse();
                // If the body is null or not JSON, onError is called with "Invalid Response".
                if(hubDetails != null && isJSONValid(hubDetails)) {
                    // A default Gson with no naming policy, unlike the list parser in getMDNSInfo,
                    // so JSON keys must match HubInfoContract field names exactly.
                    Gson gson = new GsonBuilder().create();
                    java.lang.reflect.Type type = new TypeToken<HubInfoContract>() {
                    }.getType();
                    HubInfoContract hubInfoContract = gson.fromJson(hubDetails, type);
                    HubInfoModel hubInfoModel =hubInfoContract.toModel();
                    callback.onSuccess(hubInfoModel);
                } else {
                    ViveLog.e(TAG, "Invalid Response");
                    ErrorModel errorModel = new ErrorModel();
                    errorModel.setErrorMessage("Invalid Response");
                    callback.onError(errorModel);
                }
            }

            @Override
            public void onError(HttpResponse response) {
                String responseContent = response.getResponse();
                if(responseContent != null && isJSONValid(responseContent)) {
                    ErrorViveContract errorViveContract = jsonToModelWhenUpperCamelCase(responseContent,
                            ErrorViveContract.class);
                    callback.onError(errorViveContract.toModel());
                } else {
                    ViveLog.e(TAG, "Invalid Response");
                    ErrorModel errorModel = new ErrorModel();
                    errorModel.setErrorMessage("Invalid Response");
                    callback.onError(errorModel);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ErrorModel netError = new ErrorModel();
                netError.setErrorMessage(throwable.getMessage());
                netError.setErrorCode(601);
                callback.onError(netError);
            }
        });
        viveNetworkClient.execute();
    }

    /**
     * Reads "/firmwareUpgradeCurrentStatus", parses the body as a JSON string and maps it through
     * FirmwareUpgradeStatus.getValueOf. A body that cannot be parsed or mapped is reported through
     * onSuccess as FirmwareUpgradeStatus.Error, not through onError. Only a null body, an HTTP
     * error or a transport failure reaches onError.
     */
    @Override
    public void getFirmwareUpgradeStatus(String baseURL, INetworkProviderCallback<FirmwareUpgradeStatus, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl(baseURL + "/firmwareUpgradeCurrentStatus");
        HttpRequestParams requestParams = new HttpRequestParams();
        requestParams.setHttpMethod(HttpMethod.GET);
        requestParams.addHeader("X-Requested-With", "XMLHttpRequest");
        ViveNetworkClient viveNetworkClient = new ViveNetworkClient(mContext,
                requestParams, connectionParams, new HttpsRequestCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                String firmwareUpgradeStatus = response.getResponse();
                // This path has no isJSONValid check; malformed text surfaces as a
                // JsonSyntaxException inside the try block instead.
                if(firmwareUpgradeStatus != null){
                    try {
                        // The body is read as a JSON string literal, so a body of "\"Abc\"" with
                        // its quotes yields Abc, which is then handed to getValueOf.
                        String firmwareUpgradeStatusValue = jsonToModelWhenUpperCamelCase(firmwareUpgradeStatus,
                                String.class);
                        callback.onSuccess(FirmwareUpgradeStatus.getValueOf(firmwareUpgradeStatusValue));
                    } catch (JsonSyntaxException e){
                        ViveLog.i(TAG,"Exception while parsing firmware upgrade value: "+e.getMessage());
                        callback.onSuccess(FirmwareUpgradeStatus.Error);
                    } catch (Exception ex){
                        ViveLog.i(TAG,"Exception getting firmware upgrade value: "+ex.getMessage());
                        callback.onSuccess(FirmwareUpgradeStatus.Error);
                    }
                } else{
                    ViveLog.e(TAG, "Invalid Response");
                    ErrorModel errorModel = new ErrorModel();
                    errorModel.setErrorMessage("Invalid Response");
                    callback.onError(errorModel);
                }
            }

            @Override
            public void onError(HttpResponse response) {
                String responseContent = response.getResponse();

                if(responseContent != null && isJSONValid(responseContent)) {
                    ErrorViveContract errorViveContract = jsonToModelWhenUpperCamelCase(responseContent,
                            ErrorViveContract.class);
                    callback.onError(errorViveContract.toModel());
                } else {
                    ViveLog.e(TAG, "Invalid Response");
                    ErrorModel errorModel = new ErrorModel();
                    errorModel.setErrorMessage("Invalid Response");
                    callback.onError(errorModel);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrorMessage(throwable.getMessage());
                errorModel.setErrorCode(601);
                callback.onError(errorModel);
            }
        });
        viveNetworkClient.execute();
    }

    /**
     * Reads "/versionNumber" and reports the body, parsed as a JSON string, through onSuccess; a
     * body of "\"abc\"" gives abc. HTTP errors and transport failures are handled as in
     * getHubDetails.
     */
    @Override
    public void getFirmwareVersion(String baseURL,
                                   INetworkProviderCallback<String, ErrorModel> callback) {
        ConnectionParams connectionParams = new ConnectionParams();
        connectionParams.setUrl(baseURL + "/versionNumber");
        HttpRequestParams requestParams = new HttpRequestParams();
        requestParams.setHttpMethod(HttpMethod.GET);
        requestParams.addHeader("X-Requested-With", "XMLHttpRequest");
        ViveNetworkClient versionNetworkClient = new ViveNetworkClient(mContext,
                requestParams, connectionParams, new HttpsRequestCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                String firmwareVersion = jsonToModelWhenUpperCamelCase(
                        response.getResponse(), String.class);
                callback.onSuccess(firmwareVersion);
            }

            @Override
            public void onError(HttpResponse response) {
                String responseContent = response.getResponse();
                if(responseContent != null && isJSONValid(responseContent)) {
                    ErrorViveContract errorViveContract = jsonToModelWhenUpperCamelCase(responseContent,
                            ErrorViveContract.class);
                    callback.onError(errorViveContract.toModel());
                } else {
                    ViveLog.e(TAG, "Invalid Response");
                    ErrorModel errorModel = new ErrorModel();
                    errorModel.setErrorMessage("Invalid Response");
                    callback.onError(errorModel);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrorMessage(throwable.getMessage());
                errorModel.setErrorCode(601);
                callback.onError(errorModel);
            }
        });
        versionNetworkClient.execute();
    }

    /**
     * Wraps one DownloadFileAsyncTask in a Single. Single.create defers its body, so nothing
     * downloads until subscription, and each subscriber starts its own download. The hash is sent
     * as the If-None-Match header and the cookie as the Cookie header. A result whose isSuccess()
     * is true completes the Single with the whole result; any other result fails it with a
     * Throwable whose message includes getError().
     */
    @Override
    public Single<DownloadFileAsyncTask.DownloadRequestResult> downloadBackupFile(String downloadURL,
                                                                                  String hash,
                                                                                  String destDirPath,
                                                                                  String destFileName,
                                                                                  String cookie) {
        return Single.create(emitter -> {
            DownloadFileAsyncTask.DownloadRequestParams downloadRequestParams =
                    new DownloadFileAsyncTask.DownloadRequestParams(downloadURL,
                            destDirPath, destFileName, false);
            downloadRequestParams.addHeader(NONE_MATCH_KEY, hash);
            downloadRequestParams.addHeader(COOKIE_KEY, cookie);
            new DownloadFileAsyncTask(mContext, downloadRequestParams,
                        new DownloadReceiverCallback() {
                            @Override
                            public void execute(DownloadFileAsyncTask.DownloadRequestResult
                                    downloadRequestResult) {
                                if(downloadRequestResult.isSuccess()) {
                                    ViveLog.i(TAG, "Backup download successful");
                                    emitter.onSuccess(downloadRequestResult);
                                } else {
                                    emitter.onError(new Throwable("Error while downloading backup file: "
                                            + downloadRequestResult.getError()));
                                }
                            }
                }).execute();

        });

    }

    /**
     * Builds the Wi-Fi callback for isViveHubReachable. On availability it first cancels the
     * pending timeout so that it no longer reports false. It then binds the process to the network
     * so ViveConnectionTask reaches hubAddress over Wi-Fi. In onFinish it reports the task's
     * Boolean, clears the binding and unregisters itself.
     */
    private ViveNetworkCallback createViveNetworkCallback(String hubAddress,
                                                          INetworkProviderCallback<Boolean, ErrorModel> callback,
                                                          Runnable timeoutRunnable){

        return new ViveNetworkCallback(hubAddress, callback, timeoutRunnable){
            @Override
            public void onAvailable(Network network) {

                mNetworkAvailabilityHandler.removeCallbacks(mTimeoutRunnable);
                mConnectionManager.bindProcessToNetwork(network);
                // Captured here because inside the AsyncResponse below, this refers to that inner
                // object, not to the network callback.
                final ConnectivityManager.NetworkCallback networkCallback = this;
                new ViveConnectionTask(new ViveConnectionTask.AsyncResponse() {

                    @Override
                    public void onFinish(Boolean result) {
                        ViveLog.d(TAG, "Hub Reachability " + mHubAddress + ": " + result);
                        mCallback.onSuccess(result);
                        // The binding is cleared only after the result is reported, so the process
                        // stays routed over Wi-Fi for the whole connection attempt.
                        mConnectionManager.bindProcessToNetwork(null);
                        // Unregisters this callback itself, not the latest registration held in
                        // the field.
                        mConnectionManager.unregisterNetworkCallback(networkCallback);
                    }
                }).execute(mHubAddress);

            }
        };
    }

    /**
     * Holder for the per-request values that the onAvailable override in createViveNetworkCallback
     * reads. It overrides no callback method itself, so a bare instance reacts to no network
     * event.
     */
    private class ViveNetworkCallback extends ConnectivityManager.NetworkCallback {

        INetworkProviderCallback<Boolean, ErrorModel> mCallback;
        Runnable mTimeoutRunnable;
        String mHubAddress;

        ViveNetworkCallback(String hubAddress,
                            INetworkProviderCallback<Boolean, ErrorModel> callback,
                            Runnable timeoutRunnable) {
            mHubAddress = hubAddress;
            mCallback = callback;
            mTimeoutRunnable = timeoutRunnable;
        }

    }

    /**
     * Fallback for isViveHubReachable when no Wi-Fi network is reported in time: it reports false
     * and unregisters the paired callback. mNetworkCallback is assigned after construction,
     * because the callback is built from this runnable, and it must be set before the runnable is
     * posted.
     */
    private class ViveTimeoutRunnable implements Runnable{

        INetworkProviderCallback<Boolean, ErrorModel> mCallback;
        ConnectivityManager.NetworkCallback mNetworkCallback;

        ViveTimeoutRunnable(INetworkProviderCallback<Boolean, ErrorModel> callback){
            mCallback = callback;
        }

        @Override
        public void run() {
            ViveLog.i(TAG, "Network availability timeout.");
            mCallback.onSuccess(false);

            try {
                // If unregistration throws, the false result has already been delivered above.
                mConnectionManager.unregisterNetworkCallback(mNetworkCallback);
            } catch (IllegalArgumentException e){
                // callback was not registered or already unregistered
            }

        }
    }

}
