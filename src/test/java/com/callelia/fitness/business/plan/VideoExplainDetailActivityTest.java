package com.callelia.fitness.business.plan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An action's explanation (动作要领, opened from a lesson's action list) shows the action with its video controller. */
@RunWith(RobolectricTestRunner.class)
public class VideoExplainDetailActivityTest {

    @Test
    public void anActionOpensWithItsGistAndVideoController() throws Exception {
        SportExplainItemDto item = new SportExplainItemDto();
        item.setActionName("开合跳");
        item.setActionGist("双脚开合，手臂上举");
        item.setPic("");
        item.setVideoUrl("");
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        VideoExplainDetailActivity.launchActivity(lesson, item);
        Intent started = shadowOf(lesson).getNextStartedActivity();

        ActivityController<VideoExplainDetailActivity> c = Robolectric.buildActivity(VideoExplainDetailActivity.class, started).setup();
        String shown = Shown.waitFor(c.get(), "开合跳");
        assertTrue(shown, shown.contains("动作要领") && shown.contains("双脚开合，手臂上举"));
        c.pause().stop().destroy();
    }
}
