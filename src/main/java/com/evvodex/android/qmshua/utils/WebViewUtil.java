/*
 * Sets up WebViews and routes their navigations. initWebViewSetting applies one fixed set of
 * WebSettings (JavaScript, DOM storage, zoom, no HTTP caching, a user-agent suffix) and attaches
 * the caller's clients. onShouldOverrideUrlLoading follows the shouldOverrideUrlLoading convention
 * and returns true when the WebView must not load the URL: web URLs stay in the WebView,
 * payment-app links go to external apps through ACTION_VIEW intents, and civet links map to fixed
 * pages opened in BrowserActivity. isFeedBackUrl separately checks for HTTPS links on the
 * support.qq.com host.
 */
package com.evvodex.android.qmshua.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.evvodex.android.qmshua.SSApplication;
import com.evvodex.android.qmshua.activity.BrowserActivity;

public class WebViewUtil {
    public static void initWebViewSetting(WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        // A null WebView is skipped, so callers need not check first.
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        } else {
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        }
        // No separator is added, so a default ending in 'Safari/537.36' becomes
        // '...Safari/537.36Civet/1.0/android'.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + getWebCustomUserAgent());
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setTextZoom(100);
        // Built-in zoom is enabled just below with its on-screen buttons hidden, which leaves
        // pinch-zoom without the overlay.
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.supportMultipleWindows();
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webView.setFocusable(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setFocusableInTouchMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 this lets HTTPS pages load some HTTP subresources; older versions keep
            // the platform default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Below API 19, images wait instead of loading automatically, and long-press is disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webView.setLongClickable(false);
            webSettings.setLoadsImagesAutomatically(false);
        }
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);

    }
    public static boolean isFeedBackUrl(String url) {
        if (url == null || url.equals("")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return uri != null && uri.getScheme() != null && uri.getScheme().equals("https") && uri.getHost().equals("support.qq.com");
    }

    public static boolean onShouldOverrideUrlLoading(String url) {
        // Returning true for a null or empty URL stops the WebView from loading it.
        if (url == null || url.equals("")) {
            return true;
        }
        // Any URL starting with 'http', which covers 'https' too, is left to the WebView.
        if (url.startsWith("http") || url.startsWith("https")) {
            return false;
        }
        // startActivity throws when no app handles the link, and the toast is shown instead; true
        // is returned either way, so the WebView never tries to load the scheme.
        if (url.startsWith("weixin://wap/pay?")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // The application context can only start an activity in a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SSApplication.getContext().startActivity(intent);
            } catch (Exception exception) {
                Toast.makeText(SSApplication.getContext(), "未检测到微信客户端，请安装后重试。", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                SSApplication.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception exception) {
                Toast.makeText(SSApplication.getContext(), "未检测到支付宝客户端，请安装后重试。", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else {
            // "civet://" links open the agreement pages in the in-app browser
            Uri uri = Uri.parse(url);
            // Each of the two hosts opens its page with an empty title over
            // ActivityUtil.currentActivity(); any other host or scheme opens nothing, and true is
            // still returned, so the WebView loads nothing.
            if (uri != null && uri.getScheme() != null && uri.getScheme().equals("civet")) {
                String host = uri.getHost();
                switch (host) {
                    case "privacy-policy":
                        BrowserActivity.intentTo(ActivityUtil.currentActivity(), "", "https://web.example/privacy.html");
                        break;
                    case "user-agreement":
                        BrowserActivity.intentTo(ActivityUtil.currentActivity(), "", "http://cdn.example/game/website/service.html");

                        break;
                }
            }
            return true;
        }
    }
    public static String getWebCustomUserAgent() {
        return "Civet/1.0/android";
    }
}
