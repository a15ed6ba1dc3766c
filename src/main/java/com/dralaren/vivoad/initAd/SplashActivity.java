package com.dralaren.vivoad.initAd;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dralaren.vivoad.adbeans.IdBeans;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * Started by InitAdSDK when isSplash is set. Shows the splash ad for the splash id and finishes,
 * back to the game, when the ad closes or fails to load.
 */
public class SplashActivity extends Activity {
    private String TAG = "dralaren_Ad_Splash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdParams adParams = new AdParams.Builder(new IdBeans().getVSplash_id()).build();
        new UnifiedVivoSplashAd(this, adParams, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(View adView) {
                Log.e(TAG, "onAdReady广告加载成功");
                setContentView(adView);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "广告加载失败onAdFailed:" + vivoAdError.toString());
                finish();
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "onAdClose广告被关闭");
                finish();
            }
        }).loadAd();
    }
}
