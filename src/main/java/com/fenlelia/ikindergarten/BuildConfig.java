package com.fenlelia.ikindergarten;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenlelia.ikindergarten";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pku";
  public static final int VERSION_CODE = 163;
  public static final String VERSION_NAME = "1.6.3";
}
