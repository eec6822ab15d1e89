package com.callelia.fitness.business.training;

import android.content.Intent;

import com.callelia.fitness.R;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lesson's actions play one after another: the screen names the action, the next one and the progress. */
@RunWith(RobolectricTestRunner.class)
public class TrainingVideoPlayActivityTest {

    private static TrainingActionVO action(String name, int group) {
        TrainingActionVO vo = new TrainingActionVO();
        vo.setActionname(name);
        vo.setGroup(group);
        vo.setRepeatvideourl("http://file.example/video/" + group + ".mp4");
        vo.setRepeatmusicurl("http://file.example/music/bg.mp3");
        return vo;
    }

    @Test
    public void theVideoRouteShowsTheActionsInTurn() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0)); // the phone's player
        TrainingRouterPath.launchVideo(new ArrayList<>(Arrays.asList(action("开合跳", 1), action("深蹲", 1))), new TrainingParamVO());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<TrainingVideoPlayActivity> c = Robolectric.buildActivity(TrainingVideoPlayActivity.class, intent).setup();
        String shown = waitFor(c.get(), "全程进度1/2");
        assertTrue(shown, shown.contains("开合跳") && shown.contains("下一个：深蹲"));
        c.get().findViewById(R.id.right_btn).performClick();
        shown = waitFor(c.get(), "全程进度2/2");
        c.destroy();
        assertTrue(shown, shown.contains("深蹲") && !shown.contains("下一个"));
    }

    @Test
    public void aGroupOfThreePlaysItsActionThreeTimes() {
        List<TrainingActionVO> expanded = TrainingActionVO.expandData(Arrays.asList(action("A", 3), action("B", 0)));
        assertEquals(4, expanded.size());
        assertEquals(2, expanded.get(2).getChildIndex());
        assertEquals(0, expanded.get(2).getRealIndex());
        assertEquals("B", expanded.get(3).getActionname());
        assertEquals(1, expanded.get(3).getRealIndex());
    }
}
