/*
 * Declares two asynchronous snapshot calls, a fetch by href and an add of a model, each answering
 * with a SnapshotModel or an ErrorModel.
 */
package com.dradalor.vive.core.interfaces.snapshot;

import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;

public interface ISnapshotNetworkProvider {
    void get(String snapshotHref, final INetworkProviderCallback<SnapshotModel, ErrorModel> callback);
    void add(SnapshotModel snapshotModel, final INetworkProviderCallback<SnapshotModel, ErrorModel> callback);
}
