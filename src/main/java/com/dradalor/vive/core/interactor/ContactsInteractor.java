/*
 * Applies local contact edits to the contact database and keeps the owning project in step. Each
 * change sets a sync status on the contact, marks the parent project as having updated children,
 * and raises a project update event that reads the project again, so listeners get the stored
 * state. Adding and soft-deleting also post SyncTriggerEvent to request a sync. On delete,
 * contacts created locally and never synced are removed outright, while synced ones are kept with
 * DELETED status so the removal itself can be synced.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IContactsInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.events.SyncTriggerEvent;
import com.dradalor.vive.core.interfaces.contact.IContactDBProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ContactsInteractor extends BaseInteractor implements IContactsInteractor {

    private final static String TAG = ContactsInteractor.class.getSimpleName();

    private Context mContext;
    private IContactDBProvider mContactDBProvider;

    @Inject
    public ContactsInteractor(@ApplicationContext Context context,
                              IContactDBProvider contactDBProvider) {
        this.mContext = context;
        this.mContactDBProvider = contactDBProvider;
    }

    @Override
    public void addContactInDB(String projectHref, ContactInfoModel contactInfoModel) {
        ViveLog.i(TAG, "Executing ContactsInteractor:addContactInDB");

        try {
            // New contacts start as CREATED, marking them as not yet synced.
            contactInfoModel.setSyncStatus(SyncStatus.CREATED);
            // The list href is derived from the project; for example, project "/projects/7" gives
            // "/projects/7/contact".
            contactInfoModel.setContactInfoListhref(projectHref + "/contact");
            mContactDBProvider.add(projectHref, contactInfoModel);

            // The flag is set before the update event because that event reads the project back
            // from the database and so carries the flag.
            setProjectChildUpdatedFlag(projectHref);

            raiseProjectUpdateEvent(projectHref);
            EventBus.getDefault().post(new SyncTriggerEvent());
        } catch (Exception ex) {
            // Failures are only logged. This method has no callback, so the caller is not told
            // that the add failed.
            ViveLog.e(TAG, "Add contact exception " + ex.getMessage());
        }
    }

    @Override
    public void updateContactInDB(String projectHref, ContactInfoModel contactInfoModel, InteractorCallback<ContactInfoModel> contactInfoCallback) {
        ViveLog.i(TAG, "Executing ContactsInteractor:updateContactInDB");

        try {
            // A contact still CREATED keeps that status, so an edit before its first sync still
            // counts as a creation. Any other status becomes UPDATED.
            if (contactInfoModel.getSyncStatus() != SyncStatus.CREATED) {
                contactInfoModel.setSyncStatus(SyncStatus.UPDATED);
            }

            ContactInfoModel updatedContactInfoModel = mContactDBProvider.update(contactInfoModel.getHref(), contactInfoModel);

            setProjectChildUpdatedFlag(projectHref);

            raiseProjectUpdateEvent(projectHref);
            contactInfoCallback.onSuccess(updatedContactInfoModel);
        } catch (Exception ex) {
            String errorMessage = "Update contact exception " + ex.getMessage();
            ViveLog.e(TAG, errorMessage);
            // On any exception only the error callback runs, with the exception message after a
            // fixed prefix.
            contactInfoCallback.onError(new ErrorModel(errorMessage));
        }
    }


    @Override
    public void deleteContactFromDB(String projectHref, String contactInfoModelHref, InteractorCallback<ContactInfoModel> contactInfoCallback) {
        ViveLog.i(TAG, "Executing ContactsInteractor:deleteContactFromDB");
        try {
            ContactInfoModel contactInfoModel = mContactDBProvider.getByHref(contactInfoModelHref);
            // A never-synced contact is deleted outright. Here the project is not flagged and no
            // sync is triggered, since nothing exists to remove remotely.
            if(contactInfoModel.getSyncStatus() == SyncStatus.CREATED) {
                mContactDBProvider.delete(contactInfoModel.getHref());
                raiseProjectUpdateEvent(projectHref);
                // The callback receives the model as it was read before deletion.
                contactInfoCallback.onSuccess(contactInfoModel);
            } else {
                // Soft delete: the record stays with DELETED status for syncing, and
                // processProjectData hides it from event listeners.
                contactInfoModel.setSyncStatus(SyncStatus.DELETED);
                ContactInfoModel updatedcontactInfoModel = mContactDBProvider.update(contactInfoModel.getHref(), contactInfoModel);

                setProjectChildUpdatedFlag(projectHref);

                raiseProjectUpdateEvent(projectHref);
                EventBus.getDefault().post(new SyncTriggerEvent());
                contactInfoCallback.onSuccess(updatedcontactInfoModel);

            }
        } catch (Exception ex) {
            String errorMessage = "Delete contact exception " + ex.getMessage();
            ViveLog.e(TAG, errorMessage);
            contactInfoCallback.onError(new ErrorModel(errorMessage));
        }
    }
}
