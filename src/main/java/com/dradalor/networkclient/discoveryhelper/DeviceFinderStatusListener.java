package com.dradalor.networkclient.discoveryhelper;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * This listener interface is used to pass data back to the callers
 *
 * @param <T> type of the discovered item
 */
public interface DeviceFinderStatusListener<T> {
    /**
     * macAddress identifies the discovered item and is the key under which it appears in the results
     * map.
     */
    void onDiscovery(@NonNull String macAddress, @NonNull T discoveryInfo);

    void onDiscoveryConcluded(@NonNull DiscoverySummaryEnum status, @NonNull Map<String, T> results);
}
