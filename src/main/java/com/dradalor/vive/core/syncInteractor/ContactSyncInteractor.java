/*
 * Pushes a project's locally changed contacts to the server and offers helpers that compare server
 * and local contact lists. uploadContacts collects each contact whose sync status is not SYNCED
 * and turns each CREATED, UPDATED or DELETED one into a deferred network call. It runs these one
 * after another, and each successful call writes the server's answer, or a delete, into the local
 * store. The scan helpers take a server list and a local list and return the changed, new or
 * removed contacts, matched by href, ETag or equals. Callers can then apply these results with the
 * local-store methods here.
 */
package com.dradalor.vive.core.syncInteractor;

import android.content.Context;

import com.dradalor.networkclient.clients.constants.StatusCode;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.interactor.BaseInteractor;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.contact.IContactDBProvider;
import com.dradalor.vive.core.interfaces.contact.IContactNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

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

public class ContactSyncInteractor  extends BaseInteractor {

    /**
     * Every log line from this class shares the SYNC_PROCESS- prefix followed by the class name.
     */
    private static final String TAG = "SYNC_PROCESS-" + ContactSyncInteractor.class.getSimpleName();

    Context mContext;
    IContactNetworkProvider contactNetworkProvider;
    IContactDBProvider contactDBProvider;

    /**
     * Receives the application context and the two providers. The network one performs add,
     * update, delete and get through success and error callbacks, and the DB one keeps the local
     * copies keyed by href.
     */
    @Inject
    public ContactSyncInteractor(@ApplicationContext Context context,
                                 IContactNetworkProvider contactNetworkProvider,
                                 IContactDBProvider contactDBProvider) {
        mContext = context;
        this.contactNetworkProvider = contactNetworkProvider;
        this.contactDBProvider = contactDBProvider;
    }

