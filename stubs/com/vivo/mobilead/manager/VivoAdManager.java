package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the ad SDK's manager: init is logged under the tag "VivoAdManager" and answers on
 * the main looper, success when an app id is given, else a failure with the stand-in's own code.
 */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId, VInitCallback callback) {
        Log.i("VivoAdManager", "init " + appId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                callback.failed(new VivoAdError(VivoAdError.STAND_IN_NO_ID, "no app id"));
            } else {
                callback.suceess();
            }
        });
    }

    /** The stand-in draws no navigation bar of its own, so there is nothing to repair. */
    public void repairNavigationBar(boolean repair) {
    }
}
