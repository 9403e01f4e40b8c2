/*
 * Declares DNS-SD discovery callbacks: start and stop outcomes, with integer error codes on
 * failure, and hubs found or lost.
 */
package com.dradalor.vive.core.discovery;

import com.dradalor.vive.data.dnssd.HubDNSInfo;

public interface IDNSSDServiceListener {

    void onStartDiscoveryFailed(int errorCode);

    void onStopDiscoveryFailed(int errorCode);

    void onDiscoveryStarted();

    void onDiscoveryStopped();

    void onHubFound(HubDNSInfo hubDNSInfo);

    void onHubLost(HubDNSInfo hubDNSInfo);

}
