/*
 * Each test clears the activity stack, deletes the agreed flag so the start counts as the first,
 * and keeps the dialog that MainActivity shows. The tests then press agree or disagree, or follow
 * a link from the dialog's page.
 */
package com.evvodex.android.qmshua;

import android.app.Dialog;
import android.webkit.WebView;

import com.evvodex.android.qmshua.activity.MainActivity;
import com.evvodex.android.qmshua.dialog.LaunchPolicyDialog;
import com.evvodex.android.qmshua.utils.ActivityManager;
import com.evvodex.android.qmshua.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first-start policy dialog and the links of its page.
 */
@RunWith(RobolectricTestRunner.class)
public class PolicyDialogTest {
    private MainActivity activity;
    private Dialog dialog;

    @Before
    public void firstStart() throws InterruptedException {
        new ActivityManager().clear();
        SharedPreferencesUtil.getInstance().delete(SharedPreferencesUtil.CONFIG_LOOK_CLAUSE);
        // Both buttons drop a tap within 400 ms of the last one.
        Thread.sleep(450);
        activity = Robolectric.setupActivity(MainActivity.class);
        dialog = ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartShowsTheBundledPolicyPage() {
        assertTrue(dialog instanceof LaunchPolicyDialog);
        assertTrue(dialog.isShowing());
        WebView page = dialog.findViewById(R.id.launch_dialog_wv);
        // The dialog's page is a bundled asset, so it loads without a network.
        assertEquals("file:///android_asset/launch_policy_guidance.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void agreeIsRememberedAndTheNextStartShowsNoDialog() {
        dialog.findViewById(R.id.launch_dialog_agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // After reset the latest dialog is null unless the second start shows a new one.
        ShadowDialog.reset();
        Robolectric.setupActivity(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeLeavesTheApp() {
        dialog.findViewById(R.id.launch_dialog_disagree).performClick();
        assertTrue(activity.isFinishing());
        // Disagree ends every tracked activity and stores nothing, so the next start would ask
        // again.
        assertTrue(new ActivityManager().isEmpty());
        assertFalse(SharedPreferencesUtil.getInstance().getBoolean(SharedPreferencesUtil.CONFIG_LOOK_CLAUSE, false));
    }

    @Test
    public void agreementLinkInThePageOpensTheBrowser() {
        WebView page = dialog.findViewById(R.id.launch_dialog_wv);
        // True means the link was consumed; the browser is started from the current activity,
        // which is MainActivity.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "civet://user-agreement"));
        BrowserScreen browser = new BrowserScreen(shadowOf(activity).getNextStartedActivity());
        assertEquals("http://cdn.example/game/website/service.html", browser.url());
    }
}
