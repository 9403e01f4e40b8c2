/*
 * Keeps the local project database and the server in step. The scan methods compare a server
 * project list with a database list by href and ETag, sorting projects into new, changed,
 * unchanged and deleted groups. The Rx methods then push local additions, updates and deletions.
 * Each network call is wrapped in a Single or Completable whose callback feeds the emitter, so
 * nothing is sent until something subscribes. After a server success the returned model is marked
 * SYNCED and saved over the local record. Contacts and hubs are then synced through their own
 * interactors, and the child-updated flag is cleared only when all of them complete.
 */
package com.dradalor.vive.core.syncInteractor;

import android.content.Context;

import com.dradalor.networkclient.clients.constants.StatusCode;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.interactor.BaseInteractor;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Works through one network provider and one database provider for projects, and hands contact and
 * hub records to their own sync interactors.
 */
public class ProjectSyncInteractor extends BaseInteractor {
	/**
	 * The shared prefix lets the log lines of all sync steps be filtered together.
	 */
	private static final String TAG = "SYNC_PROCESS-" + ProjectSyncInteractor.class.getSimpleName();
	/**
	 * Relative endpoint for new job numbers, used by both createNewJobNumObv and setJobNumberObv.
	 */
	private static final String JOB_NUMBER_URL = "/api/v1/jobnumber";
	/**
	 * Used for adding and listing projects only; updates and deletes go to each project's own href
	 * instead.
	 */
	private static final String SOLUTIONS_URL = "/api/v1/job";
	private Context mContext;
	private IProjectNetworkProvider projectNetworkProvider;
 	private IProjectDBProvider projectDBProvider;
	private ContactSyncInteractor mContactSyncInteractor;
	private HubSyncInteractor mHubSyncInteractor;

	@Inject
	public ProjectSyncInteractor(@ApplicationContext Context context,
						  IProjectNetworkProvider projectNetworkProvider,
						  IProjectDBProvider projectDBProvider,
						  ContactSyncInteractor contactSyncInteractor,
						  HubSyncInteractor hubSyncInteractor) {
		this.mContext = context;
	    this.projectNetworkProvider=projectNetworkProvider;
		this.projectDBProvider=projectDBProvider;
		this.mContactSyncInteractor = contactSyncInteractor;
		this.mHubSyncInteractor = hubSyncInteractor;
	}

	/**
	 * Picks out projects that still need uploading: not opted out, and either not SYNCED or with
	 * changed children. For example, a SYNCED project with isChildUpdated true is included, while
	 * an opted-out project is skipped whatever its status.
	 */
	public List<ProjectModel> getChangedProjectsFromDB()
	{
		List<ProjectModel> rawProjectList = new ArrayList<>();
		List<ProjectModel> projectList = projectDBProvider.getRawProjects();
		for(ProjectModel model : projectList)
		{
			if(!model.getIsOptOut() && (model.getSyncStatus() !=  SyncStatus.SYNCED || model.getIsChildUpdated()))
				rawProjectList.add(model);
		}


		return rawProjectList;
	}

	/**
	 * Returns opted-out projects whose job number is null or empty.
	 */
	public List<ProjectModel> getPartialOfflineProjects()
	{
		List<ProjectModel> partialOfflineProjectList = new ArrayList<>();
		List<ProjectModel> projectList = projectDBProvider.getRawProjects();
		for(ProjectModel model : projectList)
		{
			if(model.getIsOptOut() && Utils.isNullOrEmpty(model.getJobNumber()))
				partialOfflineProjectList.add(model);
		}
		return partialOfflineProjectList;
	}

