/*
 * Checks that dismissing a LaunchPolicyDialog closes it only while the activity it was built with
 * is still alive. The dismiss is expected to do nothing when the dialog was built on the
 * application context or after its activity has finished.
 */
package com.evvodex.android.qmshua.dialog;

import android.app.Activity;

import com.evvodex.android.qmshua.utils.ActivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * BaseDialog.dismiss only closes a dialog whose owner activity is alive.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    @Before
    public void emptyStack() {
        // This empties the shared activity stack, so activities from earlier tests cannot count as
        // the current one.
        new ActivityManager().clear();
    }

    @Test
    public void withoutAnOwnerTheDialogStays() {
        // The dialog is built on the application context, so no activity owns it.
        LaunchPolicyDialog dialog = new LaunchPolicyDialog(RuntimeEnvironment.getApplication());
        dialog.show();
        dialog.dismiss();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theCurrentActivityOwnsTheDialogUntilItFinishes() {
        Activity owner = Robolectric.setupActivity(Activity.class);
        LaunchPolicyDialog dialog = new LaunchPolicyDialog(owner);
        dialog.show();
        dialog.dismiss();
        assertFalse(dialog.isShowing());

        dialog.show();
        // Once the owner is finishing it no longer counts as alive, so this dismiss is expected to
        // leave the dialog up.
        owner.finish();
        dialog.dismiss();
        assertTrue(dialog.isShowing());
    }
}
