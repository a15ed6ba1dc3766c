package com.vivo.mobilead.unified.reward;

import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Stand-in for the ad SDK's reward video: a shown placeholder reports show, reward, close. */
public class UnifiedVivoRewardVideoAd extends StandInAd {
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Context context, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(params);
        this.listener = listener;
    }

    /** The placeholder plays no video, so nothing is reported here. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        request();
    }

    public void showAd(Context context) {
        if (takeReady()) {
            main.post(listener::onAdShow);
            main.post(listener::onRewardVerify);
            main.post(listener::onAdClose);
        }
    }

    @Override
    protected void onFilled() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
