package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Stand-in for the ad SDK's interstitial: image and video ads are the same placeholder. */
public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(params);
        this.listener = listener;
    }

    /** The placeholder plays no video, so nothing is reported here. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        request();
    }

    public void loadVideoAd() {
        request();
    }

    /**
     * Unlike the SDK's ad, which closes when the player closes it, this reports close right after
     * show.
     */
    public void showAd() {
        if (takeReady()) {
            main.post(listener::onAdShow);
            main.post(listener::onAdClose);
        }
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }

    @Override
    protected void onFilled() {
        listener.onAdReady(false);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
