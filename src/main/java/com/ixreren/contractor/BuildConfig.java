package com.ixreren.contractor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ixreren.contractor";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ness";
    public static final int VERSION_CODE = 11;
    public static final String VERSION_NAME = "1.2.0";
    public static final boolean LOG_DEBUG = true;
}
