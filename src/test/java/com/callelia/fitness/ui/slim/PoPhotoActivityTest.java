/*
 * Seeds a plan through SlimRecipeScreensTest.seedPlan, writes a 40 by 40 JPEG under target and
 * opens PoPhotoActivity with that file's path in the imagePaths extra. The photo layout must show
 * and the add button must be hidden. After the photo is deleted through a confirm dialog, the add
 * button must return, and the send button must show a toast instead of sending.
 */
package com.callelia.fitness.ui.slim;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.slim.recipe.SlimRecipeScreensTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The day's photo task: the edited photo is shown; once it is deleted, nothing is sent without a photo. */
@RunWith(RobolectricTestRunner.class)
public class PoPhotoActivityTest {

    @Test
    public void showsThePhotoAndSendsNoneWithoutIt() throws Exception {
        SlimRecipeScreensTest.seedPlan();
        // System.nanoTime() in the name gives each run its own file.
        File photo = new File("target/po-photo-" + System.nanoTime() + ".jpg");
        // try-with-resources closes the stream, so the JPEG is complete on disk before the screen
        // reads it.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An ARGB_8888 bitmap compressed as JPEG at quality 80 gives a small file that decodes
            // as an image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        ActivityController<PoPhotoActivity> c = Robolectric.buildActivity(PoPhotoActivity.class,
                new Intent().putExtra("imagePaths", paths)).setup();
        PoPhotoActivity page = c.get();
        // With one path passed, the photo layout shows and the add button is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.po_photo_photo_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.po_photo_photo_add_iv).getVisibility());

        page.findViewById(R.id.po_photo_photo_delete_iv).performClick();
        // The delete icon only opens a dialog. The photo goes once its confirm button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.po_photo_photo_add_iv).getVisibility());
        // With no photo left, the send button shows a toast instead of sending.
        page.findViewById(R.id.po_photo_send_button).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy();
    }
}
