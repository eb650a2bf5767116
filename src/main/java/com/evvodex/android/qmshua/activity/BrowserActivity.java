/*
 * Opened through intentTo, which packs a title and an address into the intent; onCreate reads both
 * back, shows the title, sets up the WebView through WebViewUtil and then loads the address.
 */
package com.evvodex.android.qmshua.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evvodex.android.qmshua.R;
import com.evvodex.android.qmshua.utils.WebViewUtil;

/**
 * In-app browser: a title over a WebView whose links go through WebViewUtil.
 */
public class BrowserActivity extends Activity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    public static void intentTo(Context context, String title, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        TextView titleView = findViewById(R.id.browser_title);
        titleView.setText(getIntent().getStringExtra(EXTRA_TITLE));
        WebView webView = findViewById(R.id.browser_wv);
        // Every link the page follows goes to WebViewUtil: false lets the WebView load it in
        // place, true means the link was consumed, for example by starting another app or screen.
        WebViewUtil.initWebViewSetting(webView, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebViewUtil.onShouldOverrideUrlLoading(url);
            }
        }, null);
        // Loaded only after the settings are in place, so the first request already carries them.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
