package com.dradalor.vive;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dradalor.vive";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 130;
  public static final String VERSION_NAME = "1.12.5";
  public static final String AKAMAI_ID = "YOUR_AKAMAI_ID";
  public static final String BASE_PDS_URL = "https://data.example";
  public static final String BASE_URI_AKAMAI = "auth.example";
  public static final String CORE_SERVICE_BASE_URL = "https://sso.example";
  public static final String EULA_VERSION = "2";
  public static final String LOGIN_BASE_URL = "https://auth.example";
  public static final String LOG_LEVEL = "info";
  public static final String MYLUTRON_CLIENT_ID = "YOUR_CLIENT_ID";
  public static final String MYLUTRON_CLIENT_SECRET = "YOUR_CLIENT_SECRET";
  public static final String PDS_API_KEY = "YOUR_PDS_API_KEY";
  public static final String REDIRECT_URI = "exampleauth://oauth";
  public static final String REDIRECT_URI_LOGOUT = "exampleauth://logoff";
  public static final String USERINFO_SERVICE_BASE_URL = "https://userinfo.example";
  public static final String VSF_API_KEY = "YOUR_VSF_API_KEY";
  public static final String VSF_SERVICE_BASE_URL = "https://support.example";
}
