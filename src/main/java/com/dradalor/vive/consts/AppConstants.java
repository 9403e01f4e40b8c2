/*
 * Holds two values fixed at class load: a 24-hour badge window in milliseconds and a hub address
 * read from a system property with a built-in default. The property is read once, so it must be
 * set before the class is first used.
 */
package com.dradalor.vive.consts;

import java.util.concurrent.TimeUnit;

/**
 * App-wide constants that belong to no single screen.
 */
public final class AppConstants {

    /**
     * How long (ms) after its creation on this device a project keeps its "new" badge.
     */
    public static final long NEW_ICON_THRESHHOLD = TimeUnit.HOURS.toMillis(24);

    /**
     * The hub's own address on the Wi-Fi network it opens for setup. Runs away from a hub's
     * network point it at a stand-in through the system property vive.hub.address.
     */
    public static final String HUB_WIFI_ADDRESS = System.getProperty("vive.hub.address", "192.168.3.1");

    private AppConstants() {
    }
}
