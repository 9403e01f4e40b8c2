/*
 * Asynchronous hub operations that report through an INetworkProviderCallback with ErrorModel as
 * the error type. The two getAll overloads deliver a list of HubModel, and every other method
 * delivers a single HubModel. update marks its model as @NonNull, while no other parameter carries
 * a nullness annotation. update and delete take both a parent href and the hub's own href.
 */
package com.dradalor.vive.core.interfaces.hub;

import androidx.annotation.NonNull;

import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.HubModel;

import java.util.List;

public interface IHubNetworkProvider {
    void add(String href, HubModel model,
             INetworkProviderCallback<HubModel, ErrorModel> callback);

    void update(String href,
                String hubHref,
                @NonNull HubModel model,
                INetworkProviderCallback<HubModel, ErrorModel> callback);

    void get(String href,
             INetworkProviderCallback<HubModel, ErrorModel> callback);

    void delete(String href,
                String hubHref,
                INetworkProviderCallback<HubModel, ErrorModel> callback);

    void getAll(String href,
                INetworkProviderCallback<List<HubModel>, ErrorModel> callback);

    /**
     * Overload of getAll that takes a client data href plus the relationName and
     * ControlStationHubHrefs strings, instead of a single href.
     */
    void getAll(String clientDataHref,
                String relationName,
                String ControlStationHubHrefs,
                INetworkProviderCallback<List<HubModel>, ErrorModel> callback);

}
