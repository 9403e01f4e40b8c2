/*
 * Declares network calls made directly against a hub addressed by an IP string or host name. Every
 * method except the last reports through an INetworkProviderCallback, with failures delivered as
 * ErrorModel. downloadBackupFile instead returns an RxJava Single that emits a
 * DownloadFileAsyncTask.DownloadRequestResult, so the caller subscribes to it rather than passing
 * a callback.
 */
package com.dradalor.vive.core.interfaces.vive;

import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.HubInfoModel;
import com.dradalor.vive.core.models.vive.FirmwareUpgradeStatus;
import com.dradalor.vive.core.models.vive.MDNSDataModel;
import com.dradalor.vive.data.network.vive.providers.DownloadFileAsyncTask;

import io.reactivex.Single;

import java.util.List;

public interface IViveNetworkProvider {
    /**
     * The reachability answer is a Boolean success value; a failed request arrives separately as
     * an ErrorModel.
     */
    void isViveHubReachable(final String ip,
                            final INetworkProviderCallback<Boolean, ErrorModel> callback);

    /**
     * Turns a host name into an IP string, the form the other calls here take as ip or serverIP.
     */
    void getIPAddressFromHostName(final String hostName,
                                  final INetworkProviderCallback<String, ErrorModel> callback);

    void getFirmwareVersion(final String serverIP,
                            final INetworkProviderCallback<String, ErrorModel> callback);

    void getFirmwareUpgradeStatus(final String serverIP,
                                  final INetworkProviderCallback<FirmwareUpgradeStatus, ErrorModel> callback);

    void getMDNSInfo(final String serverIP,
                     final INetworkProviderCallback<List<MDNSDataModel>, ErrorModel> callback);

    void getHubDetails(final String serverIP, final INetworkProviderCallback<HubInfoModel, ErrorModel> callback);

    /**
     * All five parameters are Strings (client address, IP, auth token, hub address, hub path), so
     * argument order must be kept exactly, since the compiler cannot catch a swap.
     */
    Single<DownloadFileAsyncTask.DownloadRequestResult> downloadBackupFile(final String clientAddress,
                                                                           final String ip,
                                                                           final String authToken,
                                                                           final String hubAddress,
                                                                           final String hubPath);
}
