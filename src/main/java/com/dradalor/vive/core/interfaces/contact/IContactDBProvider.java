/*
 * Local storage operations for contact records, keyed by href; add and update return a
 * ContactInfoModel, and getProjectContacts lists the contacts stored under one project href.
 */
package com.dradalor.vive.core.interfaces.contact;

import com.dradalor.vive.core.models.pds.ContactInfoModel;

import java.util.List;

public interface IContactDBProvider {
    void delete(String href);

    ContactInfoModel add(String projectHref, ContactInfoModel model);

    ContactInfoModel update(String href, ContactInfoModel model);

    List<ContactInfoModel> getProjectContacts(String projectHref);

    ContactInfoModel getByHref(String href);
}
