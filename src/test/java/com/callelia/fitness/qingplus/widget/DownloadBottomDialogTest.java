/*
 * Takes a sport plan from its detail screen to a finished video file. The plan JSON and two video
 * files are written into a data directory that StubServer serves. The detail screen is then built
 * from the intent that PlanDto.jumpToPlanDetail starts. The download sheet is opened, and only its
 * first day is checked before it is confirmed. The test waits until the first day's file on
 * external storage reaches full length, compares its bytes, and checks that the second day was
 * never written. The server is stopped in finally, so a failed assertion does not leave it
 * running.
 */
package com.callelia.fitness.qingplus.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.callelia.fitness.R;
import com.callelia.fitness.business.download.DownloadTaskActivity;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.plan.dto.PlanDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The plan's download sheet fetches the days chosen on it as it opens the download list. */
@RunWith(RobolectricTestRunner.class)
public class DownloadBottomDialogTest {

    @Test
    public void downloadFetchesTheChosenDays() throws Exception {
        // Each run gets its own data directory; write, imported from another test, puts a response
        // body under it for the given path.
        File data = Shown.data();
        // Two days whose downloadUrl paths end in the video files written below.
        write(data, "plan/v1/scheme/challengedetail", "[{\"id\":\"p1\",\"name\":\"深蹲入门\",\"type\":1,\"playMethod\":1,\"isExercise\":1,"
                + "\"subscribed\":0,\"currentDay\":1,\"stageCode\":1,\"stageInfoList\":[{\"stageCode\":1,\"isOpen\":0}],\"items\":[["
                + "{\"day\":1,\"name\":\"第1天\",\"status\":1,\"downloadUrl\":\"http://file.example/videos/p1_1.mp4\"},"
                + "{\"day\":2,\"name\":\"第2天\",\"status\":1,\"downloadUrl\":\"http://file.example/videos/p1_2.mp4\"}]]}]");
        byte[] video = new byte[3 << 20]; // fetched in parts, over more than one connection
        // A fixed seed gives the same bytes every run, and random content makes any misordered or
        // missing part fail the byte comparison.
        new Random(5).nextBytes(video);
        // Both days get identical bytes, so only the file names tell which day was fetched.
        Files.createDirectories(new File(data, "videos").toPath());
        Files.write(new File(data, "videos/p1_1.mp4").toPath(), video);
        Files.write(new File(data, "videos/p1_2.mp4").toPath(), video);
        StubServer server = StubServer.start(data);
        try {
            // A plain activity acts as the caller whose next started intent is captured.
            ActivityController<Activity> list = Robolectric.buildActivity(Activity.class).setup();
            PlanDto.jumpToPlanDetail(list.get(), PlanDto.TYPE_SPORT_FREE, "p1");
            // Builds the detail screen from the intent that jumpToPlanDetail started.
            ActivityController<SportPlanDetailActivity> c = Robolectric.buildActivity(SportPlanDetailActivity.class,
                    shadowOf(list.get()).getNextStartedActivity()).setup();
            // The download label showing means the plan has loaded and the button can be tapped.
            waitFor(c.get(), "下载");
            c.get().findViewById(R.id.text_download).performClick();
            // The sheet is a fragment added after the click, so it is polled for before it is
            // read.
            Shown.until(() -> c.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DownloadBottomDialog));
            Dialog sheet = ((DownloadBottomDialog) c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof DownloadBottomDialog).findFirst().get()).getDialog();
            ((CheckBox) ((LinearLayout) sheet.findViewById(R.id.download_bottom_list)).getChildAt(0)).setChecked(true);
            // Confirming both opens the download list and begins the download.
            sheet.findViewById(R.id.download_bottom_confirm).performClick();
            Intent opened = shadowOf(c.get()).getNextStartedActivity();
            // The first day's file is expected at download/video/p1/1_1.mp4 under the app's
            // external files directory.
            File dir = new File(c.get().getExternalFilesDir(null), "download/video/p1");
            // Waits until the file has the whole 3 MiB; existence alone would not show that every
            // part has arrived.
            Shown.until(() -> new File(dir, "1_1.mp4").length() == video.length);
            // Activities are destroyed before the assertions, so they are gone even if a check
            // fails.
            c.destroy();
            list.destroy();
            assertEquals(DownloadTaskActivity.class.getName(), opened.getComponent().getClassName());
            assertArrayEquals(video, Files.readAllBytes(new File(dir, "1_1.mp4").toPath()));
            // The unchecked second day must not have been written.
            assertFalse(new File(dir, "1_2.mp4").exists());
        } finally {
            server.stop();
        }
    }
}
