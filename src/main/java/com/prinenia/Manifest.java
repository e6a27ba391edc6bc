package com.prinenia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {

  /**
   * Signature protection means only apps signed with the same certificate can hold this
   * permission.
   */
  public static final class permission {
    /**
     * <permission android:name="com.woeursljvslkvbmn.leyouyulepingtai.permission.JPUSH_MESSAGE" android:protectionLevel="signature">
     */
    public static final String JPUSH_MESSAGE = "com.woeursljvslkvbmn.leyouyulepingtai.permission.JPUSH_MESSAGE";
  }
}
