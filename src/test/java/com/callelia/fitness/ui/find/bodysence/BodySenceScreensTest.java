/*
 * Covers the body sense screens: the main grid of parts and sports, a sport's page with its two
 * follow-along modes, the counting screens, and the record screen that turns a count into
 * calories. Most tests build each screen from the intent its predecessor started. The record and
 * counting tests sign in a user weighed at 60 kg, the weight their calorie figures are worked
 * from. Only the last test starts a stub server, to serve the counting screen's video, which
 * video() and box() build in memory as a minimal MP4.
 */
package com.callelia.fitness.ui.find.bodysence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.BodySenceModel;
import com.callelia.fitness.ui.find.datacenter.SportFinishActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import host.PhoneSensors;
import stubserver.StubServer;

/** Body sense: a part's sports, a sport's page, following it, counting it with the phone in hand and recording how many were done. */
@RunWith(RobolectricTestRunner.class)
public class BodySenceScreensTest {

    @Test
    public void aPartsSportOpensItsPageAndItsFollowAlongScreens() throws Exception {
        // No stub server runs in this test, yet the parts and the sport 深蹲 appear on the main
        // screen.
        ActivityController<BodySenceMainActivity> main = Robolectric.buildActivity(BodySenceMainActivity.class).setup();
        String shown = Shown.waitFor(main.get(), "深蹲");
        assertTrue(shown, shown.contains("大腿") && shown.contains("背部") && shown.contains("深蹲"));
        GridView grid = main.get().findViewById(R.id.bodysence_main_gridView);
        // Clicking item 0, the first sport shown, starts the sport's page; its intent is kept to
        // build that page next.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent sub = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop().destroy();

        ActivityController<BodySenceSubActivity> page = Robolectric.buildActivity(BodySenceSubActivity.class, sub).setup();
        // 目标：20个 is the page's target line; waiting on it makes sure the page is filled before its
        // buttons are clicked.
        shown = Shown.waitFor(page.get(), "目标：20个");
        assertTrue(shown, shown.contains("大腿") && shown.contains("紧致大腿"));
        assertTrue(shown, shown.contains("跟练（面对手机）") && shown.contains("计数跟练（手持手机）")); // the two follow-alongs tell which is which
        // Each intent is read right after its own click, so each read returns the screen that
        // click started; only the face one's target is asserted.
        page.get().findViewById(R.id.face_count_btn).performClick();
        Intent face = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(BodySenceSportFaceInActivity.class.getName(), face.getComponent().getClassName());
        page.get().findViewById(R.id.hand_count_btn).performClick();
        Intent hand = shadowOf(page.get()).getNextStartedActivity();
        page.pause().stop().destroy();

        ActivityController<BodySenceSportHandInActivity> counting = Robolectric.buildActivity(BodySenceSportHandInActivity.class, hand).setup();
        // Ending the hand-held count with nothing counted shows the toast 0不计入统计 instead of
        // recording anything.
        counting.get().findViewById(R.id.end_btn).performLongClick();
        assertEquals("0不计入统计", ShadowToast.getTextOfLatestToast());
        counting.pause().stop().destroy();

        ActivityController<BodySenceSportFaceInActivity> following = Robolectric.buildActivity(BodySenceSportFaceInActivity.class, face).setup();
        // On the face-in screen, a long press on end starts the record screen, where the count is
        // entered into a field.
        following.get().findViewById(R.id.end_btn).performLongClick();
        Intent record = shadowOf(following.get()).getNextStartedActivity();
        assertEquals(BodySenceRecordActivity.class.getName(), record.getComponent().getClassName());
        following.pause().stop().destroy();
    }

