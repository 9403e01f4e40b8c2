/*
 * Uploads locally changed data and sets missing job numbers as one RxJava Completable. Subscribing
 * runs the work in this order: scanDataForUploadObv reads the database and builds a list of
 * Completables, and startUploadOpObv posts a sticky trigger event when the list is not empty. The
 * list then runs in order through Completable.concat. For each changed project,
 * gatherUploadOperations picks at most one operation from its sync status or child-updated flag.
 * uploadProjectAndChildrenObv wraps that operation with logging. Children are uploaded hubs first,
 * then contacts, before the flag is cleared.
 */
package com.dradalor.vive.core;

import android.content.Context;

import com.dradalor.vive.ViveApp;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.events.SyncAndUploadTriggerEvent;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

import io.reactivex.Completable;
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

import org.greenrobot.eventbus.EventBus;

public class DataUploadHandler {

    /**
     * Gives every log line the prefix "SYNC_PROCESS-DataUploadHandler", so the upload steps can be
     * filtered together.
     */
    private static final String TAG = "SYNC_PROCESS-" + DataUploadHandler.class.getSimpleName();

    @Inject
    ProjectSyncInteractor mProjectSyncInteractor;

    @Inject
    HubSyncInteractor mHubSyncInteractor;

    @Inject
    ContactSyncInteractor mContactSyncInteractor;

    /**
     * Casts the context to ViveApp and injects the fields through the app component. Any other
     * Context type throws ClassCastException here.
     */
    @Inject
    public DataUploadHandler(@ApplicationContext Context context) {
        ((ViveApp) context).getComponent().inject(this);
    }


    /**
     * Nothing runs until subscription. With an empty list, no event is posted, concat completes at
     * once, and both "starting" and "complete" are logged. The first failing operation stops every
     * later one and fails the whole Completable.
     */
    public Completable startUploadOpObv() {

        return scanDataForUploadObv()

                .doOnSuccess(new Consumer<List<Completable>>() {

                    @Override
                    public void accept(List<Completable> uploadOpList) throws Exception {

                        // Posts the event only when there is work, so listeners are not triggered
                        // by an empty sync. Because it is sticky, subscribers that register later
                        // still receive it.
                        if (uploadOpList.size() > 0) {

                            EventBus.getDefault().postSticky(new SyncAndUploadTriggerEvent());
                        }
                    }
                })

                .flatMapCompletable(new Function<List<Completable>, CompletableSource>() {

                    @Override
                    public CompletableSource apply(List<Completable> uploadOpList) throws Exception {

                        // Runs the operations one at a time in list order. Each waits for the
                        // previous one to complete.
                        return Completable.concat(uploadOpList);
                    }
                })

                .doOnSubscribe(new Consumer<Disposable>() {

                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        ViveLog.i(TAG, "Data upload starting");
                    }
                })

                .doOnComplete(new Action() {

                    @Override
                    public void run() throws Exception {

                        ViveLog.i(TAG, "Data upload complete");
                    }
                })

