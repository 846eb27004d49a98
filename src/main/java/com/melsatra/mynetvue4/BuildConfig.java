package com.melsatra.mynetvue4;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selnofen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "selnofen";
  public static final int VERSION_CODE = 83950;
  public static final String VERSION_NAME = "5.19.0";
}
