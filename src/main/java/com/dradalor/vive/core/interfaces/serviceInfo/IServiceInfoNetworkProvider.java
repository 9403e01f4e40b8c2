/*
 * Declares a single asynchronous fetch of a ServiceInfoModel; the caller supplies no input, only
 * the callback that receives the result or an ErrorModel.
 */
package com.dradalor.vive.core.interfaces.serviceInfo;

import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ServiceInfoModel;

public interface IServiceInfoNetworkProvider {
    void get(final INetworkProviderCallback<ServiceInfoModel, ErrorModel> callback);
}
