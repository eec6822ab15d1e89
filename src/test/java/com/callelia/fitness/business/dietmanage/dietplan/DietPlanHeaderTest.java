/*
 * Checks the head of the diet plan page for a plan with 320 kilocalories eaten. The decor view's
 * text must show, in order, the stage name, the effect, both numbers with their labels and the
 * 记录饮食 link. The server is started once for the class on a single plan reply built with
 * Shown.data, and stopped afterwards. Once the text appears, a tap on the record link must start
 * DietRecordMainActivity.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The diet plan's head shows the stage and today's calories against the suggestion; 记录饮食 opens the diet record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class DietPlanHeaderTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // calorie and totalInTake are both 1400, so the head's 1400 matches whichever of the two
        // it reads; inTake gives the 320.
        server = StubServer.start(Shown.data("diet/plan/getdietplan", "{\"baseData\":{\"planId\":\"5\",\"planName\":\"轻食周\","
                + "\"calorie\":1400,\"inTake\":320,\"totalInTake\":1400,\"stageName\":\"适应期\",\"effect\":\"预计减重1公斤\"}}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theHeadShowsTodayAndOpensTheRecord() throws Exception {
        // The user is signed in before setup, as the page loads its plan when it is created.
        Shown.signIn("10001");
        ActivityController<DietPlanActivity> c = Robolectric.buildActivity(DietPlanActivity.class).setup();
        View window = c.get().getWindow().getDecorView();
        // waitFor returns the screen's text once 适应期 appears; the assertion prints that text when
        // the order does not match.
        String seen = OnScreen.waitFor(window, "适应期");
        assertTrue(seen, seen.contains("适应期\n预计减重1公斤\n320\n已摄入(千卡)\n1400\n建议摄入(千卡)\n记录饮食"));

        OnScreen.tap(window.findViewById(R.id.record_diet_textview));
        // Only the class name of the next started Intent is checked; the record page itself is not
        // launched.
        assertEquals(DietRecordMainActivity.class.getName(),
                shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        // The activity is torn down so it does not outlive the test.
        c.pause().stop().destroy();
    }
}
