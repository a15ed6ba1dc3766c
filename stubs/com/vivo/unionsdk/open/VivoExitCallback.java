package com.vivo.unionsdk.open;

/** Stand-in for the store's game SDK: the answer to its exit confirmation. */
public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
