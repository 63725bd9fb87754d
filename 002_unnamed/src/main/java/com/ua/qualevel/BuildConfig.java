package com.ua.qualevel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.ua.qualevel";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "dev";
}
