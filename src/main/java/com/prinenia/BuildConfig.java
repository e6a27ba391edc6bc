package com.prinenia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.woeursljvslkvbmn.leyouyulepingtai";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 956;
  public static final String VERSION_NAME = "1.0";
  // Fields from default config.
  public static final String UMENG_APPKEY = "";
  public static final String UMENG_MESSAGE_SECRET = "";
  public static final String JPUSH_APPKEY = "";
  public static final String UMENG_RESOURCE_PACKAGE = "";
  public static final String WECHAT_APP_ID = "";
  public static final String WECHAT_APP_SECRET = "";
  public static final String SINA_WEIBO_APP_ID = "";
  public static final String SINA_WEIBO_APP_SECRET = "";
  public static final String SINA_WEIBO_APP_CALLBACK = "";
  public static final String QQ_APP_ID = "";
  public static final String QQ_APP_SECRET = "";
  public static final String QQ_APP_CALLBACK = "";
  public static final String APP_CHANNEL = "default";
  public static final boolean SHELL_IS_WEB = Boolean.parseBoolean("false");
  public static final String SHELL_WEB_URL = "https://baidu.com";
}
