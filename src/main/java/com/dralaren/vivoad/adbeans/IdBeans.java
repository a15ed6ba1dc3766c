/*
 * Keeps the ad position ids in static fields, so the constructor with arguments overwrites them
 * for every instance and the empty one only reads back the last stored ids. Readers call a getter
 * when they build a request, so the ids must be stored before any ad loads.
 */
package com.dralaren.vivoad.adbeans;

/**
 * The ad ids that InitAdSDK is given. Every field is static, as in AdBeans, so each new IdBeans()
 * reads the ids that the last InitAdSDK call kept.
 */
public class IdBeans {
    private static String mediaId;
    private static String vApp_id;
    private static String vBanner_id;
    private static String vSplash_id;
    private static String vInterstitial_id;
    private static String vRewardVideo_id;
    private static String vNativeId;
    private static String vFullInterstitial_id;
    private static String vFloatIcon_bg_id;

    /**
     * Before any store, each getter gives null.
     */
    public IdBeans() {
    }

    public IdBeans(String mediaId, String vApp_id, String vBanner_id, String vSplash_id, String vInterstitial_id, String vRewardVideo_id, String vNativeId, String vFullInterstitial_id, String vFloatIcon_bg_id) {
        // Writes through this reach the shared static field, so a later call with other ids
        // replaces them for all readers.
        this.mediaId = mediaId;
        this.vApp_id = vApp_id;
        this.vBanner_id = vBanner_id;
        this.vSplash_id = vSplash_id;
        this.vInterstitial_id = vInterstitial_id;
        this.vRewardVideo_id = vRewardVideo_id;
        this.vNativeId = vNativeId;
        this.vFullInterstitial_id = vFullInterstitial_id;
        this.vFloatIcon_bg_id = vFloatIcon_bg_id;
    }

    public String getVSplash_id() {
        return vSplash_id;
    }

    public String getVInterstitial_id() {
        return vInterstitial_id;
    }

    public String getVRewardVideo_id() {
        return vRewardVideo_id;
    }

    public String getVFullInterstitial_id() {
        return vFullInterstitial_id;
    }
}
