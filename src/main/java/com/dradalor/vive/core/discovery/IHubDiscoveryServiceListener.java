package com.dradalor.vive.core.discovery;

import com.dradalor.vive.data.dnssd.HubDNSInfo;

import java.util.List;

public interface IHubDiscoveryServiceListener {

    /**
     * Each update carries both the full list of discovered hubs and its compatible subset together.
     */
    void onUpdate(List<HubDNSInfo> allHubs, List<HubDNSInfo> compatibleHubs);
}
