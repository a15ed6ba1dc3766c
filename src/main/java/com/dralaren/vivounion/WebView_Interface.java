/*
 * Keeps one overlay, a WebView above a close button, in static fields shared across the process
 * and built only once. newWebView must run before OpenWebUrl, which otherwise fails on the null
 * fields. Closing only hides the overlay, so the view and its page stay in place for the next URL.
 */
package com.dralaren.vivounion;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

public class WebView_Interface {

    private static WebView webView;
    private static LinearLayout linearLayout;
    private static Button button;

    public static void newWebView(Activity activity) {
        // A second call does nothing, even with another activity; the overlay stays attached to
        // the first one.
        if (linearLayout != null) {
            return;
        }
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        defaultDisplay.getSize(size);

        linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The overlay starts hidden until OpenWebUrl shows it.
        linearLayout.setVisibility(View.GONE);
        webView = new WebView(activity);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // The WebView takes 80% of the display height, truncated: a 1920 px screen gives 1536.
        linearLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (size.y * 0.8)));
        button = new Button(activity);
        button.setText("关闭");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding keeps the loaded page; nothing is cleared or destroyed.
                linearLayout.setVisibility(View.GONE);
            }
        });
        linearLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setGravity(Gravity.CENTER);
        activity.addContentView(linearLayout, params);
    }


    public static void OpenWebUrl(String url) {
        linearLayout.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }
}
