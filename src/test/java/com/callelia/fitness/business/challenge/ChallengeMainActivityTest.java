package com.callelia.fitness.business.challenge;

import android.content.Intent;
import android.os.Looper;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The challenge home, the medal wall, the history and a project's detail read the activity server's bare answers. */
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
        write(data, "sytactivities/api/challenge/history", "{\"historicalDataDTO\":{\"challenges\":7,\"medals\":2,"
                + "\"clocks\":40},\"challengeRecordDTOS\":[{\"projectName\":\"早起打卡\",\"timeInterval\":\"3.1-3.21\"}]}");
        write(data, "sytactivities/api/challenge/detail", "{\"projectName\":\"早起打卡\",\"clocks\":\"0\",\"projectState\":1,"
                + "\"productItemId\":\"c7\",\"partakeInfoDTO\":{\"partakeNum\":\"128人参加\"}}");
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

    @Test
    public void theHistoryListsPastChallenges() throws Exception {
        ActivityController<ChallengeMainActivity> home = Robolectric.buildActivity(ChallengeMainActivity.class).setup();
        ChallengeHistoryActivity.launchActivity(home.get()); // the home's history link
        ActivityController<ChallengeHistoryActivity> c = Robolectric.buildActivity(ChallengeHistoryActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        String shown = waitFor(c.get(), "3.1-3.21");
        c.destroy();
        home.destroy();
        assertTrue(shown, shown.contains("历史战绩") && shown.contains("7") && shown.contains("40")
                && shown.contains("挑战记录") && shown.contains("早起打卡"));
    }

    @Test
    public void aProjectNotYetJoinedLeadsToItsClockInPurchase() throws Exception {
        ActivityController<ChallengeMainActivity> home = Robolectric.buildActivity(ChallengeMainActivity.class).setup();
        ChallengeDetailActivity.launchActivity(home.get(), "p2", "", 1); // the home's project card
        ActivityController<ChallengeDetailActivity> c = Robolectric.buildActivity(ChallengeDetailActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        String shown = waitFor(c.get(), "128人参加");
        assertTrue(shown, shown.contains("早起打卡"));
        c.get().findViewById(R.id.challenge_detail_open_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again (a process-wide switch)
        Intent pay = shadowOf(c.get()).getNextStartedActivity();
        c.destroy();
        home.destroy();
        assertEquals(M7PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("c7", pay.getStringExtra("itemId"));
        assertTrue(pay.getBooleanExtra("isClockIn", false));
    }
}
