/*
 * Keeps a project's hubs in step between a local database and a server. uploadHubs picks every hub
 * whose sync status is not SYNCED. It turns each one into a Completable that calls the network
 * provider by status (create, update or delete) only when subscribed. These run one after another,
 * so the first failure stops the rest, and each success writes the server's reply back through the
 * database provider or removes the record. The scan methods compare server and local hub lists by
 * href, ETag or equals to find changed, new and deleted hubs, and the remaining methods pass
 * single reads and writes to the database provider.
 */
package com.dradalor.vive.core.syncInteractor;

import android.content.Context;

import com.dradalor.networkclient.clients.constants.StatusCode;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.interactor.BaseInteractor;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.interfaces.hub.IHubNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implementations for hub sync
 */

public class HubSyncInteractor extends BaseInteractor {

    private static final String TAG = "SYNC_PROCESS-" + HubSyncInteractor.class.getSimpleName();
    private Context mContext;
    /**
     * Makes every server call; each answer arrives through a callback rather than a return value.
     */
    private IHubNetworkProvider hubNetworkProvider;
    /**
     * Local hub store; every add, update, delete and get made here is keyed by a hub href.
     */
    private IHubDBProvider hubDBProvider;

    @Inject
    public HubSyncInteractor(@ApplicationContext Context context,
                             IHubNetworkProvider hubNetworkProvider,
                             IHubDBProvider hubDBProvider) {
        this.mContext = context;
        this.hubNetworkProvider = hubNetworkProvider;
        this.hubDBProvider = hubDBProvider;
    }

    public Completable uploadHubs(final ProjectModel projectModel) {
        // The Single builds the work list at subscribe time. concat then subscribes to each
        // Completable only after the previous one completes, so hubs upload in list order and an
        // error ends the chain with the remaining ones never sent. With no changed hubs the list
        // is empty and the result completes at once.
        return scanUploadWork(projectModel)
                .flatMapCompletable(new Function<List<Completable>, CompletableSource>() {
                    @Override
                    public CompletableSource apply(List<Completable> completables) throws Exception {
                        return Completable.concat(completables);
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ViveLog.i(TAG, "Uploading hubs");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        ViveLog.i(TAG, "Uploading hubs done");
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only logs; the error still reaches the subscriber.
                        ViveLog.e(TAG, "Uploading hubs failed : " + throwable.getMessage());
                    }
                });
    }

    /**
     * Builds, but does not start, one Completable per changed hub; because each is made with
     * Completable.create, no request leaves until concat subscribes to it.
     */
    private Single<List<Completable>> scanUploadWork(final ProjectModel projectModel) {
        return Single.create(new SingleOnSubscribe<List<Completable>>() {
            @Override
            public void subscribe(SingleEmitter<List<Completable>> emitter) throws Exception {
                List<Completable> completables = new ArrayList<>();
                // The project's hub list is read on each subscription, so a later subscription
                // sees statuses changed by an earlier run.
                for (HubModel hubModel : getChangedHubs(projectModel)) {
                    switch (hubModel.getSyncStatus()) {
                        case CREATED:
                            completables.add(syncAddedHub(hubModel));
                            break;
                        case UPDATED:
                            completables.add(syncUpdatedHub(hubModel));
                            break;
                        case DELETED:
                            completables.add(syncDeletedHub(hubModel));
                            break;
                        // Any other status gets no work; SYNCED hubs never reach here because
                        // getChangedHubs drops them.
                        default:
                            break;
                    }
                }
                emitter.onSuccess(completables);
            }
        });
    }

    /**
     * Returns a new list in project order with every hub whose status is not SYNCED, e.g. statuses
     * SYNCED, CREATED, DELETED keep the last two.
     */
    public List<HubModel> getChangedHubs(ProjectModel projectModel) {
        List<HubModel> changedHubs = new ArrayList<>();
        for (HubModel hubModel : projectModel.getHubList()) {
            if (hubModel.getSyncStatus() != SyncStatus.SYNCED) {
                changedHubs.add(hubModel);
            }
        }
        return changedHubs;
    }

