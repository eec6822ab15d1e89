/*
 * Drives TuEditTurnAndCutFragment inside a real activity under Robolectric. Each test configures
 * the fragment, pushes it with TuSdkHelperComponent and idles the main looper, so its view and
 * edited image exist before any check. One test sets cut mode with a 50×50 size and two bitmaps,
 * presses done and expects a written file for each bitmap, handed to the delegate. The other
 * presses rotate and expects width and height to swap. Both controls are found by their position
 * in the view tree, so changing the layout order breaks these tests.
 */
package com.callelia.fitness.util.tusdk.definefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TuEditTurnAndCutFragmentTest {

    /**
     * Collects the paths the delegate receives; JUnit gives each test a new instance, so the list
     * starts empty.
     */
    private final ArrayList<String> edited = new ArrayList<>();

    @Test
    public void editedPicturesAreWrittenAndHandedToTheDelegate() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Bitmap first = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(first);
        bitmaps.add(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888));

        TuEditTurnAndCutOption option = new TuEditTurnAndCutOption();
        option.setShowResultPreview(false);
        TuEditTurnAndCutFragment fragment = option.fragment();
        fragment.setImage(first);
        fragment.setIsSupportCut(true);
        fragment.setCutSize(new TuSdkSize(50, 50));
        // Two bitmaps are supplied, so one press of done is expected to yield two paths.
        fragment.setResultBitmapList(bitmaps);
        fragment.setDelegate(new TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate() {
            @Override
            public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment f, ArrayList<String> list) {
                edited.addAll(list);
            }

            @Override
            public void onComponentError(TuFragment f, TuSdkResult result, Error error) {
                // Rethrowing makes any component error fail the test instead of being lost.
                throw error;
            }
        });
        new TuSdkHelperComponent(activity).pushModalNavigationActivity(fragment, true);
        // Runs the queued main-thread work so the fragment is attached and its view built before
        // it is read.
        ShadowLooper.idleMainLooper();

        // The first picture is cut to the cut size about its centre.
        Bitmap cut = fragment.editedImage();
        assertEquals(50, cut.getWidth());
        assertEquals(50, cut.getHeight());

        // Child 1 of the root view is the bar, and its child 2 is the done control.
        ViewGroup bar = (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(1);
        View done = bar.getChildAt(2);
        done.performClick();
        assertEquals(2, edited.size());
        // Each path must name a non-empty file, which shows the bitmaps were actually written out.
        assertTrue(new File(edited.get(0)).length() > 0);
        assertTrue(new File(edited.get(1)).length() > 0);
    }

    @Test
    public void rotateTurnsThePictureAQuarter() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        TuEditTurnAndCutFragment fragment = new TuEditTurnAndCutOption().fragment();
        fragment.setImage(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        new TuSdkHelperComponent(activity).pushModalNavigationActivity(fragment, false);
        ShadowLooper.idleMainLooper();

        ((ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(1)).getChildAt(1).performClick();
        // One quarter turn swaps the sides, so 200×100 becomes 100 wide and 200 high.
        assertEquals(100, fragment.editedImage().getWidth());
        assertEquals(200, fragment.editedImage().getHeight());
    }
}
