package com.vivo.mobilead.model;

/** Stand-in for the ad SDK: where a clicked ad would lead back to; placeholder ads are never clicked. */
public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
