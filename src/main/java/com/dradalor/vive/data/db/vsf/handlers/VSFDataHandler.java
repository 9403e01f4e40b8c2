/*
 * Writes and removes a project's hand-off details and invitations, together with the reply-to,
 * installer and contact rows that hang off them, and stores hand-off status rows. Adding works
 * parent-first where IDs are needed: reply-to and installer rows are inserted before the hand-off
 * detail that refers to them, and contacts after the detail or invitation whose row ID they carry.
 * Deleting goes the other way, removing dependent rows before the hand-off detail or invitation
 * itself. Contacts share one table for both parents, with one of the two parent IDs set and the
 * other null.
 */
package com.dradalor.vive.data.db.vsf.handlers;

import com.dradalor.vive.core.models.pds.HandoffStatusModel;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.InvitationModel;
import com.dradalor.vive.core.models.vsf.ReplyToModel;
import com.dradalor.vive.data.db.dao.ContactEntity;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.data.db.dao.HandOffDetailEntity;
import com.dradalor.vive.data.db.dao.HandoffStatusEntity;
import com.dradalor.vive.data.db.dao.InstallerEntity;
import com.dradalor.vive.data.db.dao.InvitationEntity;
import com.dradalor.vive.data.db.dao.ProjectEntity;
import com.dradalor.vive.data.db.dao.ProjectEntityDao;
import com.dradalor.vive.data.db.dao.ReplyToEntity;

import java.util.List;

import javax.inject.Inject;

public class VSFDataHandler {

    private DaoSession mDaoSession;

