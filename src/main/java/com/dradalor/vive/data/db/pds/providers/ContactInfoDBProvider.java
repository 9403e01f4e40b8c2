/*
 * Reads and writes contact rows in greenDAO and links each contact to a project found by its href.
 * Contacts are matched by href throughout. After writing, add and update clear the session cache
 * and read the row back, so the returned model shows what was stored rather than the caller's
 * object. Failures are logged and return null instead of throwing. Contacts that HubDBProvider
 * stores against a hub get a null project id, so getProjectContacts does not return them.
 */
package com.dradalor.vive.data.db.pds.providers;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.interfaces.contact.IContactDBProvider;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.data.db.dao.ContactInfoEntity;
import com.dradalor.vive.data.db.dao.ContactInfoEntityDao;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.data.db.dao.ProjectEntity;
import com.dradalor.vive.data.db.dao.ProjectEntityDao;
import com.dradalor.vive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.DaoException;

public class ContactInfoDBProvider implements IContactDBProvider {

    private static final String TAG = ContactInfoDBProvider.class.getSimpleName();

    private DaoSession mDaoSession;

    @Inject
    public ContactInfoDBProvider(DaoSession daoSession) {
        this.mDaoSession = daoSession;
    }

    @Override
    public List<ContactInfoModel> getProjectContacts(String projectHref) {
        List<ContactInfoModel> contactInfoModels = new ArrayList<>();
        // An unknown href gives no project, so the list stays empty.
        ProjectEntity projectEntity = getProjectEntity(projectHref);
        if (projectEntity == null) {
            return contactInfoModels;
        }

        List<ContactInfoEntity> contactInfoEntities = mDaoSession.getContactInfoEntityDao().queryBuilder()
                .where(ContactInfoEntityDao.Properties.ProjectId.eq(projectEntity.getId())).list();
        if (contactInfoEntities != null && contactInfoEntities.size() > 0) {
            for (ContactInfoEntity entity : contactInfoEntities) {
                contactInfoModels.add(entity.toModel());
            }
        }

        return contactInfoModels;
    }

    @Override
    public ContactInfoModel getByHref(String href) {
        try {
            // uniqueOrThrow raises DaoException both when no row matches and when several rows
            // share the href; either way the result is a logged null.
            return mDaoSession.getContactInfoEntityDao().queryBuilder().where(ContactInfoEntityDao.Properties.Href.eq(href)).uniqueOrThrow().toModel();
        } catch (DaoException e) {
            ViveLog.e("Contact get model : ", e.toString());
            return null;
        }
    }

    @Override
    public ContactInfoModel add(String projectHref, ContactInfoModel contactInfo) {
        // A known href makes add idempotent: the stored contact is returned as it is, and the new
        // data is ignored.
        if(contactInfo.getHref() != null) {
            // Check for existing contact with same href
            ContactInfoEntity existingContactEntity = mDaoSession.getContactInfoEntityDao().queryBuilder()
                    .where(ContactInfoEntityDao.Properties.Href.eq(contactInfo.getHref())).unique();
            if(existingContactEntity != null) {
                ViveLog.i(TAG, "Contact already exists: " + existingContactEntity.getFirstName());
                return existingContactEntity.toModel();
            }
        }

        ProjectEntity projectEntity = getProjectEntity(projectHref);
        if (projectEntity == null) {
            ViveLog.e(TAG, "Project not found for contact");
            return null;
        }
        // The href is generated only after the project check passes, so a failed add leaves the
        // caller's model untouched. The generated href is written back into that model.
        if (contactInfo.getHref() == null) {
            contactInfo.setHref(Utils.generateHref());
        }
        // The contact is linked to the project only, with a null hub id. clear() drops the
        // session's cached entities, so load() reads the newly inserted row from the database.
        Long contactId = mDaoSession.getContactInfoEntityDao().insert(new ContactInfoEntity(null, projectEntity.getId(), null, contactInfo));
        mDaoSession.clear();
        return mDaoSession.getContactInfoEntityDao().load(contactId).toModel();
    }

    @Override
    public ContactInfoModel update(String contactHref, ContactInfoModel contactInfo) {
        ContactInfoEntity entity = mDaoSession.getContactInfoEntityDao().queryBuilder()
                .where(ContactInfoEntityDao.Properties.Href.eq(contactHref)).unique();
        // Project and hub links are kept from the stored row; an unknown href returns null.
        if (entity == null) {
            ViveLog.e(TAG, "Contact not found for update");
            return null;
        }
        mDaoSession.getContactInfoEntityDao().update(new ContactInfoEntity(entity.getId(), entity.getProjectId(), entity.getHubId(), contactInfo));
        mDaoSession.clear();
        // The reload uses the model's href, not contactHref, so a changed href leads to the
        // rewritten row. If no row matches, getByHref logs and returns null.
        return getByHref(contactInfo.getHref());
    }

    @Override
    public void delete(String contactHref) {
        ContactInfoEntity existingContact = mDaoSession.getContactInfoEntityDao().queryBuilder()
                .where(ContactInfoEntityDao.Properties.Href.eq(contactHref)).unique();
        if(existingContact != null) {
            mDaoSession.getContactInfoEntityDao().delete(existingContact);
            // Clearing the session stops later loads from handing back the cached entity of the
            // deleted row.
            mDaoSession.clear();
        }
    }

    /**
     * Returns null for an unknown href and throws DaoException if several projects share it.
     */
    private ProjectEntity getProjectEntity(String projectHref) {
        return mDaoSession.getProjectEntityDao().queryBuilder()
                .where(ProjectEntityDao.Properties.Href.eq(projectHref)).unique();
    }
}
