/*
 * Checks the ad plug-in against SDK classes that fill a request with a placeholder when it has a
 * position id and fail when it has none, always answering on the main looper. Each test inits
 * through initAds with chosen ids, runs the looper with idle() or idleFor(), and counts log lines
 * by tag and text. Private listeners are fetched by reflection so that errors with chosen codes
 * can be fed in directly.
 */
package com.dralaren.vivoad;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivoad.initAd.Inters_Ad;
import com.dralaren.vivoad.initAd.RewardVideo_Ad;
import com.dralaren.vivoad.initAd.SplashActivity;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private static final String INTERS = "dralaren_Ad_Inters_Ad";
    private static final String REWARD = "dralaren_Ad_RewardVideo_Ad";
    private Activity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // AdBeans keeps these in static fields, so fresh objects stop ready ads carrying over
        // between tests.
        AdBeans.inters_ad = new Inters_Ad();
        AdBeans.rewardVideo_ad = new RewardVideo_Ad();
    }

    /**
     * An empty id makes that kind of ad fail to load, which is how the tests force a failure or
     * find out which id a kind uses.
     */
    private void initAds(boolean isSplash, String splashId, String interstitialId, String fullInterstitialId) {
        new AdBeans().getInitAdSDK().InitAdSDK(game, "media", "app-id", isSplash, "banner", splashId,
                interstitialId, "reward", "native", fullInterstitialId, "float", false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logs(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void initAdSdkInitsWithTheAppIdAndStartsTheSplashOnlyWhenAsked() {
        initAds(true, "splash", "inters", "full");
        // The init answer is posted, so success is logged only after this idle.
        idle();
        assertEquals(1, logs("VivoAdManager", "init app-id"));
        assertEquals(1, logs("dralaren_Ad_Init", "SDK初始化成功"));
        assertTrue(new AdBeans().getIsSDKInitSuccess());
        assertEquals(SplashActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        initAds(false, "splash", "inters", "full");
        // getNextStartedActivity removes the intent it returns, so this null means the second
        // init, with isSplash false, started nothing.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void requestPermissionAsksForAllThreeOnlyWhenOneIsMissing() {
        String[] three = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};
        // Two of the three are granted, yet all three are requested with code 100; only a full
        // grant, as for granted below, asks for none.
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        new AdBeans().getInitAdSDK().requestPermission(game);
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        assertArrayEquals(three, request.requestedPermissions);
        assertEquals(100, request.requestCode);

        Activity granted = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(granted.getApplication()).grantPermissions(three);
        new AdBeans().getInitAdSDK().requestPermission(granted);
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void splashShowsTheAdForTheSplashIdAndFinishesOnClose() {
        initAds(false, "splash", "inters", "full");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idle delivers the fill: the placeholder becomes the content view and the activity stays
        // open until the three-second close runs.
        idle();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashFinishesWhenTheAdFails() {
        // An empty splash id fails the load, and the failure finishes the activity without a view.
        initAds(false, "", "inters", "full");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertTrue(splash.isFinishing());
    }

    private void loadAndShowInterstitial(boolean isVideo) {
        Inters_Ad inters = new AdBeans().getInters_ad();
        inters.Load_IntersAd(game, isVideo);
        idle();
        inters.Show_IntersAd();
        idle();
    }

    @Test
    public void interstitialShowsTheAdForTheIdOfItsKindAndReloadsAfterClose() {
        // With the full-screen id empty the image kind still shows, so it uses the interstitial
        // id; onAdReady counts 2, one for the load and one for the reload after close.
        initAds(false, "splash", "inters", "");
        loadAndShowInterstitial(false);
        assertEquals(1, logs(INTERS, "onAdShow"));
        assertEquals(1, logs(INTERS, "onAdClose"));
        assertEquals(2, logs(INTERS, "onAdReady"));

        // Now the interstitial id is empty and the video kind still shows, so it uses the
        // full-screen id.
        initAds(false, "splash", "", "full");
        loadAndShowInterstitial(true);
        assertEquals(2, logs(INTERS, "onAdShow"));
    }

    @Test
    public void interstitialLoadsOnShowBeforeReadyAndOn4012Only() throws Exception {
        initAds(false, "splash", "inters", "full");
        Inters_Ad inters = new AdBeans().getInters_ad();
        inters.Load_IntersAd(game, false);
        // Show before idle finds nothing ready: no show is reported and a second load starts, so
        // the first idle yields two onAdReady.
        inters.Show_IntersAd();
        idle();
        assertEquals(0, logs(INTERS, "onAdShow"));
        assertEquals(2, logs(INTERS, "onAdReady"));

        UnifiedVivoInterstitialAdListener listener = (UnifiedVivoInterstitialAdListener) field(inters, "adListener");
        // Code 4011 starts no load, so the count stays 2; 4012 starts one and it becomes 3.
        listener.onAdFailed(new VivoAdError(4011, "other"));
        idle();
        assertEquals(2, logs(INTERS, "onAdReady"));
        listener.onAdFailed(new VivoAdError(4012, "reload"));
        idle();
        assertEquals(3, logs(INTERS, "onAdReady"));
    }

    @Test
    public void rewardReachesUnityAndReloadsTwelveSecondsAfterCloseOr4014() throws Exception {
        initAds(false, "splash", "inters", "full");
        new AdBeans().setStrObject("AdManager");
        RewardVideo_Ad reward = new AdBeans().getRewardVideo_ad();
        reward.Load_VideoAd(game);
        idle();
        // The listener is read from the SDK ad object itself, so errors can be fed to it directly.
        UnifiedVivoRewardVideoAdListener listener = (UnifiedVivoRewardVideoAdListener) field(field(reward, "vivoRewardVideoAd"), "listener");
        // The ad is ready, so showing sends VideoBackCall to the object set above and shows no
        // toast.
        reward.Show_VideoAd(game, "wait");
        idle();
        assertEquals(1, logs("UnityPlayer", "AdManager.VideoBackCall()"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Reloads wait twelve seconds: before idleFor only the first load has reported; after it,
        // the reload after close and the one after 4014 make 3, while 4011 adds none.
        listener.onAdFailed(new VivoAdError(4011, "other"));
        listener.onAdFailed(new VivoAdError(4014, "retry"));
        idle();
        assertEquals(1, logs(REWARD, "onAdReady"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(3, logs(REWARD, "onAdReady"));
    }

    @Test
    public void rewardNotReadyStartsALoadAndShowsTheText() {
        initAds(false, "splash", "inters", "full");
        // Not ready: the text is toasted for the long duration and a load starts, which reports
        // after idle.
        new AdBeans().getRewardVideo_ad().Show_VideoAd(game, "视频还没准备好");
        assertEquals("视频还没准备好", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        idle();
        assertEquals(1, logs(REWARD, "onAdReady"));
    }
}
