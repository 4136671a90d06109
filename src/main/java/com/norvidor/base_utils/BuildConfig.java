/**
 * Build configuration of the base_utils module: a release build (DEBUG off), its id and version.
 */
package com.norvidor.base_utils;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norvidor.base_utils";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4272;
  public static final String VERSION_NAME = "4.2.72";
}
