/*
 * Starts the video play screen directly, with an intent carrying a plan id and a SportVideoDto
 * built here. It then checks the controller's labels twice: first through Shown.waitFor on the
 * activity, then through OnScreen.waitFor on the window's decor view, where the controller lies
 * over the video. At the end the activity is taken through pause, stop and destroy.
 */
package com.callelia.fitness.business.plan;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.plan.dto.SportVideoDto;
import com.callelia.fitness.business.plan.dto.VideoLineDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** A lesson video opens with its controller: the last and next buttons beside play, and the line picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class SportVideoPlayControllerTest {

    @Test
    public void aLessonVideoShowsItsControllerAndLines() throws Exception {
        SportVideoDto video = new SportVideoDto();
        video.setName("热身");
        video.setPic("");
        // A loopback address, so no outside host is contacted.
        video.setVideoUrl("http://127.0.0.1/v.mp4");
        video.setTimeNodes(Arrays.asList(10, 20));
        VideoLineDto line = new VideoLineDto();
        line.setName("线路一");
        line.setValue("http://127.0.0.1");
        VideoLineDto quality = new VideoLineDto();
        quality.setName("标清");
        quality.setValue("sd");
        // One line and one quality, so the screen has exactly one of each to list.
        video.setVideoLines(Arrays.asList(line));
        video.setVideoQualitys(Arrays.asList(quality));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportVideoPlayActivity.class)
                .putExtra("planId", "7").putExtra("sportVideoDto", video);

        ActivityController<SportVideoPlayActivity> c = Robolectric.buildActivity(SportVideoPlayActivity.class, intent).setup();
        String shown = Shown.waitFor(c.get(), "线路一");
        // The last and next button labels must both appear, each followed by a newline.
        assertTrue(shown, shown.contains("上一个\n") && shown.contains("下一个\n"));
        // The trailing newline keeps 线路 from being satisfied by the text 线路一.
        assertTrue(shown, shown.contains("线路\n") && shown.contains("线路一\n") && shown.contains("标清\n"));
        shown = OnScreen.waitFor(c.get().getWindow().getDecorView(), "下一个"); // on the screen, over the video
        assertTrue(shown, shown.contains("上一个\n") && shown.contains("下一个\n"));
        c.pause().stop().destroy();
    }
}
