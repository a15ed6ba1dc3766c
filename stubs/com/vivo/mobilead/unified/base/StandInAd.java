package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the ad SDK stand-in: what its ads share. Callbacks are posted to the main looper, never
 * run inside the call. A request with a position id is filled with a plain placeholder; one
 * without fails with VivoAdError.STAND_IN_NO_ID.
 */
public abstract class StandInAd {
    protected final Handler main = new Handler(Looper.getMainLooper());
    private final AdParams params;
    private boolean ready;

    protected StandInAd(AdParams params) {
        this.params = params;
    }

    protected void request() {
        main.post(() -> {
            String id = params.getPositionId();
            if (id == null || id.isEmpty()) {
                onFailed(new VivoAdError(VivoAdError.STAND_IN_NO_ID, "no position id"));
            } else {
                ready = true;
                onFilled();
            }
        });
    }

    /** True once for a filled ad: a placeholder is shown only once. */
    protected boolean takeReady() {
        boolean wasReady = ready;
        ready = false;
        return wasReady;
    }

    protected abstract void onFilled();

    protected abstract void onFailed(VivoAdError error);
}
