/*
 * Hosts the exercise fragment in a bare FragmentActivity, with a user signed in first. It checks
 * that each of the fragment's two buttons starts the expected screen.
 */
package com.callelia.fitness.ui.slim.exercise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.outdoor.gps.GpsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The exercise part of the old slim tab leads to the stage list and to the outdoor run. */
@RunWith(RobolectricTestRunner.class)
public class SlimExerciseFragmentTest {

    @Test
    public void leadsToTheStagesAndTheRun() {
        Shown.signIn("10001");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        SlimExerciseFragment fragment = SlimExerciseFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view exists for the clicks below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.getView().findViewById(R.id.slim_task_exercise_stage_add_button).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // start from the second click.
        assertEquals(StageSportListActivity.class.getName(),
                shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        fragment.getView().findViewById(R.id.slim_exercise_running_layout).performClick();
        assertEquals(GpsMainActivity.class.getName(),
                shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        host.pause().stop().destroy();
    }
}
