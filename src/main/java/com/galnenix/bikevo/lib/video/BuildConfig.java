package com.galnenix.bikevo.lib.video;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galnenix.bikevo.lib.video";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";

// Fields from default config.
  public static final String URL = "http://www.videoapp.example/";
  public static final String PATTERN = "http://www\\.videoapp\\.example/";
}
