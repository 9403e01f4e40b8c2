package com.dradalor.vive.core.discovery;

import com.dradalor.vive.data.dnssd.HubDNSInfo;

import java.util.List;

public interface IHubDiscoveryServiceListener {

    /**
     * Each update carries both the hubs found and the hubs lost together.
     */
    void onUpdate(List<HubDNSInfo> listOfHubFound, List<HubDNSInfo> listOfHubLost);
}
