/*
 * Keeps one shared, insertion-ordered map of pending attributes. addAttributeValues fills it,
 * tagEventWithOptions logs the event name with the map's current contents and then empties it, and
 * tagScreenFlow logs a name without touching the map. All three methods lock the class.
 */
package com.dradalor.analyticslib;

import com.dradalor.logginglib.LutLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tags screens and events for usage analytics. Attributes gather until the next tagged event,
 * which records them with it and starts a fresh set, so one screen's attributes never leak
 * into the next event. The records go to the log, the one sink this app has.
 */
public final class DradalorAnalytics {

    private static final String LOGGER_TAG = "DradalorAnalytics";
    /**
     * Shared by every caller across threads; it is touched only inside the class-locked methods.
     */
    private static final Map<String, String> sAttributes = new LinkedHashMap<>();

    private DradalorAnalytics() {
        // Static helpers only
    }

    /** Adds (or replaces) an attribute that goes with the next tagged event. */
    public static synchronized void addAttributeValues(String key, String value) {
        sAttributes.put(key, value);
    }

    /** Records the event with the attributes gathered since the last one. */
    public static synchronized void tagEventWithOptions(String eventName) {
        LutLog.i(LOGGER_TAG, "Event: " + eventName + " " + sAttributes);
        // Clearing under the same lock as the log call means an attribute put by another thread in
        // between cannot be lost; it lands in the next event instead.
        sAttributes.clear();
    }

    /** Records that a screen of the named flow was shown. */
    public static synchronized void tagScreenFlow(String screenName) {
        LutLog.i(LOGGER_TAG, "Screen: " + screenName);
    }
}
