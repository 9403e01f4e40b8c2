/*
 * Local storage operations for hub records, keyed by href. getSnapshotHub is the only method
 * declared to throw the checked DBException, so callers must catch or declare it;
 * updateAssociatedChildHrefs returns nothing.
 */
package com.dradalor.vive.core.interfaces.hub;

import com.dradalor.vive.core.exception.DBException;
import com.dradalor.vive.core.models.pds.HubModel;

import java.util.List;

public interface IHubDBProvider {
    void delete(String href);

    HubModel update(String href, HubModel model);

    HubModel add(String href, HubModel model);

    List<HubModel> getProjectHubs(String projectHref);

    HubModel get(String href);

    HubModel getSnapshotHub(String href) throws DBException;

    void updateAssociatedChildHrefs(String href, HubModel model);
}
