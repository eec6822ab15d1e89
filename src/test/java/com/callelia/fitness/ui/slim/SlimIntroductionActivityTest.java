package com.callelia.fitness.ui.slim;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.callelia.fitness.OnScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A stage's 说明, opened as the slim plan opens it for a locked stage, is a page to read: it offers no 立即加入. */
@RunWith(RobolectricTestRunner.class)
public class SlimIntroductionActivityTest {

    @Test
    public void aStagesExplanationOffersNoJoin() throws Exception {
        Activity plan = Robolectric.buildActivity(Activity.class).setup().get();
        SlimIntroductionActivity.launchActivity(plan, SlimIntroductionActivity.TYPE_SCHEME_INTRODUCTION);
        ActivityController<SlimIntroductionActivity> c = Robolectric.buildActivity(SlimIntroductionActivity.class,
                shadowOf(plan).getNextStartedActivity()).setup();
        String shown = OnScreen.waitFor(c.get().getWindow().getDecorView(), "返回");
        assertFalse(shown, shown.contains("立即加入"));
        c.pause().stop().destroy();
    }
}
