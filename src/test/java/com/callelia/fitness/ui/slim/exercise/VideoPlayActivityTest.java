/*
 * Tests the training player through the launch path the app uses. launch stores a play mode in the
 * app config, calls VideoPlayActivity.launchActivity with a two-exercise day, and checks which
 * player class the queued intent names. The returned intent then builds that player. The tests
 * check the current and next names, the progress text, the step made by the right button, the
 * other player's mode, and play after the screen returns from the background.
 */
package com.callelia.fitness.ui.slim.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.business.training.TrainingVideoPlayActivityTest;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.slim.vo.TrainingSportMetaListDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The training player: it plays the day's exercises in turn, on the player screen the settings choose. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    /**
     * Two exercises, 开合跳 then 深蹲, each with video, music and name-sound paths, an empty voice
     * prompt object and times 10. They sit under a record named 燃脂训练 with free state 1, and their
     * names drive the texts checked below.
     */
    private static TrainingSportMetaListDto day() {
        List<TrainingSportMetaModel> sports = new ArrayList<>();
        for (String name : new String[]{"开合跳", "深蹲"}) {
            TrainingSportMetaModel sport = new TrainingSportMetaModel();
            sport.setSportName(name);
            sport.setRepeatVideoUrl("/video/" + name + ".mp4");
            sport.setRepeatMusicUrl("/music/bg.mp3");
            sport.setSportNameUrl("/music/" + name + ".mp3");
            sport.setVoicePrompt("{}");
            sport.setTimes(10);
            sports.add(sport);
        }
        TrainingSportRecordModel record = new TrainingSportRecordModel();
        record.setSportName("燃脂训练");
        TrainingSportMetaListDto dto = new TrainingSportMetaListDto();
        dto.setFreeState(1);
        dto.setDayTrainingSportList(sports);
        dto.setTrainingSportRecord(record);
        return dto;
    }

    private static Intent launch(String mode, Class<?> expected) {
        // The mode is written before the launch because the launch reads it to pick the player
        // class, as the class check below shows.
        ApplicationEx.getInstance().setAppConfig(AppConfig.VIDEO_PLAY_MODE_KEY, mode);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayActivity.launchActivity(caller, day());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void playsTheExercisesInTurn() {
        ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class,
                launch(VideoPlayActivity.PLAY_MODE_TEXTURE, VideoPlayActivity.class)).setup();
        VideoPlayActivity screen = c.get();
        assertEquals("开合跳", text(screen, R.id.current_sport_name_text));
        assertEquals("下一个：深蹲", text(screen, R.id.next_sport_name_text));
        // Progress counts from 1, so the first of two exercises shows 1/2.
        assertEquals("全程进度1/2", text(screen, R.id.overall_progress_text));

        // right_btn moves straight to the next exercise, and the texts are already updated when
        // the click returns.
        screen.findViewById(R.id.right_btn).performClick();
        assertEquals("深蹲", text(screen, R.id.current_sport_name_text));
        assertEquals("全程进度2/2", text(screen, R.id.overall_progress_text));
        c.pause().stop().destroy();
    }

    @Test
    public void theVideoViewModeOpensTheOtherPlayer() {
        ActivityController<VideoViewPlayActivity> c = Robolectric.buildActivity(VideoViewPlayActivity.class,
                launch(VideoPlayActivity.PLAY_MODE_VIDEO, VideoViewPlayActivity.class)).setup();
        assertEquals("开合跳", text(c.get(), R.id.current_sport_name_text));
        assertEquals("全程进度1/2", text(c.get(), R.id.overall_progress_text));
        c.pause().stop().destroy();
    }

    /** Back from the background, a tap on play plays the exercise's video again. */
    @Test
    public void aPlayTapAfterTheBackgroundPlaysTheVideoAgain() throws Exception {
        // Only the first exercise's video is written, at the path
        // OSSClientHelper.getRepeatVideoPath gives for its URL, so the player has a local file to
        // open.
        File kept = new File(OSSClientHelper.getRepeatVideoPath("/video/开合跳.mp4"));
        kept.getParentFile().mkdirs();
        Files.write(kept.toPath(), TrainingVideoPlayActivityTest.mp4(60));
        ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class,
                launch(VideoPlayActivity.PLAY_MODE_TEXTURE, VideoPlayActivity.class)).setup();
        // Two seconds of looper time let the video start before the screen goes to the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The full pause, stop, restart, start and resume cycle brings the screen back from the
        // background.
        c.pause().stop().restart().start().resume();
        // The player is read by reflection from the view's mMediaPlayer field, so renaming that
        // field breaks this test.
        MediaPlayer player = ReflectionHelpers.getField(c.get().findViewById(R.id.videoview), "mMediaPlayer");
        // After coming back the video is not playing by itself, and only the tap on play starts
        // it.
        assertFalse(player.isPlaying());
        c.get().findViewById(R.id.play_btn).performClick();
        assertTrue(player.isPlaying());
        c.pause().stop().destroy();
    }
}
