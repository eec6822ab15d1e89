/*
 * Shows the dialog with a freshly made bitmap, then recreates the activity as a configuration
 * change would. It looks the fragment up by its tag before and after, expecting it present first
 * and gone afterwards.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The screenshot share dialog, recreated when the phone turns, has no screenshot left and closes. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShotShareDialogTest {

    @Test
    public void aTurnedPhoneClosesTheDialog() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        ScreenShotShareDialog.create(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888))
                .show(screen.get().getSupportFragmentManager(), "ScreenShotShareDialog");
        // Runs the main looper so the show transaction is committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("ScreenShotShareDialog"));
        screen.recreate();
        // Runs the looper again so the dialog's own dismissal after recreation is committed before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("ScreenShotShareDialog"));
        screen.pause().stop().destroy();
    }
}
