package com.vivo.mobilead.util;

/** Stand-in for the ad SDK's log switch; the stand-in writes no log of its own. */
public class VOpenLog {
    public static void setEnableLog(boolean enable) {
    }
}
