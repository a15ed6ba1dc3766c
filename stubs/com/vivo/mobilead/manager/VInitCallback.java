package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK: the answer to VivoAdManager.init. */
public interface VInitCallback {
    void suceess();

    void failed(VivoAdError vivoAdError);
}
