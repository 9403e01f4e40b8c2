/*
 * Declares hub reads, fetches and database writes, keyed by hub href and, where a project is
 * involved, project href.
 */
package com.dradalor.vive.core;

import com.dradalor.vive.core.models.pds.HubModel;

public interface IHubInteractor {

    /**
     * Returns the hub directly, not through a callback.
     */
    HubModel getHubFromDB(String hubHref);

    void fetchHubDefinition(String hubHref, InteractorCallback<HubModel> hubDefinitionCallback);

    /**
     * Has no callback, so the caller gets no result or failure report.
     */
    void fetchAndSaveHubDefinition(String hubHref);

    void addHubInDB(String projectHref, String hubHref, HubModel hubModel, InteractorCallback<HubModel> addHubCallback);

    void updateHubInDB(String hubHref, HubModel hubModel, InteractorCallback<HubModel> callback);

    void deleteHubFromDB(String projectHref, String hubHref, InteractorCallback<HubModel> callback);

}
