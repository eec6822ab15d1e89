/*
 * Checks the visibility picker in both directions. The boolean "isVisible" extra it starts with
 * decides which of its two marks shows. A tap on the open row finishes with RESULT_OK and the new
 * choice, and the back button finishes with RESULT_CANCELED and no choice.
 */
package com.callelia.fitness.ui.slim.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.callelia.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Who may see a post: the screen shows the choice it was given and hands the new one back. */
@RunWith(RobolectricTestRunner.class)
public class OtherIsVisibleAcitivityTest {

    @Test
    public void showsTheGivenChoiceAndHandsBackTheNewOne() {
        ActivityController<OtherIsVisibleAcitivity> c = Robolectric.buildActivity(OtherIsVisibleAcitivity.class,
                new Intent().putExtra("isVisible", false)).setup();
        OtherIsVisibleAcitivity screen = c.get();
        // Given false, the closed row's mark shows and the open row's mark is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_close_select).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.img_open_select).getVisibility());

        screen.findViewById(R.id.rlyt_open).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The default false means a missing extra fails the check, so only a returned true passes.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isVisible", false));
        c.pause().stop().destroy();
    }

    @Test
    public void backKeepsTheOldChoice() {
        ActivityController<OtherIsVisibleAcitivity> c = Robolectric.buildActivity(OtherIsVisibleAcitivity.class,
                new Intent().putExtra("isVisible", true)).setup();
        c.get().findViewById(R.id.other_is_visible_back_button).performClick();
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c.get()).getResultCode());
        // Passes whether no result intent was set at all or one was set without the extra.
        assertFalse(shadowOf(c.get()).getResultIntent() != null && shadowOf(c.get()).getResultIntent().hasExtra("isVisible"));
        c.pause().stop().destroy();
    }
}