    @Test
    public void thePartsStandInARowUnderThePagesAndATapOnOneTurnsToItsPage() throws Exception {
        ActivityController<BodySenceMainActivity> main = Robolectric.buildActivity(BodySenceMainActivity.class).setup();
        // The decor view is searched, so both the part tabs and the title holding the same word
        // are within reach.
        View window = main.get().getWindow().getDecorView();
        OnScreen.waitFor(window, "深蹲");
        ArrayList<View> thigh = new ArrayList<>(), abdomen = new ArrayList<>();
        window.findViewsWithText(thigh, "大腿", View.FIND_VIEWS_WITH_TEXT);
        window.findViewsWithText(abdomen, "腹部", View.FIND_VIEWS_WITH_TEXT);
        thigh.removeIf(v -> !"大腿".contentEquals(((TextView) v).getText())); // the tab's label, not the title holding the word
        assertEquals("大腿腹部", OnScreen.row((TextView) thigh.get(0), (TextView) abdomen.get(0)));
        OnScreen.tap(abdomen.get(0));
        // titleText and bodysenceMainPager are read straight from the activity's fields after the
        // tap on 腹部.
        assertEquals("平坦小腹马甲线", main.get().titleText.getText().toString());
        assertEquals(1, main.get().bodysenceMainPager.getCurrentItem()); // the pager goes to 腹部's page (仰卧起坐...)
        main.pause().stop().destroy();
    }