                .doOnError(new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable error) throws Exception {

                        ViveLog.e(TAG, "Data upload failed: " + error.getMessage());
                    }
                });
    }

    // sub flow of startUploadOpObv()
    private Single<List<Completable>> scanDataForUploadObv() {

        // The body runs on the subscribing thread at each subscription, so every subscribe rereads
        // the database. An exception thrown by either query reaches the Single as onError, not as
        // a crash.
        return Single.create(new SingleOnSubscribe<List<Completable>>() {

            @Override
            public void subscribe(SingleEmitter<List<Completable>> emitter) throws Exception {

                List<Completable> uploadOpList = new ArrayList<Completable>();

                //Fetch list of changed projects from local DB and create uploadOperations for each project and its children (hubs, contacts)
                List<ProjectModel> changedProjects = mProjectSyncInteractor.getChangedProjectsFromDB();
                // Operations for changed projects are added before job-number operations, so every
                // upload runs first. A project returned by both queries gets both operations.
                for (final ProjectModel projectModel : changedProjects) {
                    uploadOpList.add(uploadProjectAndChildrenObv(projectModel));
                }

                //Fetch list of Job number not assigned projects from local DB and get the job number for each
                List<ProjectModel> partialProjects = mProjectSyncInteractor.getPartialOfflineProjects();
                for (final ProjectModel projectModel : partialProjects) {

                    Completable setJobNumber = mProjectSyncInteractor.setJobNumberObv(projectModel);
                    uploadOpList.add(setJobNumber);
                }

                // Delivers the list even when it is empty. startUploadOpObv handles the empty
                // case.
                emitter.onSuccess(uploadOpList);
            }
        });

    }

    // sub flow of uploadProjectAndChildrenObv()
    private Single<List<Completable>> gatherUploadOperations(final ProjectModel projectModel) {

        // The list holds zero or one operation. For example, a SYNCED project whose child-updated
        // flag is true gives one children upload. A SYNCED project whose flag is false gives an
        // empty list, which concat completes without doing anything.
        return Single.create(new SingleOnSubscribe<List<Completable>>() {

            @Override
            public void subscribe(SingleEmitter<List<Completable>> emitter) throws Exception {

                List<Completable> uploadOpList = new ArrayList<Completable>();

                // The child-updated flag is checked only for SYNCED projects. For any other
                // status, only the matching project operation is added.
                if (projectModel.getSyncStatus() != SyncStatus.SYNCED) {
                    if (projectModel.getSyncStatus() == SyncStatus.CREATED) {

                        uploadOpList.add(mProjectSyncInteractor.syncAddedProjectObv(projectModel));

                    } else if (projectModel.getSyncStatus() == SyncStatus.DELETED) {

                        uploadOpList.add(mProjectSyncInteractor.syncDeletedProject(projectModel));

                    } else if (projectModel.getSyncStatus() == SyncStatus.UPDATED) {

                        // A status other than SYNCED, CREATED, DELETED or UPDATED adds nothing.
                        uploadOpList.add(mProjectSyncInteractor.syncUpdatedProject(projectModel));
                    }

                } else if (projectModel.getIsChildUpdated()) {

                    uploadOpList.add(updateProjectChildrenObv(projectModel));

                }

                emitter.onSuccess(uploadOpList);
            }
        });

    }

    // sub flow of scanDataForUploadObv()
    private Completable uploadProjectAndChildrenObv(final ProjectModel projectModel) {

        // Errors are logged here and then passed on, so one failing project also stops the outer
        // concat in startUploadOpObv.
        return gatherUploadOperations(projectModel)
                .flatMapCompletable(new Function<List<Completable>, CompletableSource>() {

                    @Override
                    public CompletableSource apply(List<Completable> uploadOpList) throws Exception {

                        return Completable.concat(uploadOpList);
                    }
                })

                .doOnSubscribe(new Consumer<Disposable>() {

                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        ViveLog.i(TAG, "Uploading project - Project: " + projectModel.getName());
                    }
                })

                .doOnComplete(new Action() {

                    @Override
                    public void run() throws Exception {

                        ViveLog.i(TAG, "Uploading project done");
                    }
                })

                .doOnError(new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable error) throws Exception {

                        ViveLog.e(TAG, "Uploading project failed: " + error.getMessage());
                    }
                });
    }

    // sub flow of gatherUploadOperations()
    private Completable updateProjectChildrenObv(final ProjectModel projectModel) {

        // Contacts start only after the hubs Completable completes. A hub failure means contacts
        // are not uploaded at all.
        return Completable.concatArray(

                mHubSyncInteractor.uploadHubs(projectModel),
                mContactSyncInteractor.uploadContacts(projectModel)

        ).doOnComplete(new Action() {

            // Runs only after both uploads succeed. On any error the flag stays true, so the next
            // scan picks this project up again.
            @Override
            public void run() throws Exception {

                // after successfully updating all the child of project, and reseting the isChildUpdated to false which means child is already uploaded
                projectModel.setIsChildUpdated(false);
                mProjectSyncInteractor.updateProject(projectModel);
            }
        });
    }
}
