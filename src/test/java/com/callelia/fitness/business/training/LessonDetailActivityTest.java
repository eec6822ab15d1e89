package com.callelia.fitness.business.training;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.qingplus.common.download.QJVideoDownload;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A listed course opens its lesson detail through its route (binding the download service, as on a phone); "添加课程"
 * subscribes it, then it can be trained.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class LessonDetailActivityTest {
    private static StubServer server;
    /** The lesson's video, music and the action's name, on the file host. */
    private static final String[] MEDIA = {"http://file.example/lesson2/jump.mp4", "http://file.example/lesson2/bg.mp3",
            "http://file.example/lesson2/jump_name.mp3"};

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        write(data, "task/v7/course/detail", "[{\"id\":\"l1\",\"name\":\"腹部燃脂\",\"subName\":\"12分钟\",\"subscribed\":1,"
                + "\"progress\":1,\"videoItems\":[{\"name\":\"第一节\",\"playNumber\":3,\"items\":[]}]},"
                + "{\"id\":\"l2\",\"name\":\"腹部燃脂\",\"videoItems\":[{\"name\":\"第一节\",\"items\":[{\"actionname\":\"开合跳\","
                + "\"repeatvideourl\":\"" + MEDIA[0] + "\",\"repeatmusicurl\":\"" + MEDIA[1] + "\",\"actionnameurl\":\"" + MEDIA[2] + "\",\"voiceprompt\":{}}]}]}]");
        for (String url : MEDIA) {
            File file = new File(data, url.substring("http://file.example/".length()));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), TrainingVideoPlayActivityTest.mp4(1));
        }
        server = StubServer.start(data);
    }

    /** Whether the file is on the phone and the app has the end of its download. */
    private static boolean downloaded(String url) {
        String path = url.endsWith(".mp4") ? QJVideoDownload.getRepeatVideoPath(url) : QJVideoDownload.getMusicPath(url);
        return new File(path).exists() && FileDownloadList.getImpl().get(FileDownloadUtils.generateId(url, path)) == null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aCourseOpensItsLessonAndIsAdded() throws Exception {
        ActivityController<Activity> list = Robolectric.buildActivity(Activity.class).setup();
        PlanDto.jumpToPlanDetail(list.get(), PlanDto.TYPE_SINGLE_COURSE, "l1");
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LessonDetailActivity> c = Robolectric.buildActivity(LessonDetailActivity.class, route).setup();
        String shown = waitFor(c.get(), "添加课程");
        assertTrue(shown, shown.contains("腹部燃脂") && shown.contains("12分钟") && shown.contains("添加课程"));
        OnScreen.tap(c.get().findViewById(R.id.btn_start)); // a finger on the button's word
        shown = waitFor(c.get(), "开始第1次运动");
        c.destroy();
        list.destroy();
        assertTrue(shown, shown.contains("开始第1次运动"));
    }

    /** A course the server no longer holds says so, and its page is not left loading. */
    @Test
    public void aCourseTheServerNoLongerHoldsSaysSo() throws Exception {
        ActivityController<Activity> list = Robolectric.buildActivity(Activity.class).setup();
        PlanDto.jumpToPlanDetail(list.get(), PlanDto.TYPE_SINGLE_COURSE, "gone");
        ActivityController<LessonDetailActivity> c = Robolectric.buildActivity(LessonDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Shown.until(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        boolean loading = ShadowDialog.getLatestDialog().isShowing();
        c.destroy();
        list.destroy();
        assertFalse(loading);
    }

    /**
     * A first 开始 downloads the lesson's video and sounds, then opens its video screen once, also when the main thread
     * hears of the downloads' ends together (the download's progress, one shared wrapper, is then read at 100 for each).
     */
    @Test
    public void aFirstStartDownloadsTheLessonThenOpensItsVideoOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ActivityController<Activity> list = Robolectric.buildActivity(Activity.class).setup();
        PlanDto.jumpToPlanDetail(list.get(), PlanDto.TYPE_SINGLE_COURSE, "l2");
        ActivityController<LessonDetailActivity> c = Robolectric.buildActivity(LessonDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        waitFor(c.get(), "添加课程");
        OnScreen.tap(c.get().findViewById(R.id.btn_start));
        waitFor(c.get(), "开始第1次运动");
        Shown.until(() -> FileDownloader.getImpl().isServiceConnected()); // bound at the lesson's open, for its cover
        // The downloader hands each message to the main thread as it comes (not in packs every 10 ms), and the main
        // thread is busy from the download's start until the app has each file's end: it then hears of them together
        FileDownloader.disableAvoidDropFrame();
        OnScreen.tap(c.get().findViewById(R.id.btn_start));
        View downloading = c.get().findViewById(R.id.layout_download);
        for (long end = System.nanoTime() + 300_000_000_000L; downloading.getVisibility() != View.VISIBLE && System.nanoTime() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (long end = System.nanoTime() + 300_000_000_000L; !Arrays.stream(MEDIA).allMatch(LessonDetailActivityTest::downloaded)
                && System.nanoTime() < end; ) {
            Thread.sleep(20);
        }
        Shown.until(() -> downloading.getVisibility() == View.GONE);
        FileDownloader.enableAvoidDropFrame();
        Intent video = shadowOf(app).getNextStartedActivity();
        Intent again = shadowOf(app).getNextStartedActivity();
        c.destroy();
        list.destroy();
        assertEquals(TrainingVideoPlayActivity.class.getName(), video == null ? null : video.getComponent().getClassName());
        assertNull(again);
    }
}
