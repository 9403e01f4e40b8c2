/*
 * Extends BaseNetworkProvider without adding any behaviour beyond a private log tag.
 */
package com.dradalor.vive.data.network.vive.providers;

import com.dradalor.vive.data.network.BaseNetworkProvider;

public class BaseViveNetworkProvider extends BaseNetworkProvider
{
   private static final String TAG = BaseViveNetworkProvider.class.getSimpleName();
}
