package com.galmenix.android.sdk.lego;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.galmenix.android.sdk.lego";
  @Deprecated
  public static final String APPLICATION_ID = "com.galmenix.android.sdk.lego";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 27650025;
  public static final String VERSION_NAME = "3.5.0.07281745";
  // Fields from default config.
  public static final String SDK_VERSION = "3.5.0";
  public static final boolean PRINT_LOG = false;
  public static final boolean TV_MODEL = false;
  public static final boolean SOUND_MODEL = false;
}
