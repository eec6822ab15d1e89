package com.callelia.fitness.business.mydevice.fatscale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My fat scale opens: the scale and body-trend tabs under its bottom bar, the scale page in the tab container. */
@RunWith(RobolectricTestRunner.class)
public class FatScaleMainActivityTest {

    @Test
    public void opensOnTheScaleTab() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FatScaleMainActivity.launchActivity(caller);
        FatScaleMainActivity page = Robolectric.buildActivity(FatScaleMainActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        String shown = Shown.waitFor(page, "体趋势");

        assertTrue(shown, shown.contains("脂肪秤") && shown.contains("体趋势"));
        assertTrue(page.findViewById(R.id.main_tab_container).isShown());
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.main_container).getChildFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof FatScaleFragment && !f.isHidden()));
    }
}
