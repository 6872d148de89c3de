/*
 * Calls TimeCheckCallback.onResult(true, true) directly on a fresh StartOpts. The outcome is
 * chosen by telling Robolectric's clock whether network time is available. When it is, the
 * callback starts class_bico; when it is not, nothing starts and an AlertDialog is showing
 * instead.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The check StartOpts.toBico makes once the connection probe has answered "connected". */
@RunWith(RobolectricTestRunner.class)
public class TimeCheckCallbackTest {

    private StartOpts startOpts() {
        // StartOpts is built with one int extra so that its onCreate has an intent to read. The
        // value 0 itself is never checked.
        return Robolectric.buildActivity(StartOpts.class, new Intent().putExtra("", 0)).setup().get();
    }

    @Test
    public void networkDateOpensTheBicoCapture() {
        ShadowSystemClock.setNetworkTimeAvailable(true);
        StartOpts opts = startOpts();
        new TimeCheckCallback(opts).onResult(true, true);

        Intent next = shadowOf(opts).getNextStartedActivity();
        assertEquals(class_bico.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noNetworkDateShowsTheAlertInstead() {
        ShadowSystemClock.setNetworkTimeAvailable(false);
        StartOpts opts = startOpts();
        new TimeCheckCallback(opts).onResult(true, true);

        assertNull(shadowOf(opts).getNextStartedActivity());
        // getLatestAlertDialog returns the last dialog created during this test. If no dialog was
        // built, it returns null and isShowing fails with a NullPointerException.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
    }
}
