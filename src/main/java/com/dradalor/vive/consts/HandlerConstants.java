/*
 * String keys for a download's URL, file name and byte data, plus a flag to skip display.
 */
package com.dradalor.vive.consts;

public class HandlerConstants {
    public static final String DOWNLOAD_URL = "url";
    public static final String FILE_NAME = "name";
    public static final String BYTE_DATA = "data";

    public static final String SKIP_DISPLAY = "skipDisplay";
}
