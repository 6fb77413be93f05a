package com.valsavex.zgr.kitapbul;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.valsavex.zgr.kampanyam";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.3";
  // Fields from default config.
  public static final int VERSION_CODE = 63;
}
