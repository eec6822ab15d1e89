/*
 * Checks the shake lottery screen against a stub whose single lottery answer is the reward every
 * roll gets. The screen is opened in the two ways the app uses: by scheme id from the free
 * challenge screen, and with a FeedSendVO from a plan. The roll helper performs the double tap and
 * waits for the reward text. The tests check the shown reward and that the send button appears
 * only after a plan's roll. They also check that the accelerometer listener is gone once the
 * reward is shown, so a later shake cannot draw again.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.vo.FeedSendVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A double tap on the hand rolls the lottery and the screen shows the reward the server drew. */
@RunWith(RobolectricTestRunner.class)
public class M7ShakeActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        // "获得8.8元红包" is the result text that roll waits for. The other fields are the ones the
        // first test looks for on screen.
        write(data, "plan/v1/lottery/rolls", "{\"price\":8.8,\"greeting\":\"手气不错\",\"result\":\"获得8.8元红包\","
                + "\"explain\":\"已存入账户\",\"lotteryType\":4}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aDoubleTapRollsTheReward() throws Exception {
        ActivityController<Activity> challenge = Robolectric.buildActivity(Activity.class).setup();
        // launchActivityOutSchemeId only starts an intent on the plain activity. The shake screen
        // itself is built from the intent read back off that activity.
        M7ShakeActivity.launchActivityOutSchemeId(challenge.get(), "s1"); // as the free challenge screen opens it
        ActivityController<M7ShakeActivity> c = Robolectric.buildActivity(M7ShakeActivity.class,
                shadowOf(challenge.get()).getNextStartedActivity()).setup();
        String shown = roll(c.get());
        c.destroy();
        challenge.destroy();
        // The assertion runs after destroy, which is possible because shown is the text captured
        // before the screen was torn down.
        assertTrue(shown, shown.contains("8.8") && shown.contains("手气不错") && shown.contains("已存入账户"));
    }

    @Test
    public void sendComesOnlyWithTheRollOfAPlansLottery() throws Exception {
        ActivityController<Activity> plan = Robolectric.buildActivity(Activity.class).setup();
        FeedSendVO feed = new FeedSendVO();
        // The "scheme" origin combined with launchActivity is the plan path. The second test
        // expects the send button only on that path, and only after a roll.
        feed.setFrom("scheme");
        M7ShakeActivity.launchActivity(plan.get(), "o1", feed); // as the plan detail opens it after a share
        ActivityController<M7ShakeActivity> c = Robolectric.buildActivity(M7ShakeActivity.class,
                shadowOf(plan.get()).getNextStartedActivity()).setup();
        View send = c.get().findViewById(R.id.text_send_feed);
        assertFalse(send.isShown()); // 发送 before a roll left for an empty editor
        roll(c.get());
        assertTrue(send.isShown());
        assertFalse(c.get().findViewById(R.id.m7_shake_hand_bg).isShown()); // no second roll
        c.destroy();
        plan.destroy();
    }

    @Test
    public void noShakeIsHeardOnceTheRewardShows() throws Exception {
        ActivityController<Activity> challenge = Robolectric.buildActivity(Activity.class).setup();
        M7ShakeActivity.launchActivityOutSchemeId(challenge.get(), "s1");
        ActivityController<M7ShakeActivity> c = Robolectric.buildActivity(M7ShakeActivity.class,
                shadowOf(challenge.get()).getNextStartedActivity()).create();
        SensorManager sensors = (SensorManager) c.get().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        c.start().postCreate(null).resume().visible();
        // This first check proves that a listener is registered while no reward is shown, which
        // gives the final assertFalse its meaning.
        assertTrue(shadowOf(sensors).hasListener(c.get()));
        roll(c.get());
        c.pause().resume(); // the phone's screen off and on again: a shake would draw a second reward
        // The flag is read before destroy, so it reflects what the resumed activity registered and
        // not the state after teardown.
        boolean heard = shadowOf(sensors).hasListener(c.get());
        c.destroy();
        challenge.destroy();
        assertFalse(heard);
    }

    /** A double tap on the hand, and the screen run until it shows the reward. */
    private static String roll(M7ShakeActivity shake) throws Exception {
        // Idling the main looper between the two clicks runs the first tap's posted work before
        // the second tap, which makes the pair count as a double tap. waitFor then runs the screen
        // until the drawn reward appears.
        shake.findViewById(R.id.m7_shake_hand_bg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shake.findViewById(R.id.m7_shake_hand_bg).performClick();
        return waitFor(shake, "获得8.8元红包");
    }
}
