package com.solrinix.genesisdashboard;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solrinix.genesisdashboard";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 33051;
  public static final String VERSION_NAME = "3.30.51";
}
