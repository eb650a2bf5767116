/*
 * Each test starts with the policy agreed and the mine tab selected. The row test taps three rows
 * and follows each started intent into a BrowserScreen; the exit test taps the button, checks the
 * loading dialog and then advances the main looper's clock to reach the toast.
 */
package com.evvodex.android.qmshua;

import android.app.Dialog;
import android.widget.TextView;

import com.evvodex.android.qmshua.activity.MainActivity;
import com.evvodex.android.qmshua.utils.WebViewUtil;
import com.evvodex.android.qmshua.weight.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine page's rows, its two buttons and the browser they lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {
    private MainActivity activity;

    @Before
    public void openMinePage() {
        activity = MainActivityTest.startAgreed();
        activity.findViewById(R.id.main_tab_mine).performClick();
    }

    private BrowserScreen tap(int row) {
        activity.findViewById(row).performClick();
        // Takes the most recent started intent; BrowserScreen fails unless it targets the browser.
        return new BrowserScreen(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rowsOpenTheBrowserWithTheirTitleAndAddress() {
        BrowserScreen feedback = tap(R.id.rl_item1);
        assertEquals("意见反馈", feedback.title());
        assertEquals("https://support.qq.com/products/YOUR_PRODUCT_ID", feedback.url());
        // The user agent must end with the custom suffix, and an ordinary web link must load in
        // place.
        assertTrue(feedback.webView.getSettings().getUserAgentString().endsWith(WebViewUtil.getWebCustomUserAgent()));
        assertFalse(shadowOf(feedback.webView).getWebViewClient().shouldOverrideUrlLoading(feedback.webView, "https://web.example/next.html"));

        // getNextStartedActivity consumes the intent, so each tap reads its own.
        BrowserScreen agreement = tap(R.id.rl_item2);
        assertEquals("用户协议", agreement.title());
        assertEquals("http://cdn.example/game/website/service.html", agreement.url());

        BrowserScreen privacy = tap(R.id.rl_item3);
        assertEquals("隐私政策", privacy.title());
        assertEquals("https://web.example/privacy.html", privacy.url());
    }

    @Test
    public void exitLoginShowsAnUncancelableLoadingDialogThenItsToast() {
        activity.findViewById(R.id.bt_exit_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertEquals("正在退出登录...", ((TextView) dialog.findViewById(R.id.loading_message)).getText().toString());
        // Back must not close it, since the dialog is built uncancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // The toast must come after 1400 ms but by 1500 ms, when the dialog has also closed.
        ShadowLooper.idleMainLooper(1400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(ShadowToast.getLatestToast());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
