/*
 * Checks the union SDK wrapper: the agreement dialog and its stored answer, the chain from
 * agreement to permission request, init and login, login's own confirmation dialog, permission
 * requests, exit, and the web overlay. Buttons are pressed through press(), which also runs the
 * main looper so posted results arrive before the asserts. Results for Unity are read from the
 * UnityPlayer log under the name set in setUp.
 */
package com.dralaren.vivounion;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnionJobsTest {
    private Activity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        VIVOUnionSdkFragment.gameObjectName = "SDKManager";
    }

    private static long logs(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The answer is kept under the same name for both the preferences file and the key, and reads
     * false when nothing was stored.
     */
    private boolean agreed() {
        return game.getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE).getBoolean("userAgreementResult", false);
    }

    /**
     * Init and login are logged without idling, yet loginSuccess is sent only after the positive
     * button of the login confirmation.
     */
    private void assertInitAndLogin() {
        assertEquals(1, logs("VivoUnionSDK", "initSdk app-id debug=false"));
        assertEquals(1, logs("VivoUnionSDK", "login"));
        assertEquals(0, logs("UnityPlayer", "loginSuccess"));
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, logs("UnityPlayer", "SDKManager.loginSuccess()"));
    }

    @Test
    public void firstAgreementShowsTheDialogAndAgreeLogsIn() {
        VIVOUnionSDK_Static.alertUserAgreement(game, "app-id");
        // showSuccess goes to Unity as soon as the dialog appears, before any choice.
        assertEquals(1, logs("UnityPlayer", "SDKManager.showSuccess()"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals("重要提示", shadow.getTitle().toString());
        assertFalse(shadow.isCancelable());
        TextView text = (TextView) shadow.getView();
        CharSequence html = text.getText();
        assertTrue(html.toString().contains("用户协议和隐私政策"));
        // The text is HTML with two links.
        assertEquals(2, ((android.text.Spanned) html).getSpans(0, html.length(), URLSpan.class).length);
        // Nothing logs in before the player agrees.
        assertEquals(0, logs("VivoUnionSDK", "login"));

        // The negative button agrees: it stores true, requests permissions and runs init and
        // login.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(agreed());
        assertTrue(shadowOf(game).getLastRequestedPermission() != null);
        assertInitAndLogin();
    }

    @Test
    public void refusingTheAgreementEndsTheProcessAndStoresNothing() {
        VIVOUnionSDK_Static.alertUserAgreement(game, "app-id");
        // The positive button refuses: the process is killed and no answer is stored.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(agreed());
        assertEquals(0, logs("VivoUnionSDK", "login"));
    }

    @Test
    public void storedAgreementLogsInWithoutADialog() {
        game.getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE).edit().putBoolean("userAgreementResult", true).commit();
        VIVOUnionSDK_Static.alertUserAgreement(game, "app-id");
        // The one dialog shown is the login confirmation; no agreement dialog appears.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertInitAndLogin();
    }

    @Test
    public void requestPermissionAsksForWhatIsMissing() {
        // With only the phone permission granted, both are still requested with code 100; with
        // storage granted and phone denied, only phone is requested, with code 1, so the request
        // code differs by path.
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        VIVOUnionSDK_Static.requestPermission(game);
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        assertEquals(100, request.requestCode);

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(other.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(other.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        VIVOUnionSDK_Static.requestPermission(other);
        request = shadowOf(other).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        assertEquals(1, request.requestCode);
    }

    @Test
    public void initAndLoginOnTheirOwnAndNothingWithoutAnActivityOrOnCancel() {
        // A null activity makes both calls do nothing: no SDK log and no result for Unity.
        VIVOUnionSDK_Static.Init(null, "app-id", true);
        VIVOUnionSDK_Static.login(null);
        assertEquals(0, ShadowLog.getLogsForTag("VivoUnionSDK").size());
        assertEquals(0, logs("UnityPlayer", "loginSuccess"));

        VIVOUnionSDK_Static.Init(game, "app-id", false);
        VIVOUnionSDK_Static.login(game);
        // Negative on the login confirmation cancels and sends no loginSuccess; the next login
        // works without a second init.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, logs("UnityPlayer", "loginSuccess"));
        VIVOUnionSDK_Static.login(game);
        assertEquals(1, logs("VivoUnionSDK", "initSdk app-id debug=false"));
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, logs("UnityPlayer", "SDKManager.loginSuccess()"));
    }

    @Test
    public void exitShowsTheConfirmationAndCancelKeepsTheGame() {
        VIVOUnionSDK_Static.exit(game);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Negative closes the exit confirmation and leaves the process alive.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void webOverlayIsAddedOnceAndOpensAndCloses() {
        WebView_Interface.newWebView(game);
        // The second call adds no second overlay.
        WebView_Interface.newWebView(game);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        LinearLayout overlay = (LinearLayout) content.getChildAt(0);
        assertEquals(View.GONE, overlay.getVisibility());
        WebView webView = (WebView) overlay.getChildAt(0);
        int displayHeight = game.getResources().getDisplayMetrics().heightPixels;
        // The web view is 80 percent of the display height, cut to an int: 1001 pixels give 800.
        assertEquals((int) (displayHeight * 0.8), webView.getLayoutParams().height);

        // Opening shows the overlay and loads the URL; the second child, the close button, hides
        // it again.
        WebView_Interface.OpenWebUrl("https://example.com/page");
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("https://example.com/page", shadowOf(webView).getLastLoadedUrl());
        Button close = (Button) overlay.getChildAt(1);
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
