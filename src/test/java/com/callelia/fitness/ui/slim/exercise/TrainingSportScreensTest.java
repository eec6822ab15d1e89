/*
 * Covers the extra training plans against a stub server that lists one plan, p1, of type P and 7
 * days. Every test except the day-picker one starts with openPlan. openPlan signs in, saves a
 * first stage, writes the plan's package p1.json into the app's files folder and taps the list's
 * first row, and the detail screen is then built from the intent that tap queued. The tests check
 * the first day's exercises, where the more menu sits and how cancel closes it, video play after a
 * swipe in the gallery, and a late 回到今天 tap in the day picker.
 */
package com.callelia.fitness.ui.slim.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.training.TrainingVideoPlayActivityTest;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.slim.view.DaySelectorPopupWindow;
import com.callelia.fitness.ui.slim.view.SportVideoGallery;
import com.callelia.fitness.view.TextureVideoView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

/** The extra training plans: the list from the server, and a plan's detail with its first day's exercises. */
@RunWith(RobolectricTestRunner.class)
public class TrainingSportScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The served list carries the plan's name, the partake count shown as 12人加入, and an
        // ossUrl. The package itself is written locally by openPlan.
        server = StubServer.start(Shown.data("ws/fit/v45/training/gettraininglist",
                "[{\"sportId\":\"p1\",\"name\":\"腹肌训练\",\"sportType\":\"P\",\"totalDay\":7,\"apparatusDesc\":\"无器械\","
                        + "\"partake\":12,\"ossUrl\":\"http://file.example/p1.json\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aListedPlanOpensOnItsFirstDay() throws Exception {
        ActivityController<TrainingSportListActivity> list = openPlan();
        // openPlan already tapped the row, so the detail intent is queued.
        Intent detail = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(TrainingSportDetailActivity.class.getName(), detail.getComponent().getClassName());

        ActivityController<TrainingSportDetailActivity> c = Robolectric.buildActivity(TrainingSportDetailActivity.class, detail).setup();
        String shown = Shown.waitFor(c.get(), "平板支撑");
        // Only day 1 appears. Order numbers show as two digits followed by two spaces. The 30000
        // in measurebysecond shows as 30秒 (30000 / 1000), and day 2's 俯卧撑 stays out.
        assertTrue(shown, shown.contains("01  卷腹") && shown.contains("02  平板支撑") && shown.contains("30秒"));
        assertTrue(shown, !shown.contains("俯卧撑"));
        c.pause().stop().destroy();
        list.pause().stop().destroy();
    }

    /** 更多's menu stands on white at the screen's foot (its words lay at the top, on the dim over the title bar), and 取消 closes it. */
    @Test
    public void theMoreMenuShowsAtTheFootAndCancelClosesIt() throws Exception {
        ActivityController<TrainingSportListActivity> list = openPlan();
        ActivityController<TrainingSportDetailActivity> c = Robolectric.buildActivity(TrainingSportDetailActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup();
        Shown.waitFor(c.get(), "平板支撑");
        c.get().findViewById(R.id.title_more_button).performClick();
        // Idling the main looper lets the popup show and lay out before its views are measured.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the popup windows shown in the app, and the latest one is the more
        // menu.
        PopupWindow menu = shadowOf(c.get().getApplication()).getLatestPopupWindow();
        View cancel = menu.getContentView().findViewById(R.id.sport_detail_more_cancle_text);
        View dim = menu.getContentView().findViewById(R.id.sport_detail_more_top_layout);
        int[] at = new int[2], dimAt = new int[2];
        cancel.getLocationOnScreen(at);
        dim.getLocationOnScreen(dimAt);
        int screen = c.get().getResources().getDisplayMetrics().heightPixels;
        // cancel's top must be at or below the bottom of the dim area, cancel must have a height,
        // and its bottom must fit within the display height. On failure the message prints the
        // four numbers.
        assertTrue(dimAt[1] + " + " + dim.getHeight() + ", " + at[1] + " + " + cancel.getHeight(),
                at[1] >= dimAt[1] + dim.getHeight() && cancel.getHeight() > 0 && at[1] + cancel.getHeight() <= screen);
        cancel.performClick();
        // The menu may close after the click returns, so the test waits for it.
        Shown.until(() -> !menu.isShowing());
        assertFalse(menu.isShowing());
        c.pause().stop().destroy();
        list.pause().stop().destroy();
    }

    /** Swiped from the card whose video plays to one whose video the phone keeps, that card's video plays (it was stopped as it started). */
    @Test
    public void aCardSwipedToPlaysItsKeptVideo() throws Exception {
        ActivityController<TrainingSportListActivity> list = openPlan();
        // openPlan wrote this file, so the test can read it back and patch it before the detail
        // screen is built.
        File plan = new File(ApplicationEx.getInstance().getFilesDir(), "p1.json");
        // String.replace changes every match, so order 1 on both day 1 and day 2 gets r1, and
        // order 2 gets r2. The trailing comma in each pattern stops "order":1 from matching a
        // longer number such as 10.
        Files.write(plan.toPath(), new String(Files.readAllBytes(plan.toPath()), StandardCharsets.UTF_8)
                .replace("\"order\":1,", "\"order\":1,\"repeatvideourl\":\"http://file.example/r1.mp4\",")
                .replace("\"order\":2,", "\"order\":2,\"repeatvideourl\":\"http://file.example/r2.mp4\",").getBytes(StandardCharsets.UTF_8));
        for (String url : new String[] {"http://file.example/r1.mp4", "http://file.example/r2.mp4"}) {
            // Each video is written where OSSClientHelper.getRepeatVideoPath places that URL, so
            // the screen finds it on the device. mkdirs creates parent folders that may not exist
            // yet.
            File kept = new File(OSSClientHelper.getRepeatVideoPath(url));
            kept.getParentFile().mkdirs();
            Files.write(kept.toPath(), TrainingVideoPlayActivityTest.mp4(60));
        }
        ActivityController<TrainingSportDetailActivity> c = Robolectric.buildActivity(TrainingSportDetailActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup();
        Shown.waitFor(c.get(), "平板支撑");
        SportVideoGallery gallery = c.get().findViewById(R.id.sport_gallery);
        // Waits until the first card shows a video view before moving the selection away from it.
        Shown.until(() -> video(gallery) != null);
        gallery.setSelection(1);
        // Seeing 2/2 shows that the second of the two day-1 cards is selected.
        Shown.waitFor(c.get(), "2/2");
        // Three seconds of main-looper time give the second card's video room to start and
        // advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A position above zero shows the video is running and not just attached.
        assertTrue(video(gallery) != null && video(gallery).getCurrentPosition() > 0);
        c.pause().stop().destroy();
        list.pause().stop().destroy();
    }

    /** 回到今天 tapped as the day picker slides away, today's page not built yet: the picker closes on the day it had (the late pick crashed on its closed views). */
    @Test
    public void todayTappedAsTheDayPickerClosesLeavesItsDay() {
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        int[] picked = {0};
        // The listener writes into a one-element array because a lambda can only capture
        // effectively final locals.
        DaySelectorPopupWindow picker = new DaySelectorPopupWindow(screen, "训练天数选择", 45, 1, 44, true);
        picker.setOnPopupWindowDismissListener(day -> picked[0] = day);
        picker.showAtLocation(screen.getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The back tap starts the close. After the five frames below, the assertion confirms the
        // popup is still showing, so the next tap lands in the middle of the close.
        picker.getContentView().findViewById(R.id.back_img).performClick();
        for (int frame = 0; frame < 5; frame++) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // a frame of its slide away, 75 ms of 300
        }
        assertTrue(picker.isShowing());
        picker.getContentView().findViewById(R.id.back_today_btn).performClick();
        // A second of looper time lets the slide finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(picker.isShowing());
        // The listener is handed 1, the value the picker was built with as its fourth argument.
        assertEquals(1, picked[0]);
    }

    /** The video on the selected card, if it shows one. */
    private static TextureVideoView video(SportVideoGallery gallery) {
        View card = gallery.getSelectedView();
        ViewGroup content = card == null ? null : card.findViewById(R.id.content_layout);
        // Only the last child of content_layout counts. A null selection, a card without that
        // layout, an empty layout or a last child of another type all give null.
        return content != null && content.getChildCount() > 0 && content.getChildAt(content.getChildCount() - 1) instanceof TextureVideoView
                ? (TextureVideoView) content.getChildAt(content.getChildCount() - 1) : null;
    }

    /** A signed-in user in the plan's first stage, the plan's package downloaded, taps the list's row (which starts its detail). */
    private static ActivityController<TrainingSportListActivity> openPlan() throws Exception {
        Shown.signIn("10001");
        ApplicationEx app = ApplicationEx.getInstance();
        UserSchemaStageModel stage = new UserSchemaStageModel();
        stage.setStageCode(1);
        stage.setCurrentStage(1);
        // Saved before the list activity exists, so the stage is in place when that screen sets
        // up.
        app.getUserDaoHelper().getSlimDao().saveCurrentSchemaStage(stage);
        // the plan's package, as its download leaves it
        Files.write(new File(app.getFilesDir(), "p1.json").toPath(), ("[{\"stage\":0,\"day\":1,\"order\":1,\"actionname\":\"卷腹\",\"measurebynext\":20},"
                + "{\"stage\":0,\"day\":1,\"order\":2,\"actionname\":\"平板支撑\",\"measurebysecond\":30000,\"computetype\":1},"
                + "{\"stage\":0,\"day\":2,\"order\":1,\"actionname\":\"俯卧撑\",\"measurebynext\":10}]").getBytes(StandardCharsets.UTF_8));

        ActivityController<TrainingSportListActivity> list = Robolectric.buildActivity(TrainingSportListActivity.class).setup();
        String shown = Shown.waitFor(list.get(), "腹肌训练");
        assertTrue(shown, shown.contains("腹肌训练") && shown.contains("12人加入"));
        RecyclerView rows = list.get().findViewById(R.id.training_sport_listview);
        // Taps the first attached row after the list shows the plan. The detail intent it starts
        // stays queued for the caller to take.
        rows.getChildAt(0).performClick();
        return list;
    }
}
