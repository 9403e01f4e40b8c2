/*
 * Asynchronous contact operations: every method returns void and reports through an
 * INetworkProviderCallback that uses ErrorModel for errors. getAll delivers a list of
 * ContactInfoModel, and every other method delivers a single one. update and delete take both a
 * parent href and the contact's own href.
 */
package com.dradalor.vive.core.interfaces.contact;

import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ContactInfoModel;

import java.util.List;

public interface IContactNetworkProvider {
    void add(String href, ContactInfoModel model,
             INetworkProviderCallback<ContactInfoModel, ErrorModel> callback);

    void update(String href,
                String contactHref,
                ContactInfoModel model,
                INetworkProviderCallback<ContactInfoModel, ErrorModel> callback);

    void get(String href,
             INetworkProviderCallback<ContactInfoModel, ErrorModel> callback);

    void delete(String href,
                String contactHref,
                INetworkProviderCallback<ContactInfoModel, ErrorModel> callback);

    void getAll(String href,
                INetworkProviderCallback<List<ContactInfoModel>, ErrorModel> callback);
}
