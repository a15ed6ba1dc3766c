/*
 * Loads and shows one interstitial ad at a time, either a full-screen video or an image ad,
 * depending on the flag given to Load_IntersAd. Loading stores the activity and mode, builds a
 * UnifiedVivoInterstitialAd with the matching slot ID from IdBeans and the shared adListener, and
 * waits for onAdReady to set isLoad. Show_IntersAd plays the ad only when it is ready and
 * otherwise starts a new load. Closing an ad, or failure code 4012, also triggers a reload with
 * the last activity and mode.
 */
package com.dralaren.vivoad.initAd;

import android.app.Activity;
import android.util.Log;

import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivoad.adbeans.IdBeans;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class Inters_Ad  {
    private String TAG = "dralaren_Ad_Inters_Ad";
    private Activity mActivity = null;
    private UnifiedVivoInterstitialAd vivoInterstitialAd = null;
    /**
     * Set only by onAdReady and cleared on failure or when an ad is shown, so one loaded ad is
     * shown at most once.
     */
    private Boolean isLoad = false;
    private Boolean mIsVideo = false;

    public void Load_IntersAd(Activity activity, Boolean isVideo) {
        if (activity == null) return;
        mActivity = activity;
        mIsVideo = isVideo;
        if (isVideo) {
            loadVideoAd();
        } else {
            loadImageAd();
        }
    }

    public void Show_IntersAd() {
        if (isLoad && vivoInterstitialAd != null) {
            // Clearing isLoad before showing means a second call before the next onAdReady starts
            // a reload instead of showing the same ad again.
            isLoad = false;
            if (mIsVideo) {
                showVideoAd();
            } else {
                showImageAd();
            }
        } else {
            // Reloads through the helper held statically in AdBeans; if Load_IntersAd was never
            // called, mActivity is null and the load returns at once.
            new AdBeans().getInters_ad().Load_IntersAd(mActivity, mIsVideo);
        }
    }

    private void loadVideoAd() {
        // Video mode uses the full-screen interstitial slot ID and loadVideoAd; image mode below
        // uses the plain interstitial ID and loadAd.
        AdParams.Builder adParamsBuild = new AdParams.Builder(new IdBeans().getVFullInterstitial_id());
        adParamsBuild.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, adParamsBuild.build(), adListener);
        // The media listener only logs playback events; readiness and reloads are driven by
        // adListener.
        vivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.e(TAG, "开始播放视频广告onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.e(TAG, "onVideoPause....");
            }

            @Override
            public void onVideoPlay() {
                Log.e(TAG, "onVideoPlay....");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.e(TAG, "视频播放错误onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
            }

            @Override
            public void onVideoCompletion() {
                Log.e(TAG, "onVideoCompletion视频播放完成");
            }

            @Override
            public void onVideoCached() {
                Log.e(TAG, "onVideoCached");
            }
        });
        vivoInterstitialAd.loadVideoAd();
    }

    private void showVideoAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(mActivity);
        }
    }

    private void loadImageAd() {
        AdParams.Builder adParamsBuild = new AdParams.Builder(new IdBeans().getVInterstitial_id());
        adParamsBuild.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, adParamsBuild.build(), adListener);
        vivoInterstitialAd.loadAd();
    }

    private void showImageAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady(boolean isLivePlayer) {
            Log.e(TAG, "广告加载成功onAdReady");
            isLoad = true;
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "广告加载失败onAdFailed:" + vivoAdError.toString());
            isLoad = false;
            // Only error code 4012 retries immediately; other failures leave isLoad false until
            // Show_IntersAd asks for a new load.
            if (vivoAdError.getCode() == 4012) {
                new AdBeans().getInters_ad().Load_IntersAd(mActivity, mIsVideo);
            }
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick广告被点击");
        }

        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow广告展示成功");
        }

        @Override
        public void onAdClose() {
            Log.e(TAG, "onAdClose广告被关闭");
            // Dropping the closed ad keeps Show_IntersAd from reusing it before the new load is
            // ready.
            vivoInterstitialAd = null;
            new AdBeans().getInters_ad().Load_IntersAd(mActivity, mIsVideo);
        }
    };
}
