/*
 * Declares listener registration for hub discovery updates: plain register, a sticky variant, and
 * unregister.
 */
package com.dradalor.vive.core.discovery;

public interface IHubDiscoveryService {

    void register(final IHubDiscoveryServiceListener discoveryServiceHandler);

    void registerSticky(final IHubDiscoveryServiceListener discoveryServiceHandler);

    void unregister(final IHubDiscoveryServiceListener discoveryServiceHandler);
}
