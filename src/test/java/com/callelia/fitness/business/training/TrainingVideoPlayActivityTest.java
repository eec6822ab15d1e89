/*
 * Opens the training video screen through TrainingRouterPath.launchVideo, with lists of actions
 * from a helper, using Robolectric's shadow media player. The tests cover stepping from one action
 * to the next, and the count-in and timer on a video already written to the download path. They
 * also cover the back key's dialog leading to the finish screen, and the skip offer when a video
 * fails to load. A small MP4 builder, also used by the lesson detail tests, writes files whose
 * header declares a chosen length. A last test checks how a grouped action is expanded.
 */
package com.callelia.fitness.business.training;

import android.content.Intent;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;

import android.os.Environment;
import android.media.MediaPlayer;

import com.callelia.fitness.qingplus.common.download.QJVideoDownload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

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

    /**
     * Video and name-sound URLs carry the group number, while the background music URL is shared.
     * The voice prompt map is empty rather than null.
     */
    private static TrainingActionVO action(String name, int group) {
        TrainingActionVO vo = new TrainingActionVO();
        vo.setActionname(name);
        vo.setGroup(group);
        vo.setRepeatvideourl("http://file.example/video/" + group + ".mp4");
        vo.setRepeatmusicurl("http://file.example/music/bg.mp3");
        vo.setActionnameurl("http://file.example/music/" + group + "_name.mp3");
        vo.setVoiceprompt(new java.util.HashMap<>());
        return vo;
    }

    @Test
    public void theVideoRouteShowsTheActionsInTurn() throws Exception {
        // Every data source reports a 3000 ms duration and a zero preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0)); // the phone's player
        TrainingRouterPath.launchVideo(new ArrayList<>(Arrays.asList(action("开合跳", 1), action("深蹲", 1))), new TrainingParamVO());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<TrainingVideoPlayActivity> c = Robolectric.buildActivity(TrainingVideoPlayActivity.class, intent).setup();
        // Two actions give 1/2 on the first one, and the next-action label names the second.
        String shown = waitFor(c.get(), "全程进度1/2");
        assertTrue(shown, shown.contains("开合跳") && shown.contains("下一个：深蹲"));
        // right_btn moves on to the next action; on the last one no next-action label is left, as
        // the final assertion checks.
        c.get().findViewById(R.id.right_btn).performClick();
        shown = waitFor(c.get(), "全程进度2/2");
        c.pause().stop().destroy(); // as the phone leaves it: its pause stops the timer
        assertTrue(shown, shown.contains("深蹲") && !shown.contains("下一个"));
    }

    /**
     * The coach's tips and its 3-2-1-GO are the app's own clips: the timer runs from the GO clip's end, and a video
     * already downloaded (a good MP4, as the phone's metadata reads it) is played from the phone.
     */
    @Test
    public void theCoachCountsInAndTheTimerRunsOnTheDownloadedVideo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TrainingActionVO first = action("开合跳", 1);
        // Measure and compute type are set on the first action only; the second keeps the helper's
        // defaults.
        first.setMeasurebysecond(3000);
        first.setComputetype(1);
        File video = new File(QJVideoDownload.getRepeatVideoPath(first.getRepeatvideourl()));
        // mp4(2) writes a header declaring two seconds at the path the screen uses for a
        // downloaded repeat video.
        Files.write(video.toPath(), mp4(2));
        List<MediaPlayer> players = new ArrayList<>();
        // Every media player the screen creates is collected, so the test can check afterwards
        // which one was given the local file.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        TrainingRouterPath.launchVideo(new ArrayList<>(Arrays.asList(first, action("深蹲", 1))), new TrainingParamVO());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<TrainingVideoPlayActivity> c = Robolectric.buildActivity(TrainingVideoPlayActivity.class, intent).setup();
        String shown = waitFor(c.get(), "00:02");
        c.pause().stop().destroy(); // as the phone leaves it: its pause stops the timer
        assertTrue(shown, shown.contains("00:02"));
        // At least one player must have the downloaded file's path, not the remote URL, as its
        // data source.
        assertTrue(players.stream().anyMatch(p -> DataSource.toDataSource(video.getPath()).equals(shadowOf(p).getDataSource())));
    }

    /** The phone's back key asks to leave and pauses the lesson; 继续坚持 plays it on to its finish. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
    public void aLessonPausedByTheBackKeyPlaysOnToItsFinish() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TrainingActionVO only = action("开合跳", 1);
        // As the list's only action, its end is the lesson's end, which is what opens the finish
        // screen checked below.
        only.setMeasurebysecond(10000);
        only.setComputetype(1);
        Files.write(new File(QJVideoDownload.getRepeatVideoPath(only.getRepeatvideourl())).toPath(), mp4(5));
        TrainingRouterPath.launchVideo(new ArrayList<>(Arrays.asList(only)), new TrainingParamVO());
        ActivityController<TrainingVideoPlayActivity> c = Robolectric.buildActivity(TrainingVideoPlayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        TextView time = c.get().findViewById(R.id.time_text);
        // Any time from 00:01 to 00:09 shows the timer has started.
        Shown.until(() -> time.getText().toString().matches("00:0[1-9]")); // the timer runs
        c.get().onBackPressed();
        OnScreen.waitFor(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续坚持");
        // The dialog's confirm button is the one that plays the lesson on.
        OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn)); // 继续坚持
        Shown.until(() -> c.get().isFinishing());
        Intent finish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        c.pause().stop().destroy();
        assertEquals(TrainingCompleteActivity.class.getName(), finish == null ? null : finish.getComponent().getClassName());
    }

    /** A video the phone can't read offers to skip its action. */
    @Test
    public void aVideoThatCannotPlayOffersToSkipIt() throws Exception {
        // Any player given the group 1 video's remote URL fails with this IOException when its
        // data source is set.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://file.example/video/1.mp4"), new IOException("unreadable"));
        TrainingRouterPath.launchVideo(new ArrayList<>(Arrays.asList(action("开合跳", 1))), new TrainingParamVO());
        ActivityController<TrainingVideoPlayActivity> c = Robolectric.buildActivity(TrainingVideoPlayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Waits first for any dialog, so that the decor view read next exists.
        Shown.until(() -> ShadowDialog.getLatestDialog() != null);
        String shown = OnScreen.waitFor(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "视频播放错误！请跳过此运动？");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("跳过"));
    }

    /** A minimal MP4 of this many seconds: its movie header and one video track's handler. */
    public static byte[] mp4(int seconds) {
        // 68 bytes: a 36-byte mvhd box (size, type and seven ints) and a 32-byte hdlr box (size,
        // type, two ints, the handler type and three ints).
        ByteBuffer b = ByteBuffer.allocate(68);
        // After version/flags and two time stamps, 1000 is the time scale and seconds * 1000 the
        // duration in it, so mp4(2) declares 2000 units at 1000 per second.
        b.putInt(36).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000).putInt(0).putInt(0);
        // The vide handler type marks the one track as video.
        b.putInt(32).put("hdlr".getBytes()).putInt(0).putInt(0).put("vide".getBytes()).putInt(0).putInt(0).putInt(0);
        return b.array();
    }

    @Test
    public void aGroupOfThreePlaysItsActionThreeTimes() {
        // Group 3 expands A to three entries and group 0 still gives B one entry, four in all. The
        // third entry is A with child index 2 and real index 0, and B has real index 1.
        List<TrainingActionVO> expanded = TrainingActionVO.expandData(Arrays.asList(action("A", 3), action("B", 0)));
        assertEquals(4, expanded.size());
        assertEquals(2, expanded.get(2).getChildIndex());
        assertEquals(0, expanded.get(2).getRealIndex());
        assertEquals("B", expanded.get(3).getActionname());
        assertEquals(1, expanded.get(3).getRealIndex());
    }
}
