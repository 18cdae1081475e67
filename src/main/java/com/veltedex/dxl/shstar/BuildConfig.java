package com.veltedex.dxl.shstar;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.veltedex.dxl.shstar";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_Aep";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "1.2.2";
  public static final String wxAppId = "YOUR_WX_APP_ID";
  public static final String qqAppId = "YOUR_QQ_APP_ID";
  public static final String qqAppKey = "YOUR_QQ_APP_KEY";
  public static final String pet = "prod";
}
