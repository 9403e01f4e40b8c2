/*
 * Declares hub operations: mDNS lookup, host name resolution, hub info and firmware status
 * fetches, reachability checks, and backup download and completion. Most methods report through an
 * InteractorCallback, while the list and backup methods return reactive types.
 */
package com.dradalor.vive.core;

import com.dradalor.vive.core.models.pds.HubInfoModel;
import com.dradalor.vive.core.models.vive.BackupRequest;
import com.dradalor.vive.core.models.vive.BackupStatus;
import com.dradalor.vive.core.models.vive.FirmwareUpgradeStatus;
import com.dradalor.vive.data.dnssd.HubDNSInfo;

import io.reactivex.Completable;

import java.util.List;

import rx.Observable;

public interface IViveInteractor {

    void getMDNSInfo(String query, InteractorCallback<HubDNSInfo> callback);
    void getIPAddressFromHostName(String hostName, InteractorCallback<String> callback);
    void getFirmwareUpgradeStatus(String hubId, InteractorCallback<FirmwareUpgradeStatus> callback);

    void fetchHubInfoDetails(String host, InteractorCallback<HubInfoModel> callback);

    /**
     * Takes no callback, so callers get neither a result nor an error from it.
     */
    void fetchAndUpdateHubInfoDetails(String hostName, String projectId);

    void isViveHubReachable(String hubUrl, InteractorCallback<Boolean> callback);

    /**
     * Returns an RxJava 1 Observable while the backup methods return RxJava 2 Completables, so
     * combining them needs each library's own operators.
     */
    Observable<HubDNSInfo> updateFirmwareUpgradeStatusObv(List<HubDNSInfo> hubsList);

    Completable doBackupDownload(BackupRequest backupRequest);

    Completable doCompleteBackupWithStatus(BackupRequest backupRequest, BackupStatus currentBackupStatus);
}
