/*
 * Shared result codes and Intent or Bundle keys; the reverse-geocoding service and the provider's
 * result receiver must use the same key for each result code.
 */
package com.dradalor.vive.data.gps;

public class GPSConsts {

    public static final String PACKAGE_NAME = "com.dradalor.vive";
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    public static final String SUCCESS_DATA_KEY = PACKAGE_NAME + ".SUCCESS_DATA_KEY";
    public static final String FAILURE_DATA_KEY = PACKAGE_NAME + ".FAILURE_DATA_KEY";
}
