/*
 * Declares local database writes for contacts, each keyed by the owning project's href.
 */
package com.dradalor.vive.core;

import com.dradalor.vive.core.models.pds.ContactInfoModel;

public interface IContactsInteractor {

    /**
     * Has no callback, so the caller receives no result or error report.
     */
    void addContactInDB(String projectHref, ContactInfoModel contact);

    void updateContactInDB(String projectHref, ContactInfoModel contact, InteractorCallback<ContactInfoModel> callback);

    void deleteContactFromDB(String projectHref, String contactHref, InteractorCallback<ContactInfoModel> callback);

}
