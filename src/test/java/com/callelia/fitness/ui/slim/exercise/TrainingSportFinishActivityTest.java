/*
 * Builds a finished training record and starts the finish screen through its own launchActivity,
 * so the intent carries what that method packs. The test checks the burn text, the duration text
 * and the hand-off to the feed editor.
 */
package com.callelia.fitness.ui.slim.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.db.TrainingSportRecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The end of a training: what it burned, likened to food, and the way on to posting it. */
@RunWith(RobolectricTestRunner.class)
public class TrainingSportFinishActivityTest {

    @Test
    public void showsTheBurnAndLeadsToThePost() {
        Shown.signIn("u1");
        TrainingSportRecordModel record = new TrainingSportRecordModel();
        record.setSportId("s1");
        record.setSportName("燃脂训练");
        record.setSportType("P");
        record.setCalories(220);
        record.setSeconds(150);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The launch intent is taken from the caller's queue and used to build the screen. The 3
        // passed here is the day that appears in 第3天.
        TrainingSportFinishActivity.launchActivity(caller, record, 5, 3, new ArrayList<>(), false);

        ActivityController<TrainingSportFinishActivity> c = Robolectric.buildActivity(TrainingSportFinishActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        TrainingSportFinishActivity screen = c.get();
        assertTrue(((TextView) screen.findViewById(R.id.finish_time_text)).getText().toString().endsWith("燃脂训练第3天训练完成"));
        // Both strings come from the record. The 150 seconds give 150 / 60 = 2.5 min, and the 220
        // calories give the 2.0 in the kcal text.
        assertEquals("消耗2.0杯星巴克", ((TextView) screen.findViewById(R.id.kcal_like_text)).getText().toString());
        assertEquals("时长 2.5min", ((TextView) screen.findViewById(R.id.consume_time_text)).getText().toString());

        screen.findViewById(R.id.add_feed_btn).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets a parcelable FeedSendVO under "data", marked as from training and
        // carrying the record's sport id s1.
        FeedSendVO sent = edit.getParcelableExtra("data");
        assertEquals("training", sent.getFrom());
        assertEquals("s1", sent.getSportid());
        // The finish screen closes itself once it hands off to the editor.
        assertTrue(screen.isFinishing());
        c.pause().stop().destroy();
    }
}
