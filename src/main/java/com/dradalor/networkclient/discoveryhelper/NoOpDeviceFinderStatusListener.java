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
     * @param serial   key of the discovered item
     * @param resource the discovered item
     */
    @Override
    public void onDiscovery(String serial, T resource) {
        //do nothing
    }

    /**
     * Called when discovery has finished
     * @param ace_search_status {@link DiscoverySummaryEnum}
     * @param discoveredDevices map of the discovered devices
     */
    @Override
    public void onDiscoveryConcluded(@NonNull DiscoverySummaryEnum ace_search_status, Map<String, T> discoveredDevices) {
        //do nothing
    }
}
