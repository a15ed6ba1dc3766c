/*
 * Drives the plug-in once in its real order: set the Unity object names, agree and confirm login,
 * init the ads, load and then show an interstitial and a reward video, open the web overlay, and
 * print the UnityPlayer messages and the error or vivo-tagged logs. SDK answers are posted to the
 * main looper, so idle() runs before each stage that needs them.
 */
package com.dralaren;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.util.Log;

import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivounion.VIVOUnionSDK_Static;
import com.dralaren.vivounion.VIVOUnionSdkFragment;
import com.dralaren.vivounion.WebView_Interface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the game's part under Robolectric and prints what Unity receives. Run by the
 * README's start command, not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void playTheGamesPart() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Results reach Unity by these object names, so both are set before any call that answers.
        VIVOUnionSdkFragment.gameObjectName = "SDKManager";
        AdBeans adBeans = new AdBeans();
        adBeans.setStrObject("AdManager");

        VIVOUnionSDK_Static.alertUserAgreement(game, "example-app-id");
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button agrees; the positive one would end the process.
        agreement.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // After idle the latest dialog is the login confirmation, and its positive button sends
        // loginSuccess.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        adBeans.getInitAdSDK().InitAdSDK(game, "media", "example-app-id", false, "banner", "splash",
                "interstitial", "reward", "native", "full-interstitial", "float-icon", true);
        adBeans.getInters_ad().Load_IntersAd(game, false);
        adBeans.getRewardVideo_ad().Load_VideoAd(game);
        // Loads answer only on the looper, so showing before this idle would find nothing ready.
        idle();
        adBeans.getInters_ad().Show_IntersAd();
        adBeans.getRewardVideo_ad().Show_VideoAd(game, "视频还没准备好");
        idle();

        // The overlay must exist before OpenWebUrl shows it.
        WebView_Interface.newWebView(game);
        WebView_Interface.OpenWebUrl("https://example.com/");
        idle();

        System.out.println("What Unity receives:");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            System.out.println("  " + item.msg);
        }
        System.out.println("What the plug-in logs:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.ERROR || item.tag.startsWith("Vivo")) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
