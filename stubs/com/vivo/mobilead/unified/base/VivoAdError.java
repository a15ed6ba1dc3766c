package com.vivo.mobilead.unified.base;

/** Stand-in for the ad SDK's error. */
public class VivoAdError {
    /** The stand-in's own code for a request without an id (not 4012 or 4014, which reload). */
    public static final int STAND_IN_NO_ID = 1;

    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + code + ", msg='" + msg + "'}";
    }
}
