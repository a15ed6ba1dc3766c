/*
 * Connects a Unity game to the vivo union SDK: the first time, it asks for consent to the user
 * agreement, then initialises the SDK and starts login, reporting progress to Unity by
 * UnitySendMessage on VIVOUnionSdkFragment.gameObjectName. Consent is stored as a boolean under
 * the same name for both the SharedPreferences file and the key, so later calls skip the dialog.
 * Both paths call Init before login. Exit goes through the SDK's own confirmation and ends the
 * process only when the user confirms.
 */
package com.dralaren.vivounion;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VIVOUnionSDK_Static {
    private String TAG = "studio_VIVOUnion";

    public static void alertUserAgreement(Activity activity, String appid) {
        // This message goes out before the null check, so Unity receives showSuccess even when
        // activity is null and nothing else happens.
        UnityPlayer.UnitySendMessage(VIVOUnionSdkFragment.gameObjectName, "showSuccess", "");

        if (activity == null) {
            return;
        }
        SharedPreferences userAgreementResult = activity.getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
        // The default false means a first launch, or cleared app data, shows the consent dialog.
        boolean result = userAgreementResult.getBoolean("userAgreementResult", false);
        if (result) {
            Init(activity, appid, false);
            login(activity);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Back presses and touches outside cannot dismiss the dialog, so the user must pick
            // one of the two buttons.
            builder.setCancelable(false);
            builder.setTitle("重要提示");


            builder.setView(agreementTextView(activity));
            // The button in the negative slot carries the agree label; it requests permissions,
            // stores consent with apply (an asynchronous write), then runs the same
            // Init-then-login steps as the already-agreed path.
            builder.setNegativeButton("同意", (dialog, which) -> {
                requestPermission(activity);
                SharedPreferences.Editor edit = userAgreementResult.edit();
                edit.putBoolean("userAgreementResult", true);
                edit.apply();
                dialog.dismiss();
                Init(activity, appid, false);
                login(activity);
            });

            // Refusing stores nothing, so the dialog appears again on the next call after restart.
            builder.setPositiveButton("拒绝", (dialog, which) -> {
                dialog.dismiss();
                Process.killProcess(Process.myPid());
            });
            builder.create().show();
        }
    }


    private static TextView agreementTextView(Activity activity) {
        TextView textView = new TextView(activity);
        // LinkMovementMethod below is what makes the two anchors in this HTML tappable.
        String html = "<font>为了保障你的使用权益请先阅读我们的<a href = 'http://www.studio.example/p1.html' >用户协议</a>和<a href = 'http://www.studio.example/p2.html' >隐私政策</a><br><br>" + "<font><b>同意以上用户协议和隐私政策即可进入下一步</b></font>";
        textView.setText(Html.fromHtml(html));
        textView.setPadding(20, 10, 20, 0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;

    }

    /**
     * On API 23 and up, missing storage access triggers one request for storage and phone state
     * (code 100); phone state is then checked on its own and requested with code 1, so both
     * requests can fire. Exceptions are printed and swallowed.
     */
    public static void requestPermission(Activity activity) {
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 100);
                }
            }
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            }


        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    public static void login(Activity activity) {

        if (activity == null) {
            return;
        }
        // A fresh callback is registered on each call, before the login flow starts.
        VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
            // Unity hears of the login only once the SDK reports a signed-in account.
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                UnityPlayer.UnitySendMessage(VIVOUnionSdkFragment.gameObjectName, "loginSuccess", "");
            }

            // Logout and login cancellation are ignored, so Unity gets no message for either.
            @Override
            public void onVivoAccountLogout(int requestCode) {

            }

            @Override
            public void onVivoAccountLoginCancel() {

            }
        });
        VivoUnionSDK.login(activity);
    }


    /**
     * A null activity makes this a no-op, and login would then run without an initialised SDK.
     */
    public static void Init(Activity activity, String appid, Boolean debug) {
        if (activity != null) {
            VivoUnionSDK.initSdk(activity, appid, debug);
        }
    }


    public static void exit(Activity activity) {
        if (activity != null) {
            VivoUnionSDK.exit(activity, new VivoExitCallback() {
                // 回调会在游戏退出的时候触发，游戏在此处理退出应用的逻辑
                // onExitConfirm回调方法会在退出确认框点击"确定"的时候触发
                @Override
                public void onExitConfirm() {
                    // Confirming kills the process and then calls System.exit(0) as a second way
                    // out.
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }

                // onExitCancel回调方法会在退出确认框点击"取消"的时候触发
                @Override
                public void onExitCancel() {

                }
            });
        }
    }


}
