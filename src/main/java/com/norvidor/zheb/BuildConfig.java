package com.norvidor.zheb;

/**
 * Build configuration of the app: a release build (DEBUG off), its id and version, and the
 * customer-service group.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norvidor.zheb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4272;
  public static final String VERSION_NAME = "4.2.72";
  // Fields from default config.
  /** Customer-service group the chat is routed to; 0 leaves the routing to the service. */
  public static final String qiyu_groupId = "0";
}
