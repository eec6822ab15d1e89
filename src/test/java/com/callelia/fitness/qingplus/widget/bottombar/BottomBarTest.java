/*
 * Builds a two-tab bar in code, starts on tab 0, then taps tab 1 twice and records each listener
 * call as text. The first tap reports the new tab with the previous one and then unselects the old
 * tab. The second tap, on the tab already selected, reports only a reselect.
 */
package com.callelia.fitness.qingplus.widget.bottombar;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The fat scale's bottom bar: a tap selects its tab and reports the new and previous tab. */
@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {

    @Test
    public void tappingATabSelectsItAndReportsTheChange() {
        Context context = RuntimeEnvironment.getApplication();
        BottomBar bar = new BottomBar(context);
        BottomBarTab scale = new BottomBarTab(context, android.R.drawable.star_on, "脂肪秤");
        BottomBarTab trend = new BottomBarTab(context, android.R.drawable.star_off, "体趋势");
        bar.addItem(scale).addItem(trend);
        // Selecting tab 0 before the listener is attached keeps that selection out of the recorded
        // events.
        bar.setCurrentItem(0);
        List<String> events = new ArrayList<>();
        bar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            public void onTabSelected(int position, int prePosition) { events.add("selected " + position + " from " + prePosition); }
            public void onTabUnselected(int position) { events.add("unselected " + position); }
            public void onTabReselected(int position) { events.add("reselected " + position); }
        });

        // Two taps on the same tab: the first is a change, the second a reselect.
        trend.performClick();
        trend.performClick();

        assertTrue(trend.isSelected());
        assertFalse(scale.isSelected());
        // Order matters: onTabSelected comes before onTabUnselected for the same tap.
        assertEquals("[selected 1 from 0, unselected 0, reselected 1]", events.toString());
    }
}
