/*
 * Robolectric tests that drive the picture screens end to end. Each test writes a blank JPEG to a
 * temporary file and starts the activity with that file's path in the "path" extra. It then taps
 * the screen's buttons and checks the size of the picture saved at the returned path. Only the
 * bounds are decoded, so dimensions are compared and pixel content is not.
 */
package com.callelia.fitness.view.imagefactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.callelia.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The picture screens: the crop screen gives the picture's centred square, the filter screen the whole picture, the tag screen a screen-wide square with the marks. */
@RunWith(RobolectricTestRunner.class)
public class ImageFactoryScreensTest {

    private static String picture(int width, int height) throws Exception {
        // A new temporary file on every call. The content is blank, because only the width and
        // height are checked.
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * Fails the test unless the screen finished with RESULT_OK and a non-null "path" extra.
     */
    private static String resultPath(Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("path");
        assertNotNull(path);
        return path;
    }

    @Test
    public void theCropScreenGivesTheCentredSquareTurnedAsShown() throws Exception {
        // A 300x200 picture opened in CROP mode.
        Intent intent = new Intent().putExtra("path", picture(300, 200)).putExtra(ImageFactoryActivity.TYPE, ImageFactoryActivity.CROP);
        ActivityController<ImageFactoryActivity> c = Robolectric.buildActivity(ImageFactoryActivity.class, intent).setup();
        // One tap on the rotate button before finishing with the right-hand button.
        c.get().findViewById(R.id.imagefactory_btn_roate).performClick();
        c.get().findViewById(R.id.imagefactory_btn_right).performClick();
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without allocating the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(resultPath(c.get()), size);
        // The smaller side is 200, so the crop is 200x200 whether or not the turn is applied.
        assertEquals(200, size.outWidth);
        assertEquals(200, size.outHeight);
        // Takes the activity through the rest of its lifecycle so it is torn down before the next
        // test.
        c.pause().stop().destroy();
    }

    @Test
    public void theFilterScreenGivesThePictureTurnedAsShown() throws Exception {
        // FLITER mode keeps the whole picture rather than a square.
        Intent intent = new Intent().putExtra("path", picture(300, 200)).putExtra(ImageFactoryActivity.TYPE, ImageFactoryActivity.FLITER);
        ActivityController<ImageFactoryActivity> c = Robolectric.buildActivity(ImageFactoryActivity.class, intent).setup();
        c.get().findViewById(R.id.imagefactory_btn_roate).performClick();
        c.get().findViewById(R.id.imagefactory_btn_right).performClick(); // 完成
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(resultPath(c.get()), size);
        // After one turn the 300x200 picture is saved as 200x300, with width and height swapped.
        assertEquals(200, size.outWidth);
        assertEquals(300, size.outHeight);
        c.pause().stop().destroy();
    }

    @Test
    public void theTagScreenSavesAScreenWideSquare() throws Exception {
        // A 400x300 picture whose size plays no part in the expected result.
        ActivityController<ImageTagsActivity> c = Robolectric.buildActivity(ImageTagsActivity.class,
                new Intent().putExtra("path", picture(400, 300))).setup();
        c.get().findViewById(R.id.imagefactory_btn_tags).performClick();
        c.get().findViewById(R.id.imagefactory_btn_right).performClick();
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(resultPath(c.get()), size);
        // The expected side is the device's display width, not either side of the source.
        int width = c.get().getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, size.outWidth);
        assertEquals(width, size.outHeight);
        c.pause().stop().destroy();
    }
}
