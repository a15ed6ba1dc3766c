package com.dralaren.detective33.vivo.resources;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class xml {
    private xml() {}

    public static final int file_paths=0x7f100000;

    public static final int network_security_config=0x7f100003;
  }
}
