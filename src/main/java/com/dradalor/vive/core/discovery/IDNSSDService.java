/*
 * Declares DNS-SD discovery control: starting and stopping discovery, and adding or removing
 * listeners.
 */
package com.dradalor.vive.core.discovery;

public interface IDNSSDService {

    void startDiscovery();
    void stopDiscovery();
    void registerHandler(IDNSSDServiceListener callback);
    void unregisterHandler(IDNSSDServiceListener callback);

}