    /**
     * Nothing runs until subscription. Completable.concat subscribes to the next call only after
     * the previous one completes, so contacts go up one at a time in list order. The first failure
     * ends the chain, leaving later contacts with their sync status unchanged. An empty list
     * completes at once.
     */
    public Completable uploadContacts(ProjectModel projectModelParam) {
        return scanUploadWork(projectModelParam)
                .flatMapCompletable(new Function<List<Completable>, CompletableSource>() {
                    @Override
                    public CompletableSource apply(List<Completable> completables)
                            throws Exception {
                        return Completable.concat(completables);
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable)
                            throws Exception {
                        ViveLog.i(TAG, "Uploading contacts");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run()
                            throws Exception {
                        ViveLog.i(TAG, "Uploading contacts done");
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                            throws Exception {
                        ViveLog.e(TAG, "Uploading contacts failed : " + throwable.getMessage());
                    }
                });
    }

    /**
     * Single.create defers the scan, so the contact list is read at subscription time rather than
     * when uploadContacts is called. Each Completable built here is cold too: it makes no network
     * call until concat subscribes to it.
     */
    private Single<List<Completable>> scanUploadWork(final ProjectModel projectModel) {
        return Single.create(new SingleOnSubscribe<List<Completable>>() {
            @Override
            public void subscribe(SingleEmitter<List<Completable>> singleEmitter)
                    throws Exception {
                List<Completable> completables = new ArrayList<>();
                for (ContactInfoModel contactInfoModel : getChangedContacts(projectModel)) {
                    switch (contactInfoModel.getSyncStatus()) {
                        case CREATED:
                            completables.add(syncAddedContact(contactInfoModel));
                            break;
                        case UPDATED:
                            completables.add(syncUpdatedContact(contactInfoModel));
                            break;
                        case DELETED:
                            completables.add(syncDeletedContact(contactInfoModel));
                            break;
                        // Statuses other than the three listed get no upload work and stay as they
                        // are.
                        default:
                            break;
                    }
                }
                // Emits the list even when it is empty; network failures surface later, from the
                // individual Completables.
                singleEmitter.onSuccess(completables);
            }
        });
    }

    /**
     * Keeps the order of the project's list, which must be non-null. Example: statuses SYNCED,
     * CREATED, DELETED give the second and third contacts.
     */
    public List<ContactInfoModel> getChangedContacts(ProjectModel projectModel) {
        List<ContactInfoModel> changedContactInfoModelList = new ArrayList<>();
        for (ContactInfoModel contactInfoModel : projectModel.getContactInfoList()) {
            if (contactInfoModel.getSyncStatus() != SyncStatus.SYNCED) {
                changedContactInfoModelList.add(contactInfoModel);
            }
        }
        return changedContactInfoModelList;
    }

    /**
     * Posts the contact to its contact-list href. The model the server returns is marked SYNCED
     * and stored under the local contact's href, replacing the local record, so the local copy
     * takes the fields the server sent back.
     */
    public Completable syncAddedContact(final ContactInfoModel contactInfoModel) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter e)
                    throws Exception {
                contactNetworkProvider.add(contactInfoModel.getContactInfoListhref(), contactInfoModel, new INetworkProviderCallback<ContactInfoModel, ErrorModel>() {
                    @Override
                    public void onSuccess(ContactInfoModel model) {
                        model.setSyncStatus(SyncStatus.SYNCED);
                        contactDBProvider.update(contactInfoModel.getHref(), model);
                        ViveLog.i(TAG, "Add contact sync success : " + model.getFirstName());
                        e.onComplete();
                    }

                    @Override
                    public void onError(ErrorModel errorModel) {
                        // A null error model still yields the base message; otherwise the server's
                        // message is appended.
                        String errorMessage = "Add contact sync failed";
                        if (errorModel != null) {
                            errorMessage += " : " + errorModel.getErrorMessage();
                        }
                        ViveLog.e(TAG, errorMessage);
                        e.onError(new Throwable(errorMessage));
                    }
                });
            }
        });
    }

    /**
     * Sends the contact with its href and ETag. Success handling mirrors syncAddedContact: the
     * returned model is stored as SYNCED under the local href.
     */
    public Completable syncUpdatedContact(final ContactInfoModel contactInfoModel) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter e)
                    throws Exception {
                contactNetworkProvider.update(contactInfoModel.getHref(), contactInfoModel.getETag(), contactInfoModel, new INetworkProviderCallback<ContactInfoModel, ErrorModel>() {
                    @Override
                    public void onSuccess(ContactInfoModel model) {
                        model.setSyncStatus(SyncStatus.SYNCED);
                        contactDBProvider.update(contactInfoModel.getHref(), model);
                        ViveLog.i(TAG, "Update contact sync success : " + model.getFirstName());
                        e.onComplete();
                    }

                    @Override
                    public void onError(ErrorModel errorModel) {
                        String errorMessage = "Update contact sync failed";
                        if (errorModel != null) {
                            errorMessage += " : " + errorModel.getErrorMessage();
                        }
                        ViveLog.e(TAG, errorMessage);
                        e.onError(new Throwable(errorMessage));
                    }
                });
            }
        });
    }

    /**
     * Success removes the local row by href; nothing is stored from the returned model.
     */
    public Completable syncDeletedContact(final ContactInfoModel contactInfoModel) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter e)
                    throws Exception {
                contactNetworkProvider.delete(contactInfoModel.getHref(), contactInfoModel.getETag(), new INetworkProviderCallback<ContactInfoModel, ErrorModel>() {
                    @Override
                    public void onSuccess(ContactInfoModel model) {
                        contactDBProvider.delete(contactInfoModel.getHref());
                        ViveLog.i(TAG, "Delete contact sync success : " + contactInfoModel.getFirstName());
                        e.onComplete();
                    }

                    @Override
                    public void onError(ErrorModel errorModel) {
                        // A NotFound error code counts as success: the local row is removed and
                        // the Completable completes, so concat carries on with the next contact.
                        // Any other code, or no code, fails with the server's message.
                        if (errorModel.getErrorCode() != null && errorModel.getErrorCode() == StatusCode.NotFound.getValue()) {
                            contactDBProvider.delete(contactInfoModel.getHref());
                            ViveLog.e(TAG, "Contact not found on server: Deleting from local DB");
                            e.onComplete();
                        } else {
                            String error = "Delete contact sync failed : " +
                                    errorModel.getErrorMessage();
                            ViveLog.e(TAG, error);
                            e.onError(new Throwable(error));
                        }
                    }
                });
            }
        });
    }

    /**
     * Passes straight through to the DB provider for the contacts stored under this project href.
     */
    public List<ContactInfoModel> getAllDBContactsByHref(String projectHref) {
        return contactDBProvider.getProjectContacts(projectHref);
    }

    /**
     * Wraps the callback-based get in a Single. The request is sent only on subscription, and each
     * subscription sends a new one. Errors arrive as a plain Throwable carrying the message built
     * below, with or without an error model.
     */
    public Single<ContactInfoModel> downloadContactDefintion(final String href) {
        return Single.create(new SingleOnSubscribe<ContactInfoModel>() {
            @Override
            public void subscribe(final SingleEmitter<ContactInfoModel> emitter)
                    throws Exception {
                contactNetworkProvider.get(href, new INetworkProviderCallback<ContactInfoModel, ErrorModel>() {
                    @Override
                    public void onSuccess(ContactInfoModel contactInfoModel) {
                        emitter.onSuccess(contactInfoModel);
                    }

                    @Override
                    public void onError(ErrorModel errorModel) {
                        String error = "Contact definition download error";
                        if (errorModel != null) {
                            error += " : " + errorModel.getErrorMessage();
                        }
                        ViveLog.e(TAG, error);
                        emitter.onError(new Throwable(error));
                    }
                });
            }
        });
    }

    /**
     * Writes to the local store only; there is no server call and no change to the model's sync
     * status.
     */
    public void addContactToLocalDB(String projectHref, ContactInfoModel contactInfoModel) {
        contactDBProvider.add(projectHref, contactInfoModel);
    }

    /**
     * Uses the contact's own href as the key. The two-argument form lets a caller overwrite the
     * record stored under a different href.
     */
    public void replaceContactDefinition(ContactInfoModel contactInfoModel) {
        replaceContactDefinition(contactInfoModel, contactInfoModel.getHref());
    }

    public void replaceContactDefinition(ContactInfoModel contactInfoModel, String href) {
        contactDBProvider.update(href, contactInfoModel);
    }

    /**
     * Local-only removal with one DB delete per contact, keyed by href; there is no server call.
     * An empty list does nothing.
     */
    public void deleteContactsFromLocalDB(List<ContactInfoModel> contactInfoModelsList) {
        for (ContactInfoModel contactInfoModel : contactInfoModelsList) {
            ViveLog.i(TAG, "Deleting contact : " + contactInfoModel.getFirstName());
            contactDBProvider.delete(contactInfoModel.getHref());
        }
    }

    /**
     * Returns the local copy of each contact that has the same href as a server one but a
     * different ETag. The loop is O(server × local). A null href or ETag on a server contact
     * throws.
     */
    public List<ContactInfoModel> scanChangedContactsWhereEtagDoesNotMatch(List<ContactInfoModel> serverContacts,
                                                                           List<ContactInfoModel> localContacts) {
        List<ContactInfoModel> changedContacts = new ArrayList<>();
        for (ContactInfoModel serverContact : serverContacts) {
            for (ContactInfoModel localContact : localContacts) {
                if (serverContact.getHref().equals(localContact.getHref())) {
                    if (!serverContact.getETag().equals(localContact.getETag())) {
                        // A local contact is added once per matching server contact, so a repeated
                        // href in the server list adds it more than once. Example: server A with
                        // ETag 2 and local A with ETag 1 give [local A].
                        changedContacts.add(localContact);
                    }
                }
            }
        }
        return changedContacts;
    }

    /**
     * Returns the server contacts whose href is not found among the local ones.
     */
    public List<ContactInfoModel> scanNewServerContacts(List<ContactInfoModel> serverContacts, List<ContactInfoModel> localContacts) {
        List<ContactInfoModel> newServerContacts = new ArrayList<>();
        // Starts from a copy of every server contact and strikes out each one whose href shows up
        // locally. List.remove uses equals and removes one match per call. Example: server A, B, C
        // and local B give A, C. A null href on a server contact throws.
        newServerContacts.addAll(serverContacts);
        for (ContactInfoModel serverContact : serverContacts) {
            for (ContactInfoModel localContact : localContacts) {
                if (serverContact.getHref().equals(localContact.getHref())) {
                    newServerContacts.remove(serverContact);
                }
            }
        }
        return newServerContacts;
    }

    /**
     * Removal relies on ContactInfoModel.equals. The result is the local contacts not present
     * on the server, minus any that are still CREATED.
     */
    public List<ContactInfoModel> scanDeletedServerContacts(List<ContactInfoModel> serverContacts,
                                                            List<ContactInfoModel> localContacts) {
        List<ContactInfoModel> deletedServerContacts = new ArrayList<>();
        deletedServerContacts.addAll(localContacts);
        // Example: local A (SYNCED), B (CREATED) and C (SYNCED) against server A leave B and C
        // here, and the filter below keeps only C.
        deletedServerContacts.removeAll(serverContacts);
        // Filter out any contacts which has a CREATED sync status,
        // since those aren't on the server yet
        deletedServerContacts = filterOutNotCreatedContacts(deletedServerContacts);
        return deletedServerContacts;
    }

    /**
     * Keeps the contacts whose status is not CREATED, in their original order; an empty input
     * gives an empty list.
     */
    private List<ContactInfoModel> filterOutNotCreatedContacts(List<ContactInfoModel> contactModelList) {
        List<ContactInfoModel> filteredContacts = new ArrayList<>();
        for (ContactInfoModel contactInfoModel : contactModelList) {
            if (contactInfoModel.getSyncStatus() != SyncStatus.CREATED) {
                filteredContacts.add(contactInfoModel);
            }
        }
        return filteredContacts;
    }

    /**
     * Returns the first local contact whose email matches the server one ignoring case, or null
     * when none does. Each local contact's email must be non-null, while a null server email
     * simply matches nothing.
     */
    private ContactInfoModel findDuplicateContact(ContactInfoModel serverContact, List<ContactInfoModel> localContacts) {
        for (ContactInfoModel contactInfoModel : localContacts) {
            if (contactInfoModel.getEmail().equalsIgnoreCase(serverContact.getEmail())) {
                return contactInfoModel;
            }
        }
        return null;
    }
    /**
     * Loads the project's contacts from the local store on each call and searches them by email,
     * as above.
     */
    public ContactInfoModel findDuplicateContact(String projectHref, ContactInfoModel serverContact) {
        return findDuplicateContact(serverContact, getAllDBContactsByHref(projectHref));
    }
}
