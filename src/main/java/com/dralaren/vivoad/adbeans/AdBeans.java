/*
 * Shares ad state across the plugin through static fields: the SDK-init flag, one helper for each
 * ad type, and a string that is read when a reward is granted. Because every field is static, any
 * new AdBeans() reads and writes the same values, so other classes create a throwaway instance
 * just to reach a getter or setter. The instance getters and setters only forward to those
 * statics.
 */
package com.dralaren.vivoad.adbeans;

import com.dralaren.vivoad.initAd.Banner_Ad;
import com.dralaren.vivoad.initAd.FloatIcon_Ad;
import com.dralaren.vivoad.initAd.InitAdSDK;
import com.dralaren.vivoad.initAd.Inters_Ad;
import com.dralaren.vivoad.initAd.RewardVideo_Ad;

public class AdBeans {
    /**
     * Name passed as the target object to UnityPlayer.UnitySendMessage when a reward video is
     * verified; null until setStrObject is called.
     */
    private static String strObject;
    public static InitAdSDK initAdSDK=new InitAdSDK();
    /**
     * Stays null until the init success callback sets it to true; a failed init never writes it.
     */
    public static Boolean isSDKInitSuccess;
    public static Banner_Ad banner_ad=new Banner_Ad();//横幅广告帮助类
    public static Inters_Ad inters_ad=new Inters_Ad();//插屏广告帮助类
    public static RewardVideo_Ad rewardVideo_ad=new RewardVideo_Ad();//激励视频广告帮助类
    public static FloatIcon_Ad floatIcon_ad =new FloatIcon_Ad();


    public String getStrObject() {
        return strObject;
    }

    public void setStrObject(String strObject) {
        this.strObject = strObject;
    }
    
    
    public InitAdSDK getInitAdSDK() {
        return initAdSDK;
    }

    public void setInitAdSDK(InitAdSDK initAdSDK) {
        this.initAdSDK = initAdSDK;
    }

    public Boolean getIsSDKInitSuccess() {
        return isSDKInitSuccess;
    }

    public void setIsSDKInitSuccess(Boolean isInit) {
        this.isSDKInitSuccess = isInit;
    }
    
    public Boolean getSDKInitSuccess() {
        return isSDKInitSuccess;
    }
    
    public void setSDKInitSuccess(Boolean isInit) {
        this.isSDKInitSuccess = isInit;
    }

    public Banner_Ad getBanner_ad() {
        return banner_ad;
    }
    public void setBanner_ad(Banner_Ad bannerAd) {
        this.banner_ad = bannerAd;
    }

    public Inters_Ad getInters_ad() {
        return inters_ad;
    }

    public void setInters_ad(Inters_Ad interVideoAd) {
        this.inters_ad = interVideoAd;
    }

    public RewardVideo_Ad getRewardVideo_ad() {
        return rewardVideo_ad;
    }
    
    public void setRewardVideo_ad(RewardVideo_Ad rewardVideoAd) {
        this.rewardVideo_ad = rewardVideoAd;
    }

    public FloatIcon_Ad getFloatIcon_Ad_ad() {
        return floatIcon_ad;
    }

    public void setFloatIcon_Ad_ad(FloatIcon_Ad floatIcon_ad) {
        this.floatIcon_ad = floatIcon_ad;
    }
}
