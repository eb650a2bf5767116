/*
 * Feeds addresses straight into WebViewUtil and checks the return value, the intent started from
 * the application or the current activity, and the toast text. Clearing ActivityManager first
 * means only activities a test sets up can be current.
 */
package com.evvodex.android.qmshua;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.evvodex.android.qmshua.utils.ActivityManager;
import com.evvodex.android.qmshua.utils.WebViewUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Where WebViewUtil sends each kind of link, and which addresses count as feedback pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewUtilTest {
    private Application application;

    @Before
    public void setUp() {
        new ActivityManager().clear();
        application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void webAddressesLoadInPlaceAndEmptyOrUnknownOnesAreConsumed() {
        // True means the link was consumed: http and https load in place, while empty and unknown
        // schemes are swallowed without starting anything.
        assertFalse(WebViewUtil.onShouldOverrideUrlLoading("https://web.example/a.html"));
        assertFalse(WebViewUtil.onShouldOverrideUrlLoading("http://cdn.example/b.html"));
        assertTrue(WebViewUtil.onShouldOverrideUrlLoading(""));
        assertTrue(WebViewUtil.onShouldOverrideUrlLoading("tel:10086"));
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void paymentLinksGoToTheSystem() {
        assertTrue(WebViewUtil.onShouldOverrideUrlLoading("weixin://wap/pay?prepayid=1"));
        // Payment links go out as ACTION_VIEW with the link unchanged as the data.
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", started.getDataString());
        assertTrue(WebViewUtil.onShouldOverrideUrlLoading("alipays://platformapi/startapp"));
        assertEquals("alipays://platformapi/startapp", shadowOf(application).getNextStartedActivity().getDataString());
    }

    @Test
    public void paymentLinksToastWhenNoClientIsInstalled() {
        // Checking activities makes Robolectric fail startActivity when nothing resolves the
        // intent, which is what triggers the toast.
        shadowOf(application).checkActivities(true);
        assertTrue(WebViewUtil.onShouldOverrideUrlLoading("weixin://wap/pay?prepayid=1"));
        assertEquals("未检测到微信客户端，请安装后重试。", ShadowToast.getTextOfLatestToast());
        assertTrue(WebViewUtil.onShouldOverrideUrlLoading("alipay://pay"));
        assertEquals("未检测到支付宝客户端，请安装后重试。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void civetLinksOpenTheirPageFromTheCurrentActivity() {
        // Set up after the clear, so the lifecycle callbacks make it the top of the stack and the
        // link's screen starts from it.
        Activity current = Robolectric.setupActivity(Activity.class);
        assertTrue(WebViewUtil.onShouldOverrideUrlLoading("civet://privacy-policy"));
        assertEquals("https://web.example/privacy.html", new BrowserScreen(shadowOf(current).getNextStartedActivity()).url());
        // Unknown civet pages are still consumed but open nothing.
        assertTrue(WebViewUtil.onShouldOverrideUrlLoading("civet://unknown-page"));
        assertNull(shadowOf(current).getNextStartedActivity());
    }

    @Test
    public void onlyHttpsSupportQqComIsAFeedbackPage() {
        assertTrue(WebViewUtil.isFeedBackUrl("https://support.qq.com/products/1"));
        // Plain http and a different host both fail, and null is accepted without throwing.
        assertFalse(WebViewUtil.isFeedBackUrl("http://support.qq.com/products/1"));
        assertFalse(WebViewUtil.isFeedBackUrl("https://m.support.qq.com/products/1"));
        assertFalse(WebViewUtil.isFeedBackUrl(null));
    }
}
