/*
 * Writes a 40×30 red PNG to the cache and starts CropImageActivity with that file in the "path"
 * extra. It presses the OK and cancel buttons by calling onClick directly. OK must finish with
 * RESULT_OK and a "path" extra that names an existing file, and it is checked only after the main
 * looper is idled. Cancel must finish with RESULT_CANCELED. Each case builds its own activity from
 * the same intent and destroys it afterwards.
 */
package com.callelia.fitness.view.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.callelia.fitness.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The picked photo is cropped and its saved path handed back; cancel hands back nothing. */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    @Test
    public void okReturnsCroppedPictureAndCancelReturnsNothing() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // For PNG the quality argument is ignored, so the pixels are stored losslessly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).putExtra("path", photo.getPath());

        ActivityController<CropImageActivity> controller = Robolectric.buildActivity(CropImageActivity.class, intent).setup();
        CropImageActivity activity = controller.get();
        // the method the binder wires to the buttons
        activity.onClick(activity.findViewById(R.id.ok_btn));
        shadowOf(Looper.getMainLooper()).idle(); // the saved picture's path comes on the main thread
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The returned path must name a real file, not merely be present.
        assertTrue(new File(shadow.getResultIntent().getStringExtra("path")).isFile());
        controller.destroy();

        // A new activity is built from the same intent so the cancel result cannot be confused
        // with the earlier OK result.
        controller = Robolectric.buildActivity(CropImageActivity.class, intent).setup();
        controller.get().onClick(controller.get().findViewById(R.id.cancle_text));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
        // Cancel also finishes the activity.
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }
}
