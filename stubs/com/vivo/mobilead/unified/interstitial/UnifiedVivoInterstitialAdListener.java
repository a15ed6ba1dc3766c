package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK: what an interstitial ad reports. */
public interface UnifiedVivoInterstitialAdListener {
    void onAdReady(boolean isLivePlayer);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick();

    void onAdShow();

    void onAdClose();
}
