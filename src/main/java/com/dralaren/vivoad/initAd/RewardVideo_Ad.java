/*
 * Loads and shows rewarded video ads and tells the Unity game when a reward is earned. Each
 * Load_VideoAd call builds a new UnifiedVivoRewardVideoAd with the reward slot ID from IdBeans and
 * a listener bound to the given activity; onAdReady marks it ready for Show_VideoAd. On reward
 * verification it sends VideoBackCall to the Unity object named in AdBeans. After a close, or
 * after failure code 4014, it schedules another load on the main thread 12 seconds later.
 */
package com.dralaren.vivoad.initAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivoad.adbeans.IdBeans;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardVideo_Ad  {
    private String TAG = "dralaren_Ad_RewardVideo_Ad";
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd = null;
    /**
     * True only between onAdReady and a failure or close; Show_VideoAd does not clear it, so the
     * flag stays set while the ad is on screen.
     */
    private Boolean isLoad=false;

    public void Load_VideoAd(Activity activity) {
        if (activity == null) return;
        AdParams.Builder adParamsBuild = new AdParams.Builder(new IdBeans().getVRewardVideo_id());
        adParamsBuild.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        // A one-element array lets the anonymous listener change the value; each load gets its own
        // array, so a given ad schedules at most one reload on close.
        final Boolean[] isOnClose = {false};
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, adParamsBuild.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.e(TAG, "onAdReady广告加载成功");
                isLoad = true;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "广告加载失败onAdFailed:" + vivoAdError.toString());
                isLoad = false;
                // Only failure code 4014 schedules a retry; any other failure leaves no ad loaded
                // until Show_VideoAd starts a new load.
                if (vivoAdError.getCode() == 4014) {
                    // 延迟12秒重新加载激励视频
                    Runnable task = new Runnable() {
                        public void run() {
                            new AdBeans().getRewardVideo_ad().Load_VideoAd(activity);
                        }
                    };
                    // The task runs on the main thread, like the ad's callbacks, and reuses the
                    // activity captured by this load.
                    new Handler(Looper.getMainLooper()).postDelayed(task, 1000 * 12);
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
                // Clearing both the flag and the ad makes a Show_VideoAd call during the 12-second
                // wait start a fresh load instead.
                isLoad = false;
                vivoRewardVideoAd = null;
                if (!isOnClose[0]) {
                    isOnClose[0] = true;
                    Runnable task = new Runnable() {
                        public void run() {
                            new AdBeans().getRewardVideo_ad().Load_VideoAd(activity);
                        }
                    };
                    // 1000 * 12 gives 12000 ms, the same delay as the failure retry.
                    new Handler(Looper.getMainLooper()).postDelayed(task, 1000 * 12);
                }
            }

            @Override
            public void onRewardVerify() {
                Log.e(TAG, "onRewardVerify,发放奖励");
                // Sends an empty message to the VideoBackCall method of the Unity object whose
                // name was set with setStrObject.
                UnityPlayer.UnitySendMessage(new AdBeans().getStrObject(), "VideoBackCall", "");
            }
        });
        vivoRewardVideoAd.setMediaListener(new MediaListener() {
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
                Log.e(TAG, "视频播放错误onVideoError:" + vivoAdError.toString());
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
        vivoRewardVideoAd.loadAd();
    }

    public void Show_VideoAd(Activity activity,String nonSeenGoContent) {
        // All three checks must pass for the ad to show; otherwise a load is started and the toast
        // shows the caller's text, so the player has to try again once the new ad is ready.
        if (vivoRewardVideoAd != null && activity != null && isLoad) {
            vivoRewardVideoAd.showAd(activity);
        }else {
            new AdBeans().getRewardVideo_ad().Load_VideoAd(activity);
            Toast.makeText(activity,nonSeenGoContent,Toast.LENGTH_LONG).show();
        }
    }
}
