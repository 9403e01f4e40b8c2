/*
 * Holds date patterns for reading input timestamps and formatting output dates, plus an enum
 * naming screens.
 */
package com.dradalor.vive.consts;

public class ViewConsts {

    /**
     * Milliseconds follow the seconds after a colon, e.g. 03/07/2021 4:05:09:123.
     */
    public static final String INPUT_DATE_FORMAT = "MM/dd/yyyy h:mm:ss:SSS";
    public static final String OUTPUT_DATE_FORMAT = "MMM d, yyyy";
    public static final String HUB_MODIFIED_AT_DATE_FORMAT = "MMM d, yyyy hh:mm a";

    public enum ActivityList {
        ACTIVITY_LIST_START,
        ACTIVITY_MY_PROJECTS,
        ACTIVITY_PROJECT_DESCRIPTION;
    }
}