	/**
	 * Requests a new job number only when subscribed and emits it as is; a failure becomes a
	 * Throwable carrying the error model's text.
	 */
	private Single<String> createNewJobNumObv() {
		return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                projectNetworkProvider.createNewJobNumber(JOB_NUMBER_URL, new INetworkProviderCallback<String, ErrorModel>() {
                    @Override
					public void onSuccess(String newNumber) {

						emitter.onSuccess(newNumber);
					}

					@Override
					public void onError(ErrorModel errorModel) {

						emitter.onError(new Throwable(errorModel.toString()));
					}
				});
			}
		});
	}

	/**
	 * Posts the project to SOLUTIONS_URL and emits the model the server returns, which callers
	 * then save in place of the local one.
	 */
	private Single<ProjectModel> addProjectToServerObv(ProjectModel projectModel) {
		return Single.create(new SingleOnSubscribe<ProjectModel>() {
			@Override
			public void subscribe(SingleEmitter<ProjectModel> emitter) throws Exception {
				projectNetworkProvider.add(SOLUTIONS_URL, projectModel, new INetworkProviderCallback<ProjectModel, ErrorModel>() {
				    @Override
				    public void onSuccess(ProjectModel addedProjectModel) {
				        emitter.onSuccess(addedProjectModel);
				    }
				    @Override
					public void onError(ErrorModel errorModel) {
						emitter.onError(new Throwable(errorModel.toString()));
					}
				});
			}
		});
	}

	/**
	 * Sends the update to the project's own href with its stored ETag, and emits the server's
	 * copy.
	 */
	private Single<ProjectModel> updateProjectObv(ProjectModel projectModel) {
		return Single.create(new SingleOnSubscribe<ProjectModel>() {
			@Override
			public void subscribe(SingleEmitter<ProjectModel> emitter) throws Exception {
				projectNetworkProvider.update(projectModel.getHref(), projectModel.getETag(), projectModel, new INetworkProviderCallback<ProjectModel, ErrorModel>() {
					@Override
					public void onSuccess(ProjectModel updatedProjectModel) {
						emitter.onSuccess(updatedProjectModel);
					}

					@Override
					public void onError(ErrorModel errorModel) {
						emitter.onError(new Throwable(errorModel.toString()));
					}
				});
			}
		});
	}
	
 	/**
 	 * Runs the add in strict order: get a job number, save it locally, upload, re-read the saved
 	 * record, sync its contacts and hubs, clear the child flag and raise an update event. An error
 	 * at any step ends the Completable with that error. If a child sync fails, the child flag
 	 * stays set.
 	 */
 	public Completable syncAddedProjectObv(ProjectModel projectModel) {

		return createNewJobNumObv()
				.doOnError(new Consumer<Throwable>() {
					@Override
                    public void accept(Throwable throwable) throws Exception {
				        String errorMsg = "Error creating new job number";
                        if(throwable != null){
                            errorMsg += " : " + throwable;
                        }
                        ViveLog.e(TAG,  errorMsg);
                    }
				})
				.map(new Function<String, ProjectModel>() {
					@Override
					public ProjectModel apply(String newJobNumber) throws Exception {
						// The job number is saved locally before the upload, so if the upload
						// fails later the number is still kept in the database.
						projectModel.setJobNumber(newJobNumber);
						updateProject(projectModel);
						return projectModel;
					}
				})
				.flatMap(new Function<ProjectModel, SingleSource<ProjectModel>>() {
					@Override
					public SingleSource<ProjectModel> apply(ProjectModel projectModel) throws Exception {
						return addProjectToServerAndUpdateDBObv(projectModel);
					}
				})
				.flatMap(new Function<ProjectModel, SingleSource<ProjectModel>>() {
					@Override
					public SingleSource<ProjectModel> apply(ProjectModel updatedProject) throws Exception {
						// Reads the stored record back by the href the server returned, so the
						// contact and hub lists come from the database rather than from the server
						// response.
						final ProjectModel updatedProjectModel = projectDBProvider.getByHref(updatedProject.getHref());
						ViveLog.i(TAG, "Adding project children");
						final List<Completable> completables = new ArrayList<>();
						// A null or empty list adds nothing. With no children at all, concat of an
						// empty list completes at once and the flag is still cleared.
						if(updatedProjectModel.getContactInfoList() != null && updatedProjectModel.getContactInfoList().size() != 0)
						{
							for(final ContactInfoModel model : updatedProjectModel.getContactInfoList()){
								completables.add(mContactSyncInteractor.syncAddedContact(model));
							}
						}
						if(updatedProjectModel.getHubList() != null && updatedProjectModel.getHubList().size() != 0)
						{
							for(final HubModel model : updatedProjectModel.getHubList()){
								completables.add(mHubSyncInteractor.syncAddedHub(model));
							}
						}
						// concat subscribes to the child syncs one after another, contacts first
						// and then hubs. The first error stops the remaining ones.
						return Completable.concat(completables)
								.doOnComplete(new Action() {
									@Override
									public void run() throws Exception {
										updatedProjectModel.setIsChildUpdated(false);
										projectDBProvider.update(updatedProjectModel.getHref(), updatedProjectModel, false);
										ViveLog.i(TAG, "Project children added successfully");
									}
								})
								.doOnError(new Consumer<Throwable>() {
									@Override
									public void accept(Throwable throwable) throws Exception {
										ViveLog.e(TAG, "Project children add failed : " + throwable.getMessage());
									}
								})
								.toSingleDefault(updatedProjectModel);
					}
				})
				.doOnSuccess(new Consumer<ProjectModel>() {
					@Override
					public void accept(ProjectModel model) throws Exception
					{
						// Pairs the href of the model passed in, not the server's href, with the
						// final stored model.
						raiseProjectUpdateEvent(projectModel.getHref(), model);
					}
				})
				.toCompletable();
	}

	/**
	 * On success, relinks the children and overwrites the local record with the server copy. Both
	 * steps are keyed by the local href.
	 */
	private Single<ProjectModel> addProjectToServerAndUpdateDBObv(final ProjectModel projectModel){
		return addProjectToServerObv(projectModel)
				.doOnSuccess(new Consumer<ProjectModel>() {
                    @Override
                    public void accept(ProjectModel projectModelFromServer) throws Exception {
                        // Children are relinked before the project record is overwritten, while
                        // the local href still identifies them.
                        projectDBProvider.updateAssociatedChildHrefs(projectModel.getHref(), projectModelFromServer);
                        projectModelFromServer.setSyncStatus(SyncStatus.SYNCED);
						// The server copy has no notion of local child changes, so the local flag
						// is carried over; otherwise pending contact and hub work would be lost
						// when the record is overwritten.
						projectModelFromServer.setIsChildUpdated(projectModel.getIsChildUpdated());
						projectDBProvider.update(projectModel.getHref(), projectModelFromServer, false);
                        ViveLog.i(TAG, "Project added successfully");
                    }
                })
				.doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String errorMsg = "Add project upload failed for project " + projectModel.getName();
                        if(throwable != null){
                            errorMsg += " : " + throwable;
                        }
                        ViveLog.e(TAG,  errorMsg);
                    }
                });
	}

	/**
	 * Uploads the project first. Only when the saved server copy still has isChildUpdated set are
	 * its hubs and contacts uploaded; otherwise it completes straight away.
	 */
	public Completable syncUpdatedProject(final ProjectModel model)
	{
		return updateProjectToServerAndUpdateDBObv(model)
				.flatMapCompletable(new Function<ProjectModel, Completable>() {
					@Override
					public Completable apply(final ProjectModel updatedProject) throws Exception {
						if(updatedProject.getIsChildUpdated()) {
							ViveLog.i(TAG, "Updating project children");
							final ProjectModel updatedProjectModelDb = projectDBProvider.getByHref(updatedProject.getHref());
							final List<Completable> completables = new ArrayList<>();
							// The hub and contact lists come from the database record. Here hubs
							// go first, the reverse of the add path.
							completables.add(mHubSyncInteractor.uploadHubs(updatedProjectModelDb));
							completables.add(mContactSyncInteractor.uploadContacts(updatedProjectModelDb));

							return Completable.concat(completables)
									.doOnComplete(new Action() {
										@Override
										public void run() throws Exception {
											// Clears the flag on the server copy and saves it
											// under that copy's href, then raises a second update
											// event after the one raised when the project itself
											// was saved.
											updatedProject.setIsChildUpdated(false);
											projectDBProvider.update(updatedProject.getHref(), updatedProject, false);
											raiseProjectUpdateEvent(updatedProject.getHref(), updatedProject);
											ViveLog.i(TAG, "Project children updated successfully");
										}
									})
									.doOnError(new Consumer<Throwable>() {
										@Override
										public void accept(Throwable throwable) throws Exception {
											ViveLog.e(TAG, "Project children update failed : " + throwable.getMessage());
										}
									});
						}
						return Completable.complete();
					}
				});
	}

	/**
	 * Works like the add path but raises an update event as soon as the server copy is saved, so
	 * listeners see the SYNCED record even if a later child upload fails.
	 */
	private Single<ProjectModel> updateProjectToServerAndUpdateDBObv(final ProjectModel model){
		return updateProjectObv(model)
				.doOnSuccess(new Consumer<ProjectModel>() {
					@Override
					public void accept(ProjectModel projectModelFromServer) throws Exception {
						projectDBProvider.updateAssociatedChildHrefs(model.getHref(), projectModelFromServer);
						projectModelFromServer.setSyncStatus(SyncStatus.SYNCED);
						projectModelFromServer.setIsChildUpdated(model.getIsChildUpdated());
						projectDBProvider.update(model.getHref(), projectModelFromServer, false);
						raiseProjectUpdateEvent(model.getHref(), projectModelFromServer);
						ViveLog.i(TAG, "Project updated successfully");
					}
				})
				.doOnError(new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						String errorMsg = "Update project upload failed for project " + model.getName();
						if(throwable != null){
							errorMsg += " : " + throwable;
						}
						ViveLog.e(TAG,  errorMsg);
					}
				});
	}
	
	/**
	 * Fetches the current server version first so the delete carries the server's latest ETag.
	 * onErrorReturnItem swallows a failed fetch, so the delete is still tried with the locally
	 * stored href and ETag.
	 */
	public Completable syncDeletedProject(final ProjectModel localDBModel) {
		return  downloadProjectDefintionObv(localDBModel.getHref())
				.onErrorReturnItem(localDBModel)
				.flatMapCompletable(new Function<ProjectModel, Completable>() {
					@Override
					public Completable apply(ProjectModel serverVersionOfProjectModel) throws Exception {
						return deleteProjectObv(serverVersionOfProjectModel);
					}
				});
	}

	/**
	 * Like createNewJobNumObv, but writes the number into the model and the database itself and
	 * only signals completion. The error message uses getErrorMessage rather than the whole error
	 * model.
	 */
	public Completable setJobNumberObv(final ProjectModel model){
		return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) throws Exception {
                projectNetworkProvider.createNewJobNumber(JOB_NUMBER_URL, new INetworkProviderCallback<String, ErrorModel>() {
                    @Override
                    public void onSuccess(String jobNumber) {
                        model.setJobNumber(jobNumber);
                        updateProject(model);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(ErrorModel error) {
                    	String errorMsg = "Error setting job number";
                        if(error != null){
                            errorMsg += " : " + error.getErrorMessage();
                        }
                        ViveLog.e(TAG,  errorMsg);
                        emitter.onError(new Throwable(errorMsg));
                    }
                });
            }
        });
	}
	
 	/**
 	 * Lists all projects at SOLUTIONS_URL and emits them as the provider returns them; the three
 	 * null arguments are passed through unchanged.
 	 */
 	public Single<List<ProjectModel>> downloadProjectListMetaDataObv() {
		return Single.create(new SingleOnSubscribe<List<ProjectModel>>() {
			@Override
			public void subscribe(final SingleEmitter<List<ProjectModel>> emitter) throws Exception {
                projectNetworkProvider.getAll(SOLUTIONS_URL, null, null, null, new INetworkProviderCallback<List<ProjectModel>, ErrorModel>() {
					@Override
					public void onSuccess(List<ProjectModel> projectModels) {
						ViveLog.i(TAG, "Projects metadata download success");
						emitter.onSuccess(projectModels);
					}

					@Override
					public void onError(ErrorModel errorModel) {
						String errorMsg = "Projects metadata download error";
						if(errorModel != null){
							errorMsg += " : " + errorModel.getErrorMessage();
						}
						ViveLog.e(TAG,  errorMsg);
						emitter.onError(new Throwable(errorMsg));
					}
				});
			}
		});
	}

	/**
	 * Marks the downloaded project SYNCED before emitting it, so a caller that stores it directly
	 * records it as in step with the server.
	 */
	public Single<ProjectModel> downloadProjectDefintionObv(final String href) {
		return Single.create(new SingleOnSubscribe<ProjectModel>() {
			@Override
			public void subscribe(final SingleEmitter<ProjectModel> emitter) throws Exception {
				projectNetworkProvider.get(href, null, new INetworkProviderCallback<ProjectModel, ErrorModel>() {
					@Override
					public void onSuccess(ProjectModel projectModel) {
						// Only the sync status is changed on the downloaded model.
						projectModel.setSyncStatus(SyncStatus.SYNCED);
						emitter.onSuccess(projectModel);
					}

					@Override
					public void onError(ErrorModel errorModel) {
						String errorMsg = "Project definition download error";
						if(errorModel != null){
							errorMsg += " : " + errorModel.getErrorMessage();
						}
						ViveLog.e(TAG,  errorMsg);
						emitter.onError(new Throwable(errorMsg));
					}
				});
			}
		});
	}
	
    /**
     * Removes the local record only after the server confirms the delete. Other errors leave the
     * local record in place and fail the Completable.
     */
    public Completable deleteProjectObv(final ProjectModel projectModel){
	    return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                projectNetworkProvider.delete(projectModel.getHref(), projectModel.getETag(), new INetworkProviderCallback<ProjectModel, ErrorModel>() {
					@Override
					public void onSuccess(ProjectModel projectModelFromServer) {
						projectDBProvider.delete(projectModel.getHref());
						ViveLog.i(TAG, "Project deleted successfully");
						emitter.onComplete();
					}

					@Override
					public void onError(ErrorModel errorModel) {
						// A NotFound status counts as success: the project is already gone from
						// the server, so only the local copy is removed. A missing error code
						// falls through to the failure path.
						if(errorModel.getErrorCode() != null) {
							if (errorModel.getErrorCode() == StatusCode.NotFound.getValue()) {
								projectDBProvider.delete(projectModel.getHref());
								ViveLog.e(TAG, "Project not found on server: Deleting from local DB");
								emitter.onComplete();
								return;
							}
						}
						String errorMsg = "Delete project upload failed for project " + projectModel.getName();
						if(errorModel != null){
							errorMsg += " : " + errorModel.getErrorMessage();
						}
						ViveLog.e(TAG,  errorMsg);
						emitter.onError(new Throwable(errorMsg));
					}
				});
            }
        });
	}
	
 	/**
 	 * Returns the provider's project list as is, without filtering.
 	 */
 	public List<ProjectModel> getRawProjectsDefinition() {
		List<ProjectModel> projectModels= projectDBProvider.getRawProjects();
		
		return projectModels;
	}
	
 	public ProjectModel getProjectFromDB(String href){
		ProjectModel model=projectDBProvider.getByHref(href);
	

		
		return model;
	}
	
 	/**
 	 * Fills in deviceCreationDate only when it is absent and never overwrites an existing value.
 	 * If createdAt is set, it is parsed with the fixed pattern below; otherwise the current time
 	 * is used.
 	 */
 	public void addProjectToLocalDB(ProjectModel projectModel){

		if(projectModel.getDeviceCreationDate() == null){
 			if(projectModel.getCreatedAt() != null){
				String format = "MM/dd/yyyy h:mm:ss:SSS";
				projectModel.setDeviceCreationDate(Utils.getTimeStampFromString(projectModel.getCreatedAt(), format));
			}
			else{
				projectModel.setDeviceCreationDate(Utils.getCurrentTime());
			}
		}

		projectDBProvider.add(projectModel);
		
	}
	
 	/**
 	 * Both overloads pass false as the last argument, as every database update in this class does.
 	 * This one leaves the record key to the provider; the next takes an explicit href.
 	 */
 	public void updateProject(ProjectModel projectModel){
		projectDBProvider.update(projectModel, false);
	}
	
	public void updateProject(String href, ProjectModel model){
		projectDBProvider.update(href, model, false);
	}
	
	/**
	 * Uses the model's own href as the key, for the case where it has not changed.
	 */
	public void updateAssociatedChildHrefs(ProjectModel projectModel) {
		updateAssociatedChildHrefs(projectModel.getHref(), projectModel);
	}
	public void updateAssociatedChildHrefs(String href, ProjectModel model) {
		projectDBProvider.updateAssociatedChildHrefs(href, model);
	}

	/**
	 * Opted-out projects are kept rather than deleted: their id is cleared, their status is reset
	 * to CREATED and an update event is raised. Any other project is removed and a delete event is
	 * raised.
	 */
	public void deleteProjectsFromLocalDB(List<ProjectModel> deletedProjects) {
 		for(ProjectModel deletedProjectModel: deletedProjects){
			if(deletedProjectModel.getIsOptOut())
			{
				ViveLog.i(TAG, "Updating deleted optout project : " + deletedProjectModel.getName());
				deletedProjectModel.setId(null);
				deletedProjectModel.setSyncStatus(SyncStatus.CREATED);
				updateProject(deletedProjectModel);
				raiseProjectUpdateEvent(deletedProjectModel.getHref());
			}
			else
			{
				ViveLog.i(TAG, "Deleting project : " + deletedProjectModel.getName());
				projectDBProvider.delete(deletedProjectModel.getHref());
				raiseProjectDeleteEvent(deletedProjectModel.getHref());
			}
		}
	}
	/**
	 * Returns the first match, comparing job numbers without regard to case. A null or empty input
	 * returns null without reading the database.
	 */
	public ProjectModel getProjectWithJobNumber(String jobNum)
	{
		if(Utils.isNullOrEmpty(jobNum)){
			return null;
		}
		// Only projects with CREATED sync status are searched
		List<ProjectModel> projectModelsDB= filterOutCreatedProjects(projectDBProvider.getAll());
		for(ProjectModel p : projectModelsDB)
		{
		if(p.getJobNumber() != null)
			if(p.getJobNumber().equalsIgnoreCase(jobNum)){
				return p;
			}
		}
		return null;
	}

	/**
	 * For each href present in both lists where both copies are opted out and the ETags differ,
	 * copies the server ETag onto the local model and saves it. No other field changes. For
	 * example, server A with ETag 2 and local A with ETag 1, both opted out, leaves local A with
	 * ETag 2.
	 */
	public void updateEtagForOfflineProjects(List<ProjectModel> serverProjects, List<ProjectModel> offlineProjects) {
		for(ProjectModel serverMetaData : serverProjects)
		{
			for(ProjectModel offlineMetaData : offlineProjects)
			{
				if(serverMetaData.getHref().equals(offlineMetaData.getHref()))
				{
					if(!serverMetaData.getETag().equals(offlineMetaData.getETag()) && serverMetaData.getIsOptOut() && offlineMetaData.getIsOptOut())
					{
						offlineMetaData.setETag(serverMetaData.getETag());
						updateProject(offlineMetaData);
					}
				}
			}
		}
	}

	/**
	 * Returns the database copies, not the server copies, of projects present on both sides with
	 * different ETags. For example, server [A etag 2] and database [A etag 1, B] give [database
	 * A].
	 */
	public List<ProjectModel> scanChangedProjectsWhereEtagDoesNotMatch(List<ProjectModel> projectModelListfromServer, List<ProjectModel> projectModelListfromDB) {
 		List<ProjectModel> projectsOnServerThatAreAlreadyOnClient = new ArrayList<ProjectModel>();
		
		for(ProjectModel projectFromServer:projectModelListfromServer){
			for(ProjectModel projectFromDB:projectModelListfromDB){
				if(projectFromServer.getHref().equals(projectFromDB.getHref()))//if same project check Etag
				{
					if(!projectFromServer.getETag().equals(projectFromDB.getETag())){
 						projectsOnServerThatAreAlreadyOnClient.add(projectFromDB);
					}
				}
			}
		}
		return projectsOnServerThatAreAlreadyOnClient;
	}

     
	/**
	 * Starts from the full server list and removes each project whose href also appears in the
	 * database. For example, server [A, C] and database [A, B] give [C].
	 */
	public List<ProjectModel> scanNewServerProjects(List<ProjectModel> projectModelListfromServer, List<ProjectModel> projectModelListfromDB) {
 		List<ProjectModel> projectsOnServerThatAreNewToClient = new ArrayList<>();
		projectsOnServerThatAreNewToClient.addAll(projectModelListfromServer);
			for(ProjectModel projectFromServer:projectModelListfromServer){
			for(ProjectModel projectFromDB:projectModelListfromDB){
				if(projectFromServer.getHref().equals(projectFromDB.getHref()))
				{
 						projectsOnServerThatAreNewToClient.remove(projectFromServer);
					
				}
			}
		}
		return projectsOnServerThatAreNewToClient;
	}
	
	
	
 	/**
 	 * removeAll matches on ProjectModel equality rather than on the href comparison the other
 	 * scans use. CREATED projects are then dropped, so local projects not yet added to the server
 	 * are not reported as deleted there.
 	 */
 	public List<ProjectModel> scanDeletedServerProjects(List<ProjectModel> projectModelListfromServer, List<ProjectModel> projectModelListfromDB) {
		List<ProjectModel> projectsOnClientThatAreNotOnServer = new ArrayList<>();
		projectsOnClientThatAreNotOnServer.addAll(projectModelListfromDB);
        projectsOnClientThatAreNotOnServer.removeAll(projectModelListfromServer);
         return filterOutNotCreatedProjects(projectsOnClientThatAreNotOnServer);
	}
	
	
	/**
	 * Unlike scanChangedProjectsWhereEtagDoesNotMatch, this returns the server copies, and only
	 * for pairs whose ETags are equal.
	 */
	public List<ProjectModel> scanUnalteredProjects(List<ProjectModel> projectModelListfromServer, List<ProjectModel> projectModelListfromDB) {
 		List<ProjectModel> projectsOnServerThatAreAlreadyOnClientAndUnchanged = new ArrayList<>();
		for(ProjectModel projectFromServer:projectModelListfromServer){
			for(ProjectModel projectFromDB:projectModelListfromDB){
				if(projectFromServer.getHref().equals(projectFromDB.getHref()))
				{
					if(projectFromServer.getETag().equals(projectFromDB.getETag())){
						projectsOnServerThatAreAlreadyOnClientAndUnchanged.add(projectFromServer);
					}
				}
			}
		}
		return projectsOnServerThatAreAlreadyOnClientAndUnchanged;
	}

	/**
	 * To filter projects which are not added to server
	 */
	private List<ProjectModel> filterOutNotCreatedProjects(List<ProjectModel> projectModels) {
		List<ProjectModel> projectsAddedToServer = new ArrayList<>();
		for(ProjectModel projectModel : projectModels){
			if(projectModel.getSyncStatus() != SyncStatus.CREATED){
				projectsAddedToServer.add(projectModel);
			}
		}
		return projectsAddedToServer;
	}


	/**
	 * Keeps only projects whose sync status is CREATED.
	 */
	private List<ProjectModel> filterOutCreatedProjects(List<ProjectModel> projectModels) {
		List<ProjectModel> projectsAddedToServer = new ArrayList<>();
		for(ProjectModel projectModel : projectModels){
			if(projectModel.getSyncStatus() == SyncStatus.CREATED){
				projectsAddedToServer.add(projectModel);
			}
		}
		return projectsAddedToServer;
	}

}
