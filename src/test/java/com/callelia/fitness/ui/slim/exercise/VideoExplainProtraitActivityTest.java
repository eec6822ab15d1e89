/*
 * Starts the explanation screen through its own launchActivity with a built exercise model, then
 * checks the name and the description as shown.
 */
package com.callelia.fitness.ui.slim.exercise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.TrainingSportMetaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The explanation of one exercise: its name, and its description with the stars as bullets. */
@RunWith(RobolectricTestRunner.class)
public class VideoExplainProtraitActivityTest {

    @Test
    public void explainsTheExercise() {
        TrainingSportMetaModel sport = new TrainingSportMetaModel();
        sport.setSportName("开合跳");
        sport.setSportDesc("*双脚分开*双手上举");
        // The explain video URL is set, though empty, and the test checks only the text views.
        sport.setExplainVideoUrl("");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoExplainProtraitActivity.launchActivity(caller, sport);

        ActivityController<VideoExplainProtraitActivity> c = Robolectric.buildActivity(VideoExplainProtraitActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        assertEquals("开合跳", ((TextView) c.get().findViewById(R.id.name_text)).getText().toString());
        // Each * in the description becomes •, so *双脚分开*双手上举 shows as •双脚分开•双手上举.
        assertEquals("•双脚分开•双手上举", ((TextView) c.get().findViewById(R.id.description_text)).getText().toString());
        c.pause().stop().destroy();
    }
}
