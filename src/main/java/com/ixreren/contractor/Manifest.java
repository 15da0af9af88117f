package com.ixreren.contractor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * The permission name starts with the same package as BuildConfig.APPLICATION_ID, so changing
     * one without the other makes them disagree.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.ixreren.contractor.permission.JPUSH_MESSAGE";
    }
}
