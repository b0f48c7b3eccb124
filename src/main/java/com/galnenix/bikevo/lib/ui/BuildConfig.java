package com.galnenix.bikevo.lib.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.galnenix.bikevo.lib.ui";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String CONF_BASE_URL = "https://www.pedalora.example";
  public static final String CONF_BASE_URL_HOST = "www.pedalora.example";
  public static final String CONF_BASE_URL_SCHEMA = "https";
}
