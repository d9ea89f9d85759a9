package com.melsatra.pro;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.melsatra.pro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Pro_official";
  public static final int VERSION_CODE = 125;
  public static final String VERSION_NAME = "3.0.0";
  public static final boolean LOG_DEBUG = false;
}
