/*
 * Reports external storage as mounted and shows the picture choice at the bottom of an activity's
 * decor view. It then taps cancel and polls until the popup is no longer showing.
 */
package com.callelia.fitness.view.popupwindow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The picture choice's 取消 turns once and then closes the popup (a turn repeated for ever never ended, so it stayed). */
@RunWith(RobolectricTestRunner.class)
public class SelectPhotoPopupWindowTest {

    @Test
    public void cancelClosesThePictureChoice() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The option listener does nothing, because only cancel is exercised.
        SelectPhotoPopupWindow choice = new SelectPhotoPopupWindow(activity, v -> { });
        choice.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Idling lets the show be processed before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(choice.isShowing());

        choice.getContentView().findViewById(R.id.view_select_photo_cancle_button).performClick();
        // The test polls rather than idling once, because the popup closes only after its turn has
        // ended.
        Shown.until(() -> !choice.isShowing());
        assertFalse(choice.isShowing());
    }
}
