package com.dradalor.networkclient.discoveryhelper.bridgefinder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;

import com.dradalor.networkclient.discoveryhelper.DiscoveryInfo;
import com.dradalor.sharedutils.CommonUtils;

/**
 * Static class for the creation of device finders (which use JmDNS)
 */

public class DeviceFinderFactory {

    /**
     * When set, every makeFinder call returns this same instance and ignores its arguments.
     */
    private static IDeviceFinder<DiscoveryInfo> sInjectedTestFinder = null;

    private DeviceFinderFactory() {
        /* no-op */
    }

    /**
     * Constructs a time limited device finder using the default discovery timeout.
     *
     * @param context     - context
     * @param finderTypes - types of devices to find
     * @return device finder
     */
    public static IDeviceFinder<DiscoveryInfo> makeFinder(Context context, @NonNull @Size(min = 1) DeviceFinderTypeEnum... finderTypes) {
        return makeFinder(context, DEFAULT_DISCOVERY_TIMEOUT_MILLIS, finderTypes);
    }

    /**
     * Constructs a device finder with an upper timeout limit and no extension timeout.
     *
     * @param context       - context
     * @param limitedMillis - upper time limit of discovery, given in millis
     * @param finderTypes   - types of devices to find
     * @return device finder
     */
    public static IDeviceFinder<DiscoveryInfo> makeFinder(Context context, long limitedMillis, @NonNull @Size(min = 1) DeviceFinderTypeEnum... finderTypes) {
        // Extension time 0 turns off the per-device extension, so discovery ends only at the fixed
        // limit or on an explicit stop.
        return makeFinder(context,
                discoverInfo -> new Pair<>(limitedMillis, 0l), finderTypes);
    }

    /**
     * Constructs the appropriate device finder for the given set of device types, or returns the injected test finder
     * if one was set.
     *
     * @param context        - context
     * @param timeoutDecider - decides the upper limit and extension timeouts for a given device
     * @param finderTypes    - types of devices to find
     * @return device finder
     */
    public static IDeviceFinder<DiscoveryInfo> makeFinder(Context context, ITimeoutDecider<DiscoveryInfo> timeoutDecider,
                                                          @NonNull @Size(min = 1) DeviceFinderTypeEnum... finderTypes) {
        // A test finder is returned without BridgeFinder's argument check, so empty types are not
        // rejected in that case.
        if (sInjectedTestFinder != null) {
            return sInjectedTestFinder;
        }
        // Throws InvalidParameterException for null or empty types before any wrapping.
        IDeviceFinder<DiscoveryInfo> bridgeFinder = new BridgeFinder(context, finderTypes);

        // Chain is BridgeFinder, then the time limit, then optionally the demo decorator; each
        // wrapper takes over the listener of the one below.
        IDeviceFinder<DiscoveryInfo> timeLimitedFinder = new TimeLimitedDeviceFinder<>(bridgeFinder, timeoutDecider);

        // The demo decorator is used only when CASETA_DEMO is the sole type; mixed with other
        // types it is ignored here.
        if (!CommonUtils.isNullOrEmpty(finderTypes)
                && finderTypes.length == 1 && finderTypes[0] == DeviceFinderTypeEnum.CASETA_DEMO) {
            return new DemoBridgeFinder(timeLimitedFinder);
        } else {
            return timeLimitedFinder;
        }
    }

    /**
     * When set, calls to {@see makeFinder} return this {@see IDeviceFinder<DiscoveryInfo>}
     *
     * @param deviceFinder of bridge variety for testing.
     */
    @VisibleForTesting
    public static void setFinder(IDeviceFinder<DiscoveryInfo> deviceFinder) {
        // Pass null to go back to building real finders.
        sInjectedTestFinder = deviceFinder;
    }

    // default values ----------------------------------------------------------

    private static final long DEFAULT_DISCOVERY_TIMEOUT_MILLIS = 10000;
}
