/*
 * Opens the reward dialog activity with 10 gold and 5 experience and checks the two reward texts.
 * The first test taps confirm and waits for the activity to finish. The second taps share for a
 * user with no plan and checks that the dialog stays open. Each test tears the activity down
 * through its lifecycle.
 */
package com.callelia.fitness.view.popupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The reward after the day's exercise: the beans and experience won, closed by its button. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseSportRewardActivityDialogTest {

    @Test
    public void showsTheRewardAndCloses() throws Exception {
        // Every media source reports 1000 ms of length and no preparation delay, so the dialog's
        // MediaPlayer can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the phone's player
        ActivityController<ExerciseSportRewardActivityDialog> c = Robolectric.buildActivity(ExerciseSportRewardActivityDialog.class,
                new Intent().putExtra("gold", 10).putExtra("exp", 5)).setup();
        ExerciseSportRewardActivityDialog dialog = c.get();
        // The gold text is "x 10" with a space, while the experience text is "经验值 x5" without one.
        assertEquals("x 10", ((TextView) dialog.findViewById(R.id.exercise_reward_sbean_textview)).getText().toString());
        assertEquals("经验值 x5", ((TextView) dialog.findViewById(R.id.exercise_reward_exp_textview)).getText().toString());

        dialog.findViewById(R.id.exercise_reward_confirm_button).performClick();
        // The test polls because finishing may come from posted work rather than from the click
        // itself.
        Shown.until(dialog::isFinishing);
        assertTrue(dialog.isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void sharingWithNoDayTaskKeepsTheRewardShown() {
        // Each test sets the provider itself, so it does not depend on the other test running
        // first.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<ExerciseSportRewardActivityDialog> c = Robolectric.buildActivity(ExerciseSportRewardActivityDialog.class,
                new Intent().putExtra("gold", 10).putExtra("exp", 5)).setup(); // a user with no plan: no task for today
        c.get().findViewById(R.id.exercise_reward_share_button).performClick();
        // With no task for today, sharing leaves the dialog open instead of finishing it.
        assertTrue(!c.get().isFinishing());
        c.pause().stop().destroy();
    }
}
