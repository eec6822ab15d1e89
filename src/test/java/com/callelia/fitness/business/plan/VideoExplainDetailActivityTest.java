/*
 * Opens the action explanation screen the way a lesson does, through
 * VideoExplainDetailActivity.launchActivity from a plain activity, with an action whose picture
 * and video URL are empty. One test checks that the name, the gist and the 动作要领 heading appear,
 * that the controller spans the video's top and bottom, and that the name below it has height. The
 * other test checks that there is a single 返回 and that tapping it finishes the screen.
 */
package com.callelia.fitness.business.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An action's explanation (动作要领, opened from a lesson's action list) shows the action below its video, the controller over the video. */
@RunWith(RobolectricTestRunner.class)
public class VideoExplainDetailActivityTest {

    /** The screen as a lesson's action opens it. */
    private static ActivityController<VideoExplainDetailActivity> open() {
        SportExplainItemDto item = new SportExplainItemDto();
        item.setActionName("开合跳");
        item.setActionGist("双脚开合，手臂上举");
        item.setPic("");
        item.setVideoUrl("");
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        VideoExplainDetailActivity.launchActivity(lesson, item);
        // The screen is built from the intent that launchActivity started, so it reads the extras
        // that method writes.
        Intent started = shadowOf(lesson).getNextStartedActivity();
        return Robolectric.buildActivity(VideoExplainDetailActivity.class, started).setup();
    }

    @Test
    public void anActionOpensWithItsGistAndVideoController() throws Exception {
        ActivityController<VideoExplainDetailActivity> c = open();
        String shown = Shown.waitFor(c.get(), "开合跳");
        assertTrue(shown, shown.contains("动作要领") && shown.contains("双脚开合，手臂上举"));
        View video = c.get().findViewById(R.id.plvideoview), controller = c.get().findViewById(R.id.video_contorller);
        // The message shows both vertical spans, so a mismatch can be read straight from the
        // failure.
        assertTrue(video.getTop() + "-" + video.getBottom() + " under " + controller.getTop() + "-" + controller.getBottom(),
                video.getTop() == controller.getTop() && video.getBottom() == controller.getBottom() // the cover lies over the video
                && c.get().findViewById(R.id.actionname_text).getHeight() > 0); // and the words below it show
        // Takes the activity through its last lifecycle steps before the next test.
        c.pause().stop().destroy();
    }

    @Test
    public void itsOneBackLeavesIt() throws Exception {
        ActivityController<VideoExplainDetailActivity> c = open();
        String shown = Shown.waitFor(c.get(), "开合跳");
        // split yields one more piece than there are separators inside the text: a返回b gives two
        // pieces, so the count is 1.
        assertEquals(shown, 1, shown.split("返回").length - 1); // the title bar's, no second one under the gist
        // Taps the 返回 text found anywhere in the window.
        OnScreen.tap(OnScreen.text(c.get().getWindow().getDecorView(), "返回"));
        // No polling comes before this check: the tap must finish the screen at once.
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
    }
}