    @Inject
    public VSFDataHandler(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    /**
     * Clears the session's cached entities, then inserts one hand-off detail with its linked rows
     * per model.
     */
    public void addHandOffList(Long projectId, List<HandOffDetailModel> handOffDetailModelList) {
        mDaoSession.clear();

        for (HandOffDetailModel item : handOffDetailModelList) {
            addHandOffDetail(projectId, item);
        }
    }

    public void addInvitationList(Long projectId, List<InvitationModel> invitationModelList) {
        mDaoSession.clear();

        for (InvitationModel item : invitationModelList) {
            addInvitationDetail(projectId, item);
        }
    }

    /**
     * Does nothing when no project has this ID. Otherwise it removes every hand-off detail in the
     * project's list together with its reply-to, installer and contact rows, without clearing the
     * session.
     */
    public void deleteHandOffList(Long projectId) {
        ProjectEntity projectEntity = mDaoSession.getProjectEntityDao().queryBuilder()
                .where(ProjectEntityDao.Properties.Id.eq(projectId)).unique();

        if (projectEntity != null) {
            if (projectEntity.getHandOffDetailEntityList() != null) {
                for (HandOffDetailEntity handOffDetailEntity : projectEntity.getHandOffDetailEntityList()) {
                    deleteHandOffDetail(handOffDetailEntity);
                }
            }
        }
    }

    public void deleteInvitationList(Long projectId) {
        ProjectEntity projectEntity = mDaoSession.getProjectEntityDao().queryBuilder()
                .where(ProjectEntityDao.Properties.Id.eq(projectId)).unique();

        if (projectEntity != null) {
            if (projectEntity.getInvitationEntityList() != null) {
                for (InvitationEntity invitationEntity : projectEntity.getInvitationEntityList()) {
                    deleteInvitationDetail(invitationEntity);
                }
            }
        }
    }

    private void addHandOffDetail(Long projectId, HandOffDetailModel handOffDetailModel) {

        Long replyToId = null;
        ReplyToModel replyToModel = handOffDetailModel.getReplyTo();
        if (replyToModel != null) {
            ReplyToEntity replyToEntity = new ReplyToEntity(null, replyToModel);
            // The row ID from insert becomes the reply-to foreign key of the hand-off detail
            // below; it stays null when the model has no reply-to, and the installer ID is handled
            // the same way.
            replyToId = mDaoSession.getReplyToEntityDao().insert(replyToEntity);
        }

        Long installerId = null;
        ContactModel installerModel = handOffDetailModel.getInstaller();
        if (installerModel != null) {
            InstallerEntity installerEntity = new InstallerEntity(null, installerModel);
            installerId = mDaoSession.getInstallerEntityDao().insert(installerEntity);
        }

        // The detail row is inserted after the reply-to and installer rows so both IDs are known,
        // and its own row ID then links the contacts.
        HandOffDetailEntity handOffDetailEntity = new HandOffDetailEntity(null, projectId, replyToId, installerId, handOffDetailModel);
        Long handOffDetailId = mDaoSession.getHandOffDetailEntityDao().insert(handOffDetailEntity);

        List<ContactModel> userModelList = handOffDetailModel.getUsers();
        if (userModelList != null && userModelList.size() != 0) {
            // Contacts of a hand-off detail get a null invitation ID; an empty or null user list
            // inserts none.
            addContacts(handOffDetailId,  null, userModelList);
        }
    }

    private void addInvitationDetail(Long projectId, InvitationModel invitationModel) {
        InvitationEntity invitationEntity = new InvitationEntity(null, projectId, invitationModel);
        Long invitationId = mDaoSession.getInvitationEntityDao().insert(invitationEntity);

        List<ContactModel> userModelList = invitationModel.getUsers();
        if (userModelList != null && userModelList.size() != 0) {
            // Here the hand-off detail ID is null and the invitation ID is set.
            addContacts(null, invitationId, userModelList);
        }
    }

    private void deleteHandOffDetail(HandOffDetailEntity handOffDetailEntity) {
        // Reply-to, installer and contacts are deleted before the detail row that refers to them.
        if (handOffDetailEntity.getReplyTo() != null) {
            mDaoSession.getReplyToEntityDao().delete(handOffDetailEntity.getReplyTo());
        }
        if (handOffDetailEntity.getInstaller() != null) {
            mDaoSession.getInstallerEntityDao().delete(handOffDetailEntity.getInstaller());
        }
        if (handOffDetailEntity.getUsers() != null) {
            for (ContactEntity contactEntity : handOffDetailEntity.getUsers()) {
                mDaoSession.getContactEntityDao().delete(contactEntity);
            }
        }
        mDaoSession.getHandOffDetailEntityDao().delete(handOffDetailEntity);
    }

    private void deleteInvitationDetail(InvitationEntity invitationEntity) {
        if (invitationEntity.getUsers() != null) {
            for (ContactEntity contactEntity : invitationEntity.getUsers()) {
                mDaoSession.getContactEntityDao().delete(contactEntity);
            }
        }
        mDaoSession.getInvitationEntityDao().delete(invitationEntity);
    }

    private void addContacts(Long handOffDetailId, Long invitationId, List<ContactModel> contactModelList) {
        for (ContactModel item : contactModelList) {
            addContact(handOffDetailId, invitationId, item);
        }
    }

    private void addContact(Long handOffDetailId, Long invitationId, ContactModel userModel) {
        // Exactly one of handOffDetailId and invitationId is non-null for every call made from
        // this class.
        ContactEntity contactEntity = new ContactEntity(null, handOffDetailId, invitationId, userModel);
        mDaoSession.getContactEntityDao().insert(contactEntity);
    }

    /**
     * Returns the new row ID, which updateHandoffStatus needs in order to overwrite the same row
     * later.
     */
    public Long addHandoffStatus(HandoffStatusModel handoffStatusModel) {
        HandoffStatusEntity handoffStatusEntity = new HandoffStatusEntity(null, handoffStatusModel);
        return mDaoSession.getHandoffStatusEntityDao().insert(handoffStatusEntity);
    }

    public void updateHandoffStatus(Long handoffStatusId, HandoffStatusModel handoffStatusModel) {
        // Builds a fresh entity with the given ID, so update overwrites that row with every field
        // of the model.
        mDaoSession.getHandoffStatusEntityDao().update(new HandoffStatusEntity(handoffStatusId, handoffStatusModel));
    }
}
