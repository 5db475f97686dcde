package org.cocos2d.sanguo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jinlesanguo1.lehui.qk70";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zhuanfu_qk70";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
