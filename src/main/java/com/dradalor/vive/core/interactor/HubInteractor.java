/*
 * Keeps hubs in the local database in step with a sync-status lifecycle and tells the rest of the
 * app when they change. Local writes mark a hub CREATED, UPDATED or DELETED, flag and refresh the
 * owning project through the inherited helpers, and then post a SyncTriggerEvent on the default
 * EventBus. A hub fetched from the network is stored as SYNCED, together with its snapshots.
 * Results reach callers through InteractorCallback, except for getHubFromDB, which returns its
 * result directly and yields null on failure.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.events.SyncTriggerEvent;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.interfaces.hub.IHubNetworkProvider;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HubInteractor extends BaseInteractor implements IHubInteractor {
  private static final String TAG = HubInteractor.class.getSimpleName();

  private IHubDBProvider hubDBProvider;
  private IHubNetworkProvider hubNetworkProvider;
  private IProjectDBProvider mProjectDBProvider;

  private Context mContext;
  private IAccessInfoProvider accessInfoProvider;

  @Inject
  public HubInteractor(@ApplicationContext Context context, IHubNetworkProvider hubNetworkProvider,
                       IHubDBProvider hubDBProvider, IProjectDBProvider mProjectDBProvider) {
    this.mContext = context;
    this.hubNetworkProvider = hubNetworkProvider;
    this.hubDBProvider = hubDBProvider;
    this.mProjectDBProvider=mProjectDBProvider;
  }

  @Override
  public void fetchHubDefinition(String hubDefHref, final InteractorCallback<HubModel> callback) {
    ViveLog.i(TAG, "Executing HubInteractor:fetchHubDefinition");

    // Only the success path reaches the caller's callback. On a network error the callback is
    // never invoked, so a caller must not wait on it to learn that the request finished.
    hubNetworkProvider.get(hubDefHref, new INetworkProviderCallback<HubModel, ErrorModel>() {
      @Override
      public void onSuccess(HubModel hubModel) {
        callback.onSuccess(hubModel);
      }

      @Override
      public void onError(ErrorModel errorModel) {
        //the error is only logged, not reported to the user
        ViveLog.e(TAG, "Error fetching hub definition: " + errorModel);
      }
    });


  }

  @Override
  public void fetchAndSaveHubDefinition(String hubDefHref) {
    ViveLog.i(TAG, "Executing HubInteractor:fetchAndSaveHubDefinition");

    fetchHubDefinition(hubDefHref, new InteractorCallback<HubModel>() {
      @Override
      public void onSuccess(HubModel hubModel) {
        try {
          // The hub and each of its snapshots are marked SYNCED to record that they match the
          // server copy just fetched, which replaces any pending local status. A null snapshot
          // list throws in the loop and is caught below, so nothing is written.
          hubModel.setSyncStatus(SyncStatus.SYNCED);
          for(SnapshotModel snpmodel : hubModel.getSnapshotList())
            snpmodel.setSyncStatus(SyncStatus.SYNCED);


          // This method takes no callback, so an exception here or in the event raise is only
          // logged and no caller hears of it.
          hubDBProvider.update(hubModel.getHref(), hubModel);
          raiseProjectUpdateEvent(hubModel.getProject().getHref());
        } catch (Exception e) {
          ViveLog.e(TAG, "Error saving hub definition: " + e.getMessage());
        }
      }

      @Override
      public void onError(@NonNull ErrorModel errorModel) {
        //the error is only logged, not reported to the user
        ViveLog.e(TAG, "Error fetching hub definition: " + errorModel);
      }
    });
  }

  @Override
  public HubModel getHubFromDB(String hubModelHref) {
    ViveLog.i(TAG, "Executing HubInteractor:getHubFromDB");

    // The value stays null when the provider throws, so callers must null-check the result.
    HubModel hubModel = null;
    try {
      hubModel = hubDBProvider.get(hubModelHref);
    } catch (Exception e) {
      ViveLog.e(TAG, "HubInteractor:getHubFromDB error: " + e.getMessage());
    }

    return hubModel;
  }

  @Override
  public void addHubInDB(String projHref, String hubListHref, HubModel hubModel, InteractorCallback<HubModel> addHubDBCallback) {
    ViveLog.i(TAG, "Executing HubInteractor:addHubInDB");

    try{
      // New hubs start as CREATED, which lets deleteHubFromDB drop them outright instead of
      // marking them DELETED.
      hubModel.setSyncStatus(SyncStatus.CREATED);
          // The list href is built from the project href; for example, "p/7" becomes
          // "p/7/product".
          String hubListHref1 = projHref + "/product";
          hubModel.setHubListHref(hubListHref1);
      // The success callback gets the model the provider returns, not the argument passed in.
      HubModel model = hubDBProvider.add(projHref, hubModel);

      // The project is flagged and loses its new tag before the update event is raised, so the
      // event follows the project row changes.
      setProjectChildUpdatedFlag(projHref);
      unsetProjectNewTag(projHref);
      raiseProjectUpdateEvent(projHref);

      // A sync run is requested only after every local write succeeds. An exception before this
      // point skips the request and goes to onError, although the hub row may already have been
      // added.
      EventBus.getDefault().post(new SyncTriggerEvent());
      addHubDBCallback.onSuccess(model);
    }
    catch (Exception exec){
      ViveLog.e(TAG,"Add Hub exception "+exec.getMessage());
      addHubDBCallback.onError(new ErrorModel(exec.getMessage()));

    }
  }

  @Override
  public void updateHubInDB(String projHref, HubModel model, InteractorCallback<HubModel> updateHubCallback) {
    ViveLog.i(TAG, "Executing HubInteractor:updateHubInDB");
    try{
      // A hub that has not been uploaded keeps CREATED, so it is still treated as new. Any other
      // status becomes UPDATED.
      if(model.getSyncStatus()!=SyncStatus.CREATED) {
        model.setSyncStatus(SyncStatus.UPDATED);
      }
      HubModel updatedHubModel = hubDBProvider.update(model.getHref(), model);
      setProjectChildUpdatedFlag(projHref);
      raiseProjectUpdateEvent(projHref);

      EventBus.getDefault().post(new SyncTriggerEvent());
      updateHubCallback.onSuccess(updatedHubModel);
    }
    catch (Exception exec){
      ViveLog.e(TAG, "Update Hub exception "+exec.getMessage());
      updateHubCallback.onError(new ErrorModel(exec.getMessage()));
    }

  }

  @Override
  public void deleteHubFromDB(String projHref, String hubModelHref, InteractorCallback<HubModel> deleteHubCallback) {
    ViveLog.i(TAG, "Executing HubInteractor:deleteHubFromDB");

    try{
      // A missing hub throws on the status check below and ends in the catch, which reports the
      // error.
      HubModel model = hubDBProvider.get(hubModelHref);

      // A hub that is still CREATED was never synced, so its row is removed outright. On this path
      // no project flag is set and no sync is requested.
      if(model.getSyncStatus()==SyncStatus.CREATED){
        hubDBProvider.delete(model.getHref());
        raiseProjectUpdateEvent(projHref);
        deleteHubCallback.onSuccess(model);
        return;
      }

      // Any other hub is kept with status DELETED rather than removed, and a sync run is requested
      // below.
      model.setSyncStatus(SyncStatus.DELETED);
      HubModel updatedModel =hubDBProvider.update(model.getHref(),model);

      setProjectChildUpdatedFlag(projHref);
      raiseProjectUpdateEvent(projHref);

      EventBus.getDefault().post(new SyncTriggerEvent());
      deleteHubCallback.onSuccess(updatedModel);
    }
    catch (Exception exec){
      ViveLog.e(TAG, "Delete Hub exception "+exec.getMessage());
      deleteHubCallback.onError(new ErrorModel(exec.getMessage()));
    }
  }

  /**
   * Clears the project's newly-created tag when a hub is added to it. A project that is still
   * CREATED keeps that status and any other becomes UPDATED. Nothing is written when the tag is
   * already clear. If getByHref returns null, this throws, and addHubInDB reports the failure
   * through onError.
   */
  private void unsetProjectNewTag(String projHref)
  {
    ProjectModel projectModel=mProjectDBProvider.getByHref(projHref);
    if(projectModel.isNewlyCreated())
    {
      projectModel.unsetNewTag();
      if(projectModel.getSyncStatus() !=  SyncStatus.CREATED)
        projectModel.setSyncStatus(SyncStatus.UPDATED);

      mProjectDBProvider.update(projectModel,false);
    }
  }

}
