/*
 * Prepares the vivo ad SDK for the other ad helpers: it asks for runtime permissions, stores the
 * ad IDs in IdBeans, starts SDK initialization and can open the splash screen. A successful init
 * is recorded by setting the shared flag in AdBeans, which other code can read later; a failure is
 * only logged. The helpers read their slot IDs from IdBeans when they build ad parameters, so
 * InitAdSDK has to store those IDs before any helper loads an ad.
 */
package com.dralaren.vivoad.initAd;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivoad.adbeans.IdBeans;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;

public class InitAdSDK {
    private String TAG = "dralaren_Ad_Init";


    // 动态权限申请
    public void requestPermission(Activity mActivity){
        try {
            // Runtime permissions exist only from Android 6.0 (API 23); older versions use
            // install-time grants, so nothing is requested there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int writePermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int locationPermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
                int readState = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE);
                // If any one of the three is missing, all three are requested again together.
                if ((writePermission != PackageManager.PERMISSION_GRANTED) || (locationPermission != PackageManager.PERMISSION_GRANTED) || (readState != PackageManager.PERMISSION_GRANTED)) {
                    // Request code 100 identifies this request in the activity's
                    // onRequestPermissionsResult; this class never reads the result.
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void InitAdSDK(Activity mActivity,String mediaId,String vApp_id,Boolean isSplash,String vBanner_id,String vSplash_id,String vInterstitial_id,String vRewardVideo_id,String vNativeId,String vFullInterstitial_id,String vFloatIcon_bg_id,Boolean openLog){
        // IdBeans keeps the IDs in static fields; other classes read them through getters on new IdBeans().
        new IdBeans(mediaId,vApp_id,vBanner_id,vSplash_id,vInterstitial_id,vRewardVideo_id,vNativeId,vFullInterstitial_id,vFloatIcon_bg_id);
        // The SDK is given the application context rather than the activity, and vApp_id is the
        // only one of the IDs passed to it.
        VivoAdManager.getInstance().init(mActivity.getApplication(), vApp_id, new VInitCallback() {
            @Override
            public void suceess() {
                Log.e(TAG, "SDK初始化成功");
                new AdBeans().setSDKInitSuccess(true);
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.e(TAG, "SDK初始化失败，vivoAdError：" + vivoAdError.toString());
            }
        });
        VOpenLog.setEnableLog(openLog);
        VivoAdManager.getInstance().repairNavigationBar(true);
        // isSplash is unboxed here, so it must not be null; the splash starts whatever either init
        // callback reports.
        if(isSplash){
            mActivity.startActivity(new Intent(mActivity, SplashActivity.class));
        }
    }
}
