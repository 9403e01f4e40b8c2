package com.dradalor.vive.data.network.myDradalor.providers;

import com.dradalor.vive.data.network.BaseNetworkProvider;

/**
 * Common parent of the providers that talk to the account and user info services; it adds
 * nothing yet, so they share BaseNetworkProvider's sending, parsing and token handling.
 */
public abstract class MyDradalorBaseProvider extends BaseNetworkProvider {
}
