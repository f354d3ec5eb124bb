package com.pritarel.smarthome.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID =  "com.pritarel.smarthome.core" ;
  public static final String BUILD_TYPE =  "release" ;
}
