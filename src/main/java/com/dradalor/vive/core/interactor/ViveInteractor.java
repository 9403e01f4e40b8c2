/*
 * Talks to Vive hubs on the local network and coordinates cloud backups of hub projects. Simple
 * lookups go straight to IViveNetworkProvider through DefaultNetworkProviderCallbackImpl.
 * getMDNSInfo chains an mDNS lookup with a firmware version query. updateFirmwareUpgradeStatusObv
 * sends one upgrade status request per hub and merges the results. doCompleteBackupWithStatus
 * downloads a backup through BackupFileHandler, checks preferences and connectivity, then starts
 * sync and upload through SyncAndUploadHandler, writing progress and errors into a BackupStatus
 * the caller passes in. fetchAndUpdateHubInfoDetails writes freshly fetched details back into the
 * hub stored in IHubDBProvider.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.BackupFileHandler;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.SyncAndUploadHandler;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.interfaces.vive.IViveNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.HubInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.core.models.vive.BackupRequest;
import com.dradalor.vive.core.models.vive.BackupStatus;
import com.dradalor.vive.core.models.vive.FirmwareUpgradeStatus;
import com.dradalor.vive.core.models.vive.MDNSDataModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class ViveInteractor extends BaseInteractor implements IViveInteractor {
    private static final String TAG = ViveInteractor.class.getSimpleName();
    /**
     * The application context is used for debug toasts and for the metered and internet connection
     * checks.
     */
    private Context mAppContext;
    private IViveNetworkProvider mViveNetworkProvider;
    private BackupFileHandler mBackupFileHandler;
    private SyncAndUploadHandler mSyncAndUploadHandler;
    /**
     * Read only inside checkForInternetConnectivity to decide whether a metered connection blocks
     * the upload.
     */
    private AppPreferences mAppPreferences;
    private IHubDBProvider mHubDBProvider;

    @Inject
    public ViveInteractor(@ApplicationContext Context appContext,
                          IViveNetworkProvider viveNetworkProvider,
                          BackupFileHandler backupFileHandler,
                          SyncAndUploadHandler syncAndUploadHandler,
                          AppPreferences appPreferences,
                          IHubDBProvider hubDBProvider) {
        mAppContext = appContext;
        mViveNetworkProvider = viveNetworkProvider;
        mBackupFileHandler = backupFileHandler;
        mSyncAndUploadHandler = syncAndUploadHandler;
        mAppPreferences = appPreferences;
        mHubDBProvider = hubDBProvider;
    }

    @Override
    public void isViveHubReachable(String address, InteractorCallback<Boolean> responseCallback) {
        ViveLog.i(TAG, "Executing ViveInteractor:isViveHubReachable for address: " + address);
        mViveNetworkProvider.isViveHubReachable(address, new DefaultNetworkProviderCallbackImpl<Boolean>(responseCallback));
    }

    @Override
    public void getIPAddressFromHostName(String host, InteractorCallback<String> responseCallback) {
        ViveLog.i(TAG, "Executing ViveInteractor:getIPAddressFromHostName for hostname: " + host);
        mViveNetworkProvider.getIPAddressFromHostName(host, new DefaultNetworkProviderCallbackImpl<String>(responseCallback));
    }

    @Override
    public void getMDNSInfo(String address, InteractorCallback<HubDNSInfo> responseCallback) {
        ViveLog.i(TAG, "Executing ViveInteractor:getMDNSInfo for address: " + address);
        mViveNetworkProvider.getMDNSInfo(address, new INetworkProviderCallback<List<MDNSDataModel>, ErrorModel>() {
            @Override
            public void onSuccess(List<MDNSDataModel> mdnsServiceList) {
                // Picks the first record whose type matches this service name, ignoring case; if
                // none matches, the caller gets the "Service record missing" error.
                MDNSDataModel dnsServiceModel = getRecordForService(mdnsServiceList, "_dradalor-vive-v2._tcp");
                if (dnsServiceModel != null) {
                    final HubDNSInfo hubDNSInfo = new HubDNSInfo(dnsServiceModel);
                    // Only hubs whose setup is done get the extra firmware version request. Other
                    // hubs are returned at once, without a compatibility value being set here.
                    if (hubDNSInfo.isSetupDone()) {
                        mViveNetworkProvider.getFirmwareVersion(address, new INetworkProviderCallback<String, ErrorModel>() {
                            @Override
                            public void onSuccess(String hubFirmwareVersion) {
                                // The compatibility flag is set before onSuccess, so the caller
                                // always receives the hub with the flag already filled; a failed
                                // version request passes its error on instead.
                                hubDNSInfo.setIsCompatible(Utils.isFirmwareCompatible(hubFirmwareVersion, "01.05.07f000"));
                                responseCallback.onSuccess(hubDNSInfo);
                            }

                            @Override
                            public void onError(ErrorModel errorModel) {
                                responseCallback.onError(errorModel);
                            }
                        });
                    } else {
                        responseCallback.onSuccess(hubDNSInfo);
                    }
                } else {
                    responseCallback.onError(new ErrorModel("Service record missing"));
                }
            }

            @Override
            public void onError(ErrorModel errorModel) {
                // The code is boxed so equals compares it with the error's boxed code; a null code
                // falls to onError. A 401 is turned into success with a null result, so callers
                // must accept a null HubDNSInfo.
                if (Integer.valueOf(HttpURLConnection.HTTP_UNAUTHORIZED).equals(errorModel.getErrorCode())) {
                    responseCallback.onSuccess(null);
                } else {
                    responseCallback.onError(errorModel);
                }
            }
        });
    }

    @Override
    public void getFirmwareUpgradeStatus(String address, InteractorCallback<FirmwareUpgradeStatus> responseCallback) {
        ViveLog.i(TAG, "Executing ViveInteractor:getFirmwareUpgradeStatus for address: " + address);
        mViveNetworkProvider.getFirmwareUpgradeStatus(address, new DefaultNetworkProviderCallbackImpl<FirmwareUpgradeStatus>(responseCallback));
    }

    @Override
    public Observable<HubDNSInfo> updateFirmwareUpgradeStatusObv(List<HubDNSInfo> hubList) {
        // Nothing runs until subscription, and each subscription sends new status requests for
        // every hub in the list.
        return Observable.create(new Observable.OnSubscribe<HubDNSInfo>() {
            @Override
            public void call(final Subscriber<? super HubDNSInfo> subscriber) {
                List<Observable<HubDNSInfo>> hubInfoObvs = new ArrayList<>();
                for (HubDNSInfo hub : hubList) {
                    hubInfoObvs.add(updateFirmwareUpgradeStatusObv(hub));
                }
                // Merged hubs arrive in the order their responses come back, not in list order.
                // With an empty list the merge completes at once, so the subscriber gets only
                // onCompleted.
                Observable.merge(hubInfoObvs).subscribe(new Observer<HubDNSInfo>() {
                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are ignored
                    }

                    @Override
                    public void onNext(HubDNSInfo hub) {
                        subscriber.onNext(hub);
                    }
                });
            }
        });
    }

    /**
     * Linear search that returns the first record with a matching type, ignoring case. Records
     * with a null type are skipped, and an empty list or no match returns null.
     */
    private MDNSDataModel getRecordForService(List<MDNSDataModel> mdnsDataModelList, String serviceRecord) {
        for (MDNSDataModel dataModel : mdnsDataModelList) {
            if (dataModel.getType() != null && dataModel.getType().equalsIgnoreCase(serviceRecord)) {
                return dataModel;
            }
        }
        return null;
    }

    /**
     * Each hub yields exactly one onNext then onCompleted from these callbacks, because a failed
     * status request still emits the hub, marked as not upgrading.
     */
    private Observable<HubDNSInfo> updateFirmwareUpgradeStatusObv(final HubDNSInfo hubInfo) {
        return Observable.create(new Observable.OnSubscribe<HubDNSInfo>() {
            @Override
            public void call(final Subscriber<? super HubDNSInfo> subscriber) {
                getFirmwareUpgradeStatus(hubInfo.getHostAddress(), new InteractorCallback<FirmwareUpgradeStatus>() {
                    @Override
                    public void onSuccess(FirmwareUpgradeStatus firmwareUpgradeStatus) {
                        // The decision about which status counts as in progress is left to
                        // FirmwareUpgradeStatus; the same hub object is changed and then emitted.
                        boolean hubUpgrading = FirmwareUpgradeStatus.isFirmwareUpgradeInProgress(firmwareUpgradeStatus);
                        hubInfo.setIsUpgrading(hubUpgrading);

                        subscriber.onNext(hubInfo);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        ViveLog.e(TAG, "Error fetching firmware upgrade status: " + errorModel);
                        hubInfo.setIsUpgrading(false);

                        subscriber.onNext(hubInfo);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    @Override
    public Completable doBackupDownload(BackupRequest backupRequest) {
        ViveLog.i(TAG, "Executing ViveInteractor:doBackupDownload for address: " + backupRequest.getAddress());

        // Opted-out projects fail at once with an error Completable, and no download is attempted.
        if (backupRequest.getProjectInfo().getIsOptOut()) {
            return Completable.error(new Throwable("Cloud backup not supported"));
        }

        // toCompletable drops the downloaded snapshot, so callers learn only whether the download
        // succeeded or failed.
        return mBackupFileHandler.downloadBackupFileObv(backupRequest).toCompletable();
    }

    @Override
    public Completable doCompleteBackupWithStatus(BackupRequest backupRequest, BackupStatus backupStatus) {

        ViveLog.i(TAG, "Executing ViveInteractor:doCompleteBackupWithStatus for address: " + backupRequest.getAddress());

        if (backupRequest.getProjectInfo().getIsOptOut()) {
            return Completable.error(new Throwable("Cloud backup not supported"));
        }

        // The previous snapshot's date is recorded before the download starts. With no previous
        // snapshot, lastBackupDate keeps whatever value backupStatus already had.
        SnapshotModel lastSnapshot = backupRequest.getLastSnapshot();
        if (lastSnapshot != null) {
            backupStatus.setLastBackupDate(lastSnapshot.getCreatedAtTime());
        }

        // Steps run in this order: download, record the current date, check connectivity, upload,
        // record the error. The connectivity and upload steps run only for snapshots that are not
        // SYNCED, and an error at any step skips the rest.
        return mBackupFileHandler.downloadBackupFileObv(backupRequest)
                .doOnSuccess(new Consumer<SnapshotModel>() {
                    @Override
                    public void accept(SnapshotModel snapshotModel) throws Exception {
                        backupStatus.setCurrentBackupDate(snapshotModel.getCreatedAtTime());
                    }
                })
                .flatMap(new Function<SnapshotModel, SingleSource<? extends SnapshotModel>>() {
                    @Override
                    public SingleSource<? extends SnapshotModel> apply(SnapshotModel snapshotModel) throws Exception {
                        if (snapshotModel.getSyncStatus() != SyncStatus.SYNCED) {
                            // toSingleDefault passes the same snapshot on once the check
                            // completes, so the next step can test its sync status again.
                            return checkForInternetConnectivity(backupStatus).toSingleDefault(snapshotModel);
                        } else {
                            return Completable.complete().toSingleDefault(snapshotModel);
                        }
                    }
                })
                .flatMapCompletable(new Function<SnapshotModel, Completable>() {
                    @Override
                    public Completable apply(SnapshotModel snapshotModel) throws Exception {
                        if (snapshotModel.getSyncStatus() != SyncStatus.SYNCED) {
                            UiUtils.showDebugToast("release", mAppContext, "Starting backup upload operation");
                            // The sync and upload Completable becomes the result of the whole
                            // chain, so the caller's completion waits for the upload.
                            return mSyncAndUploadHandler.checkAndStartSyncThenUploadOpObv();
                        } else {
                            return Completable.complete();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        UiUtils.showDebugToast("release", mAppContext, throwable.getMessage());
                        ViveLog.e(TAG, throwable.getMessage());
                        // doOnError only records the message; the error still reaches the
                        // subscriber of the returned Completable.
                        backupStatus.setErr(throwable.getMessage());
                    }
                });
    }

    @Override
    public void fetchHubInfoDetails(String address, InteractorCallback<HubInfoModel> responseCallback) {
        ViveLog.i(TAG, "Executing ViveInteractor:fetchHubInfoDetails");
        mViveNetworkProvider.getHubDetails(address, new DefaultNetworkProviderCallbackImpl<HubInfoModel>(responseCallback));
    }

    @Override
    public void fetchAndUpdateHubInfoDetails(String address, final String hubHref) {
        ViveLog.i(TAG, "Executing ViveInteractor:fetchAndUpdateHubInfoDetails");
        mViveNetworkProvider.getHubDetails(address, new INetworkProviderCallback<HubInfoModel, ErrorModel>() {
            @Override
            public void onSuccess(HubInfoModel hubInfoModel) {
                ViveLog.i(TAG, "Updating hub info details");
                // Reads the stored hub, merges in the fetched info, and writes it back under the
                // same href. The caller gets no callback either way, and a failure is only logged.
                HubModel updatedHubModel = mHubDBProvider.get(hubHref);
                updatedHubModel.updateHubInfo(hubInfoModel);
                mHubDBProvider.update(hubHref, updatedHubModel);
            }

            @Override
            public void onError(ErrorModel errorModel) {
                ViveLog.e(TAG, "Error fetching hub info details");
            }
        });
    }

    private Completable checkForInternetConnectivity(final BackupStatus backupStatus) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) throws Exception {
                // The upload is refused only when all four hold: unmetered data is required, the
                // connection is metered, the OM unmetered upload flag is off, and upload-now was
                // not triggered. For example, on a metered network, triggering upload-now skips
                // the refusal and goes on to the internet check.
                if (mAppPreferences.isUnmeteredConnRequiredForBackup() && ConnectionUtils.isConnectionMetered(mAppContext) && !mAppPreferences.isUploadBackupOnUnmeteredDataEnabledForOM() && !mAppPreferences.isUploadNowLinkTriggered()) {
                    emitter.onError(new Throwable("Could not start upload as currently on metered network"));
                } else {
                    // new Handler() binds to the Looper of the subscribing thread, so subscription
                    // must happen on a thread that has one. The emitter finishes only when the
                    // listener reports back.
                    ConnectionUtils.checkInternetConnection(mAppContext, new Handler(), new ConnectionUtils.ConnectionCheckResultListener() {
                        @Override
                        public void onConnectionCheckResult(boolean isConnectedToInternet) {
                            // Network availability is stored in both outcomes, before the emitter
                            // completes or fails.
                            backupStatus.setIsNetworkAvailable(isConnectedToInternet);
                            if (isConnectedToInternet) {
                                emitter.onComplete();
                            } else {
                                emitter.onError(new Throwable("No internet connectivity"));
                            }
                        }
                    });
                }
            }
        });
    }
}
