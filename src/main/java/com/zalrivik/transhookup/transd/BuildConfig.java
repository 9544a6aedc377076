package com.zalrivik.transhookup.transd;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalrivik.transhookup.transd";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.0.0";
  public static final int VERSION_CODE = 15;
}
