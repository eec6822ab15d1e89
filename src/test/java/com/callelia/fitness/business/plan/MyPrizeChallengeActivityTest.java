/*
 * Opens the prize challenge screen through the app's router path instead of a direct intent, with
 * one stub answer behind it. The test checks that the money figures and the one challenge plan
 * with its progress and state all show. QJRouter.launch starts the activity from the application,
 * so the intent is read off the application shadow. It is then used to build the screen.
 */
package com.callelia.fitness.business.plan;

import android.content.Intent;

import com.alveren.stcore.router.QJRouter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The prize challenge route shows the user's money and the challenge plans with their state. */
@RunWith(RobolectricTestRunner.class)
public class MyPrizeChallengeActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        // The listed plan is in the stub's only "thinList" section. Its statusName "今日已练" is the
        // last text to appear and is what the test waits for.
        write(data, "ws/task/v7/thin/challenge", "{\"redPacket\":\"12.5\",\"cashPledge\":\"99\",\"totalMoney\":\"奖池1000元\","
                + "\"awardUser\":\"小王瓜分50元\",\"thinList\":[{\"type\":1,\"array\":[{\"id\":\"s1\",\"name\":\"21天挑战\","
                + "\"subName\":\"押金99元\",\"progress\":\"3/21\",\"statusName\":\"今日已练\",\"status\":1}]}]}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theRouteShowsMoneyAndChallengePlans() throws Exception {
        QJRouter.launch(PlanRouterPath.MyPrizeChallengeActivity);
        // A router launch has no calling activity, so the started intent is taken from the
        // application shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MyPrizeChallengeActivity> c = Robolectric.buildActivity(MyPrizeChallengeActivity.class, intent).setup();
        String shown = waitFor(c.get(), "今日已练");
        c.destroy();
        // 12.5 is the red packet, 99 the cash pledge, and "3/21" the progress string, each checked
        // exactly as the stub gives it.
        assertTrue(shown, shown.contains("12.5") && shown.contains("99") && shown.contains("小王瓜分50元")
                && shown.contains("21天挑战") && shown.contains("3/21") && shown.contains("今日已练"));
    }
}
