package com.valvira.ryjy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valvira.ryjy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "NORMAL";
  public static final int VERSION_CODE = 503;
  public static final String VERSION_NAME = "V1.1.0";
}
