/*
 * Drives the training finish screen against a stub server whose data directory starts empty. A
 * helper builds the parameter and result objects, puts them in a bundle under the keys the video
 * screen uses, and opens the screen by its router path. The tests check the shown summary and the
 * retry button offered when the title is null. They also check the feeling tag sent to the server,
 * and that leaving opens the feed editor with one picture on each of two runs.
 */
package com.callelia.fitness.business.training;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.business.training.vo.FeedBackTagVO;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The finish screen shows what the server made of the training and sends the chosen feeling; without its answer it offers to upload again;
 * 去打卡 opens the feed editor with the training's picture, each time.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingCompleteActivityTest {

    /**
     * A test reads the request record the stub server keeps under this directory.
     */
    private static File data;
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        data = new File("target/stub-data-" + System.nanoTime());
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The title goes both to the course name and to the result title; the date, subtitle and two
     * ext lines are fixed for every test.
     */
    private static ActivityController<TrainingCompleteActivity> finish(String title, FeedBackTagVO... tags) {
        TrainingParamVO param = new TrainingParamVO();
        param.setCalorie(120);
        param.setCourseName(title);
        TrainingCompleteVO result = new TrainingCompleteVO();
        result.setDate("05月06日");
        result.setTitle(title);
        result.setSubTitle("累计训练3次");
        result.setExt(Arrays.asList("时长 12分钟", "消耗 120千卡"));
        // Feeling tags are set only when exactly three are given; any other count, including the
        // none passed by most tests, leaves them null.
        result.setFeedBackTags(tags.length == 3 ? Arrays.asList(tags) : null);
        Bundle bundle = new Bundle(); // as the video screen hands on at the end of a lesson
        bundle.putParcelable("trainingParam", param);
        bundle.putParcelable("trainingCompleteVO", result);
        QJRouter.launch(TrainingRouterPath.PLAN_TRAINING_COMPLETE, bundle);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(TrainingCompleteActivity.class, intent).setup();
    }

    @Test
    public void theFinishScreenShowsTheTraining() throws Exception {
        ActivityController<TrainingCompleteActivity> c = finish("腹部燃脂");
        // Waiting for 120 followed by a line break matches the calorie value on its own line, not
        // the 120 inside 消耗 120千卡.
        String shown = waitFor(c.get(), "120\n");
        boolean retryShown = c.get().findViewById(R.id.btn_reupload).isShown(); // only after a failed upload
        c.destroy();
        assertTrue(!retryShown);
        assertTrue(shown, shown.contains("05月06日") && shown.contains("腹部燃脂") && shown.contains("累计训练3次")
                && shown.contains("时长 12分钟\n消耗 120千卡") && shown.contains("去打卡"));
    }

    @Test
    public void anUnsavedTrainingOffersToUploadAgain() throws Exception {
        // A null title is the input this test uses to reach the state where the retry button and
        // 离开 are offered.
        ActivityController<TrainingCompleteActivity> c = finish(null);
        String shown = waitFor(c.get(), "离开");
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.btn_reupload).getVisibility());
        c.destroy();
        assertTrue(shown, shown.contains("离开"));
    }

    @Test
    public void theFeelingOfTheTrainingIsSentOnce() throws Exception {
        // There are three tags, f0 to f2, so the helper passes them on; text_feedback_tag3 below
        // is the third and must send f2.
        FeedBackTagVO[] tags = new FeedBackTagVO[3];
        for (int i = 0; i < 3; i++) {
            tags[i] = new FeedBackTagVO();
            tags[i].setId("f" + i);
            tags[i].setName(new String[]{"轻松", "刚好", "太累"}[i]);
        }
        ActivityController<TrainingCompleteActivity> c = finish("腹部燃脂", tags);
        assertTrue(waitFor(c.get(), "太累").contains("刚好"));
        // While the feeling tags are offered, the leave button stays hidden.
        assertEquals(View.GONE, c.get().findViewById(R.id.btn_leave).getVisibility());
        c.get().findViewById(R.id.text_feedback_tag3).performClick();
        // The stub server's record of the submitted feedback, with the request path URL-encoded as
        // the file name; waiting for it shows the request was sent.
        File kept = new File(data, "kept/" + URLEncoder.encode("/task/v7/course/submitfeedback", "UTF-8") + ".json");
        Shown.until(kept::isFile);
        // Up to 100 steps of 100 ms of main-looper time, ten seconds in all, for the leave button
        // to appear.
        for (int i = 0; i < 100 && c.get().findViewById(R.id.btn_leave).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the feedback row fades out
        }
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.btn_leave).getVisibility());
        c.destroy();
        // The recorded body must name f2, the id set on the third tag.
        assertTrue(new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8).contains("\"tagId\":\"f2\""));
    }

    @Test
    public void eachShareOfATrainingOpensTheEditorWithItsPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserModel user = Shown.signIn("10001");
        user.setGender("女");
        ApplicationEx.getInstance().getDBService().updateUser(user);
        for (int share = 1; share <= 2; share++) { // the second time the picture loader answers from its cache at once
            ActivityController<TrainingCompleteActivity> c = finish("腹部燃脂");
            waitFor(c.get(), "去打卡");
            c.get().findViewById(R.id.btn_leave).performClick();
            ActivityController<FeedEditActivity> edit =
                    Robolectric.buildActivity(FeedEditActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            RecyclerView photos = edit.get().findViewById(R.id.photo_recycler_view);
            // The count is read again after the wait so the assertion reports the actual number if
            // the wait ended early.
            Shown.until(() -> photos.getAdapter().getItemCount() == 2);
            int cells = photos.getAdapter().getItemCount();
            // Both screens are destroyed before the next pass, so the second share starts from a
            // new finish screen.
            edit.destroy();
            c.destroy();
            assertEquals("share " + share, 2, cells); // the training's picture, then the add cell
        }
    }
}
