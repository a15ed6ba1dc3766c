/*
 * Holds the app's custom permission names as string constants, each built from the package name
 * plus a permission suffix.
 */
package com.dralaren.detective33.vivo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST = "com.dralaren.detective33.vivo.permission.KW_SDK_BROADCAST";

    public static final String TT_PANGOLIN = "com.dralaren.detective33.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