    @Test
    public void aRecordedCountAddsItsCaloriesToTodayAndOpensTheFinishScreen() throws Exception {
        // Shown.signIn returns the signed-in user; the weight is set to 60 and written back
        // through the DB service so the calorie sums below use it.
        UserModel user = Shown.signIn("10001");
        user.setCurrentWeight(60);
        ApplicationEx.getInstance().getDBService().updateUser(user);
        ActivityController<BodySenceMainActivity> main = Robolectric.buildActivity(BodySenceMainActivity.class).setup();
        Shown.waitFor(main.get(), "深蹲");
        GridView grid = main.get().findViewById(R.id.bodysence_main_gridView);
        // Item 0 of the grid adapter is the squat, passed whole as the serializable bodySenceModel
        // extra.
        Object squat = grid.getAdapter().getItem(0);
        main.pause().stop().destroy();

        ActivityController<BodySenceRecordActivity> c = Robolectric.buildActivity(BodySenceRecordActivity.class,
                new Intent().putExtra("bodySenceModel", (java.io.Serializable) squat)).setup();
        EditText count = c.get().findViewById(R.id.bodysence_record_value_editText);
        count.setText("99999999999"); // too long for a count
        c.get().findViewById(R.id.bodysence_record_save_button).performClick();
        // The over-long count is refused with an error on the field; saving goes ahead only once
        // the count is 10.
        assertEquals("数据格式不正确", count.getError().toString());
        count.setText("10");
        c.get().findViewById(R.id.bodysence_record_save_button).performClick();
        // getTodayTaskCode is the key for today's rows in both DAOs read below.
        int today = DateUtils.getTodayTaskCode();
        // 10 squats x 60 kg x 0.005 = 3 calories, added to today's shape calories
        assertEquals(3.0, ApplicationEx.getInstance().getUserDaoHelper().getFindDao().getUserAllCalsModel(today).getShapeCal(), 0.01);
        // Today's exercise history holds the same 3 calories that went into the shape calories.
        assertEquals(3.0, ApplicationEx.getInstance().getUserDaoHelper().getSlimDao().getUserExerciseHistoryCals(today, 2), 0.01);
        assertEquals(SportFinishActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        // Saving also starts SportFinishActivity and finishes the record screen.
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void theCountingScreenFetchesItsVideoFromTheServerAndCountsEachSwingOfThePhone() throws Exception {
        UserModel user = Shown.signIn("10001");
        user.setCurrentWeight(60);
        ApplicationEx.getInstance().getDBService().updateUser(user);
        // The shadow SensorManager is given an accelerometer, through which PhoneSensors.shake
        // below feeds the counting screen its swings.
        shadowOf(ApplicationEx.getInstance().getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        File data = Shown.data();
        new File(data, "bodysence").mkdirs();
        // The video is written into the stub server's data directory as bodysence/3.mp4, so the
        // server can hand it to the counting screen.
        Files.write(new File(data, "bodysence/3.mp4").toPath(), video());
        StubServer server = StubServer.start(data);
        try {
            ActivityController<BodySenceMainActivity> main = Robolectric.buildActivity(BodySenceMainActivity.class).setup();
            Shown.waitFor(main.get(), "深蹲");
            GridView grid = main.get().findViewById(R.id.bodysence_main_gridView);
            // launchActivity only records an intent on the main screen for the squat; the counting
            // screen is then built from that intent.
            BodySenceSportHandInActivity.launchActivity(main.get(), (BodySenceModel) grid.getAdapter().getItem(0));
            ActivityController<BodySenceSportHandInActivity> counting = Robolectric.buildActivity(BodySenceSportHandInActivity.class,
                    shadowOf(main.get()).getNextStartedActivity()).setup();
            main.pause().stop().destroy();
            Shown.until(() -> counting.get().countdownText.getText().length() > 0); // the countdown starts once the video is there
            String count = counting.get().countdownText.getText().toString();
            // The countdown may have moved on by the time it is read, so any of 3, 2, 1 or GO is
            // accepted.
            assertTrue(count, count.matches("[321]|GO"));
            Shown.until(() -> "GO".contentEquals(counting.get().countdownText.getText()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // its clip played: the shakes count from here
            // the phone shaken in hand, five swings: five squats, 5 x 60 kg x 0.005 = 1.5 calories, kept as 2
            PhoneSensors.shake(ApplicationEx.getInstance());
            assertEquals("005", OnScreen.row(counting.get().findViewById(R.id.number3_text), counting.get().findViewById(R.id.number2_text),
                    counting.get().findViewById(R.id.number1_text))); // one row, hundreds first
            // The long press saves the counted swings before teardown, so today's shape calories
            // can be checked afterwards.
            counting.get().findViewById(R.id.end_btn).performLongClick();
            counting.pause().stop().destroy();
            assertEquals(2.0, ApplicationEx.getInstance().getUserDaoHelper().getFindDao()
                    .getUserAllCalsModel(DateUtils.getTodayTaskCode()).getShapeCal(), 0.01);
        } finally {
            // Stopped in finally, so a failed wait doesn't leave the server running for the tests
            // that follow.
            server.stop();
        }
    }

    /** An MP4 of a 4 s video track: its movie header and its track's handler box, no frames. */
    private static byte[] video() {
        // mvhd body: version and flags, creation and modification times, then timescale 1000 and
        // duration 4000, which gives 4000 / 1000 = 4 s; the rest of the 100 bytes stay zero.
        byte[] mvhd = box("mvhd", ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(4000).array());
        // hdlr body: version and flags, a zero pre-defined field, then the handler type vide that
        // marks a video track; the rest of the 26 bytes stay zero.
        byte[] hdlr = box("hdlr", ByteBuffer.allocate(26).putInt(0).putInt(0).put("vide".getBytes()).array());
        // moov holds mvhd, then trak, which holds mdia, which holds hdlr; the 16 counts the 8-byte
        // headers of trak and mdia, so with mvhd at 108 bytes and hdlr at 34, the body is 108 + 16
        // + 34 = 158 bytes.
        return box("moov", ByteBuffer.allocate(mvhd.length + 16 + hdlr.length).put(mvhd)
                .put(box("trak", box("mdia", hdlr))).array());
    }

    private static byte[] box(String type, byte[] body) {
        // A box is a 4-byte size that counts its own 8-byte header, then the 4-character type,
        // then the body; ByteBuffer writes big-endian by default, so a 100-byte body gets size
        // 108.
        return ByteBuffer.allocate(8 + body.length).putInt(8 + body.length).put(type.getBytes()).put(body).array();
    }
}

