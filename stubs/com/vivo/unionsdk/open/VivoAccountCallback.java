package com.vivo.unionsdk.open;

/** Stand-in for the store's game SDK: the answer to its account login. */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String authToken);

    void onVivoAccountLogout(int requestCode);

    void onVivoAccountLoginCancel();
}
