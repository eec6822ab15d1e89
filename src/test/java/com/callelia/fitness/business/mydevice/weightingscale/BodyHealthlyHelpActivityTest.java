/*
 * Clicks the eat tab and checks the first child text of each tab layout, white on the chosen tab
 * and black on the sport tab, read through getCurrentTextColor.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chosen tab's own word turns white on the tab's colour; the other goes back to black on white. */
@RunWith(RobolectricTestRunner.class)
public class BodyHealthlyHelpActivityTest {

    @Test
    public void theChosenTabsWordIsWhite() {
        BodyHealthlyHelpActivity activity = Robolectric.buildActivity(BodyHealthlyHelpActivity.class).setup().get();
        ViewGroup eat = activity.findViewById(R.id.body_healthly_help_eat_layout);
        ViewGroup sport = activity.findViewById(R.id.body_healthly_help_sport_layout);
        // The colours are read straight after the click, and the first child of each layout is
        // taken as the tab's word.
        eat.performClick();
        assertEquals(Color.WHITE, ((TextView) eat.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) sport.getChildAt(0)).getCurrentTextColor());
    }
}
