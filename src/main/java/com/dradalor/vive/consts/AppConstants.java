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

    private AppConstants() {
    }
}
