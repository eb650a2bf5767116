/*
 * The constructor first checks that the intent targets BrowserActivity, then runs the activity
 * through setup as the system would; title and url then read what the screen shows and what its
 * WebView last loaded.
 */
package com.evvodex.android.qmshua;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvodex.android.qmshua.activity.BrowserActivity;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: opens the browser screen that an intent starts, as the system would, and reads it.
 */
final class BrowserScreen {
    final BrowserActivity activity;
    final WebView webView;

    BrowserScreen(Intent started) {
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        activity = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
        webView = activity.findViewById(R.id.browser_wv);
    }

    String title() {
        return ((TextView) activity.findViewById(R.id.browser_title)).getText().toString();
    }

    String url() {
        // The last address passed to loadUrl, as recorded by the Robolectric shadow, not a page
        // actually fetched.
        return shadowOf(webView).getLastLoadedUrl();
    }
}