    public Completable syncAddedHub(final HubModel hub) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) throws Exception {
                // hub is the local copy with its pre-sync href, while hubModel in the callback is
                // the server's reply.
                hubNetworkProvider.add(hub.getHubListHref(), hub, new INetworkProviderCallback<HubModel, ErrorModel>() {
                    @Override
                    public void onSuccess(HubModel hubModel) {
                        // Child records are moved from the local href to the reply before the hub
                        // record is rewritten; both lookups use the old href held in hub.
                        updateAssociatedChildHrefs(hub.getHref(), hubModel);
                        // The reply is stored as SYNCED and takes the local IsOOBs value over
                        // whatever the reply carries.
                        hubModel.setSyncStatus(SyncStatus.SYNCED);
                        hubModel.setIsOOBs(hub.getIsOOBs());
                        hubDBProvider.update(hub.getHref(), hubModel);
                        ViveLog.i(TAG, "Add hub sync success : " + hubModel.getName());
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(ErrorModel error) {
                        String errorMessage = "Add hub sync failed";
                        // A null error still fails the Completable, only with the bare message.
                        if (error != null) {
                            errorMessage += " : " + error.getErrorMessage();
                        }
                        ViveLog.e(TAG, errorMessage);
                        // Failing here makes the concat in uploadHubs skip every hub after this
                        // one.
                        emitter.onError(new Throwable(errorMessage));
                    }
                });
            }
        });
    }

    /**
     * Sends the local hub with its ETag to its own href; on success it follows the same steps as
     * syncAddedHub, so the record ends up SYNCED with its local IsOOBs.
     */
    private Completable syncUpdatedHub(final HubModel hub) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) throws Exception {
                hubNetworkProvider.update(hub.getHref(), hub.getETag(), hub, new INetworkProviderCallback<HubModel, ErrorModel>() {
                    @Override
                    public void onSuccess(HubModel hubModel) {
                        updateAssociatedChildHrefs(hub.getHref(), hubModel);
                        hubModel.setSyncStatus(SyncStatus.SYNCED);
                        hubModel.setIsOOBs(hub.getIsOOBs());
                        hubDBProvider.update(hub.getHref(), hubModel);
                        ViveLog.i(TAG, "Update hub sync success : " + hubModel.getName());
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(ErrorModel error) {
                        String errorMessage = "Update hub sync failed";
                        if (error != null) {
                            errorMessage += " : " + error.getErrorMessage();
                        }
                        ViveLog.e(TAG, errorMessage);
                        emitter.onError(new Throwable(errorMessage));
                    }
                });
            }
        });
    }

    private Completable syncDeletedHub(final HubModel hub) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) throws Exception {
                // Sends only the href and ETag; the reply body passed to onSuccess is not used.
                hubNetworkProvider.delete(hub.getHref(), hub.getETag(), new INetworkProviderCallback<HubModel, ErrorModel>() {
                    @Override
                    public void onSuccess(HubModel hubModel) {
                        // The local record is removed only after the server confirms the delete.
                        hubDBProvider.delete(hub.getHref());
                        ViveLog.i(TAG, "Delete hub sync success : " + hub.getName());
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(ErrorModel error) {
                        // a hub already gone on the server only needs removing locally
                        if (error != null && error.getErrorCode() != null && error.getErrorCode() == StatusCode.NotFound.getValue()) {
                            hubDBProvider.delete(hub.getHref());
                            ViveLog.e(TAG, "Hub not found on server: Deleting from local DB");
                            // Completing instead of failing lets the remaining uploads in the
                            // concat carry on.
                            emitter.onComplete();
                            return;
                        }
                        String errorMessage = "Delete hub sync failed";
                        if (error != null) {
                            errorMessage += " : " + error.getErrorMessage();
                        }
                        ViveLog.e(TAG, errorMessage);
                        emitter.onError(new Throwable(errorMessage));
                    }
                });
            }
        });
    }

    /**
     * Nothing is requested until subscribed, and each subscription makes a new request. The result
     * is not stored here; addHubToLocalDB or replaceHubDefinition can write it.
     */
    public Single<HubModel> downloadHubDefintion(final String href) {
        return Single.create(new SingleOnSubscribe<HubModel>() {
            @Override
            public void subscribe(final SingleEmitter<HubModel> emitter) throws Exception {
                hubNetworkProvider.get(href, new INetworkProviderCallback<HubModel, ErrorModel>() {
                    @Override
                    public void onSuccess(HubModel hub) {
                        ViveLog.i(TAG, "Downloaded hub definition - Hub : " + hub.getName());
                        emitter.onSuccess(hub);
                    }

                    @Override
                    public void onError(ErrorModel error) {
                        String errorMessage = "Hub definition download error";
                        if (error != null) {
                            errorMessage += " : " + error.getErrorMessage();
                        }
                        ViveLog.e(TAG, errorMessage);
                        emitter.onError(new Throwable(errorMessage));
                    }
                });
            }
        });
    }

    public void addHubToLocalDB(String href, HubModel hub) {
        // A null href is skipped silently; an empty one is still passed on.
        if (href != null) {
            hubDBProvider.add(href, hub);
        }
    }

    public void replaceHubDefinition(HubModel hub) {
        // Overwrites the record under the hub's own href, so it cannot move a hub to a new href;
        // updateHub takes the old href for that.
        hubDBProvider.update(hub.getHref(), hub);
    }

    public void deleteHubsFromLocalDB(List<HubModel> deletedServerHubs) {
        for (HubModel hubModel : deletedServerHubs) {
            ViveLog.i(TAG, "Deleting hub : " + hubModel.getName());
            // Deletes by href only, whatever the local record's sync status.
            hubDBProvider.delete(hubModel.getHref());
        }
    }

    public HubModel getHubWithSerialNumber(String projectHref, String serialNumber) {
        HubModel searchedHub = null;
        // A null or empty project href or serial number returns null without touching the
        // database.
        if (Utils.isNullOrEmpty(projectHref) || Utils.isNullOrEmpty(serialNumber)) {
            return searchedHub;
        }
        List<HubModel> localHubs = hubDBProvider.getProjectHubs(projectHref);
        for (HubModel hubModel : localHubs) {
            // The match ignores case and the loop does not stop on a hit, so with two hubs of the
            // same serial the later one is returned; no match returns null.
            if (hubModel.getSerialNumber().equalsIgnoreCase(serialNumber)) {
                searchedHub = hubModel;
            }
        }
        return searchedHub;
    }

    /**
     * Lists local hubs that share an href with a server hub but carry a different ETag. The local
     * copy is returned, not the server one.
     */
    public List<HubModel> scanChangedHubsWhereEtagDoesNotMatch(List<HubModel> serverHubs, List<HubModel> localHubs) {
        List<HubModel> changedHubs = new ArrayList<>();
        // Checks every server and local pair. A local hub is added once per server hub with its
        // href and a different ETag, e.g. server h1 "e2" against local h1 "e1" and h2 "e1" gives
        // just the local h1.
        for (HubModel serverHub : serverHubs) {
            for (HubModel localHub : localHubs) {
                if (serverHub.getHref().equals(localHub.getHref())) {
                    if (!serverHub.getETag().equals(localHub.getETag())) {
                        changedHubs.add(localHub);
                    }
                }
            }
        }
        return changedHubs;
    }

    /**
     * Returns server hubs whose href appears on no local hub.
     */
    public List<HubModel> scanNewServerHubs(List<HubModel> serverHubs, List<HubModel> localHubs) {
        List<HubModel> newServerHubs = new ArrayList<>();
        // It starts from every server hub and removes each one that matches a local hub by href.
        newServerHubs.addAll(serverHubs);
        // Example: server A, B, C and local B, D give A and C; remove(Object) drops the first
        // entry equal to serverHub by equals, although the match here was by href.
        for (HubModel serverHub : serverHubs) {
            for (HubModel localHub : localHubs) {
                if (serverHub.getHref().equals(localHub.getHref())) {
                    newServerHubs.remove(serverHub);
                }
            }
        }
        return newServerHubs;
    }

    /**
     * Returns local hubs not found among the server hubs. removeAll compares with HubModel.equals,
     * not by href as the other scans do.
     */
    public List<HubModel> scanDeletedServerHubs(List<HubModel> serverHubs, List<HubModel> localHubs) {
        List<HubModel> deletedServerHubs = new ArrayList<>();
        deletedServerHubs.addAll(localHubs);
        // Drops every local entry equal to any server hub, so local A, B, C against server B
        // leaves A and C.
        deletedServerHubs.removeAll(serverHubs);
        // Continuing the example, if A is still CREATED it drops out here and only C is returned.
        deletedServerHubs = filterOutNotCreatedHubs(deletedServerHubs);
        return deletedServerHubs;
    }

    // hubs created locally but not yet synced are not treated as deleted
    private List<HubModel> filterOutNotCreatedHubs(List<HubModel> hubList) {
        // Builds a new list in the same order and leaves the input unchanged.
        List<HubModel> deletedServerHubs = new ArrayList<>();
        for (HubModel hubModel : hubList) {
            if (hubModel.getSyncStatus() != SyncStatus.CREATED) {
                deletedServerHubs.add(hubModel);
            }
        }
        return deletedServerHubs;
    }

    /**
     * Finds the record by oldHref and replaces it with hubModel, which may carry a new href.
     */
    public void updateHub(String oldHref, HubModel hubModel) {
        hubDBProvider.update(oldHref, hubModel);
    }

    /**
     * Points child records that refer to oldHubHref at hubModel; syncAddedHub and syncUpdatedHub
     * call this before rewriting the hub record.
     */
    public void updateAssociatedChildHrefs(String oldHubHref, HubModel hubModel) {
        hubDBProvider.updateAssociatedChildHrefs(oldHubHref, hubModel);
    }

    /**
     * For a hub whose href has not changed: its current href serves as the old key.
     */
    public void updateAssociatedChildHrefs(HubModel hubModel) {
        hubDBProvider.updateAssociatedChildHrefs(hubModel.getHref(), hubModel);
    }

    public HubModel getHubFromDB(String hubHref) {
        // A plain read by href; whatever the provider returns for an unknown href is passed
        // straight back.
        return hubDBProvider.get(hubHref);
    }
}
