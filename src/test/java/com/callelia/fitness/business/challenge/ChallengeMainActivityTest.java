package com.callelia.fitness.business.challenge;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import stubserver.StubServer;

import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertTrue;

/** The challenge home and the medal wall read the activity server's bare answers. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeMainActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        write(data, "sytactivities/api/open/challenge/home", "{\"clocks\":3,\"fullTimeRate\":50,\"beingChallenges\":"
                + "[{\"projectName\":\"21天减重\",\"clocks\":\"3\",\"lackClocks\":\"1\",\"type\":0}],"
                + "\"challengeProjects\":[{\"id\":\"p2\",\"projectName\":\"早起打卡\",\"projectTitle\":\"每天7点前\",\"type\":1}]}");
        write(data, "sytactivities/api/challenge/medals", "{\"allMedals\":\"2\",\"challengeMedalDTOS\":"
                + "[{\"medalExplain\":\"减重达人\",\"medals\":2},{\"medalExplain\":\"早起之星\",\"medals\":0}]}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theHomeListsRunningChallengesAndProjects() throws Exception {
        ActivityController<ChallengeMainActivity> c = Robolectric.buildActivity(ChallengeMainActivity.class).setup();
        String shown = waitFor(c.get(), "早起打卡");
        c.destroy();
        assertTrue(shown, shown.contains("进行中") && shown.contains("21天减重") && shown.contains("缺卡1天")
                && shown.contains("挑战项目") && shown.contains("每天7点前"));
    }

    @Test
    public void theMedalWallCountsAndListsTheMedals() throws Exception {
        ActivityController<ChallengeMedalListActivity> c = Robolectric.buildActivity(ChallengeMedalListActivity.class).setup();
        String shown = waitFor(c.get(), "早起之星");
        c.destroy();
        assertTrue(shown, shown.contains("共获得2个勋章") && shown.contains("减重达人") && shown.contains("X 2"));
    }
}
