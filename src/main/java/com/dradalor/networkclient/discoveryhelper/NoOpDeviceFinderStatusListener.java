package com.dradalor.networkclient.discoveryhelper;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Override to do nothing on any of the discovery events
 *
 * @param <T> type of the discovered item
 */
public class NoOpDeviceFinderStatusListener<T> implements DeviceFinderStatusListener<T> {

    /**
     * Discovery event
     * @param macAddress    key of the discovered item
     * @param discoveryInfo the discovered item
     */
    @Override
    public void onDiscovery(String macAddress, T discoveryInfo) {
        //do nothing
    }

    /**
     * Called when discovery has finished
     * @param discoverySummary {@link DiscoverySummaryEnum}
     * @param discoveredDevices map of the discovered devices
     */
    @Override
    public void onDiscoveryConcluded(@NonNull DiscoverySummaryEnum discoverySummary, Map<String, T> discoveredDevices) {
        //do nothing
    }
}
