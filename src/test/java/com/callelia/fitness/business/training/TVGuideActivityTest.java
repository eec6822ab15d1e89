/*
 * Launches the TV guide by its router path, as the player does, and checks that the guide text
 * appears. It then checks that the title's back view closes the screen.
 */
package com.callelia.fitness.business.training;

import android.content.Intent;
import android.os.Looper;

import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player's cast button opens the TV guide through its route; its back text closes it. */
@RunWith(RobolectricTestRunner.class)
public class TVGuideActivityTest {

    @Test
    public void theGuideOpensAndCloses() throws Exception {
        QJRouter.launch(TrainingRouterPath.PLAN_TRAINING_TV_GUIDE); // as the video player's cast button does
        // Robolectric records the intent the router started instead of starting it, so it is read
        // back here and used to build the activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<TVGuideActivity> c = Robolectric.buildActivity(TVGuideActivity.class, intent).setup();
        String shown = waitFor(c.get(), RuntimeEnvironment.getApplication().getString(R.string.tv_guide_text));
        assertTrue(shown, shown.contains(RuntimeEnvironment.getApplication().getString(R.string.tv_guide_text)));
        c.get().findViewById(R.id.title_back).performClick();
        // Running the main looper's pending tasks first means any work the click posted is done
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.get().isFinishing());
        c.destroy();
    }
}
