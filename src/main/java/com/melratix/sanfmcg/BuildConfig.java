package com.melratix.sanfmcg;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.melratix.sanfmcg";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 160;
    public static final String VERSION_NAME = "8.3.1";
}
