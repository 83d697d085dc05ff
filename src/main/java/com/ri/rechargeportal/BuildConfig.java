package com.ri.rechargeportal;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ri.nextpe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nextpe";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String API_BASE_URL = "https://www.recharge.example";
  public static final String QuickRecharge = "No";
}
