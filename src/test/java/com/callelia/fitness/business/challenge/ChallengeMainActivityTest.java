/*
 * Runs the challenge screens under Robolectric against a stub server that answers each request
 * path with a JSON body written to a fresh directory before the first test. Each test builds its
 * activity, waits until a given text shows, tears the activity down and then asserts on the shown
 * text or on the intent the screen started. A screen opened from another is built from the intent
 * the parent recorded as next started, so the extras set by its launch helper are what it reads.
 * The last test walks from a project's detail to the pay screen and ends on the toast for an order
 * with no payment data.
 */
package com.callelia.fitness.business.challenge;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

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
    /**
     * Shared by every test in the class; it is set in startServer and stopped in stopServer, so
     * all tests read the one set of answers written there.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The nanoTime suffix gives each run its own directory, so files left by an earlier run
        // are not served.
        File data = new File("target/stub-data-" + System.nanoTime());
        // The home answer has one running challenge with 3 clocks and lackClocks 1, which the
        // first test expects as the missing-days text, and one project p2, which the detail test
        // opens.
        write(data, "sytactivities/api/open/challenge/home", "{\"clocks\":3,\"fullTimeRate\":50,\"beingChallenges\":"
                + "[{\"projectName\":\"21天减重\",\"clocks\":\"3\",\"lackClocks\":\"1\",\"type\":0}],"
                + "\"challengeProjects\":[{\"id\":\"p2\",\"projectName\":\"早起打卡\",\"projectTitle\":\"每天7点前\",\"type\":1}]}");
        // allMedals 2 backs the total-medals text, and the first medal's count 2 backs the "X 2"
        // text; the second medal has a count of 0.
        write(data, "sytactivities/api/challenge/medals", "{\"allMedals\":\"2\",\"challengeMedalDTOS\":"
                + "[{\"medalExplain\":\"减重达人\",\"medals\":2},{\"medalExplain\":\"早起之星\",\"medals\":0}]}");
        // The 7 challenges and 40 clocks are the numbers the history test looks for, and the
        // record's time interval is the text it waits on.
        write(data, "sytactivities/api/challenge/history", "{\"historicalDataDTO\":{\"challenges\":7,\"medals\":2,"
                + "\"clocks\":40},\"challengeRecordDTOS\":[{\"projectName\":\"早起打卡\",\"timeInterval\":\"3.1-3.21\"}]}");
        // productItemId c7 is the item id the pay intent must carry; partakeNum is the text the
        // detail test waits on.
        write(data, "sytactivities/api/challenge/detail", "{\"projectName\":\"早起打卡\",\"clocks\":\"0\",\"projectState\":1,"
                + "\"productItemId\":\"c7\",\"partakeInfoDTO\":{\"partakeNum\":\"128人参加\"}}");
        // The pay screen reads this order info; its itemName is the text the purchase test waits
        // for.
        write(data, "task/v2/pay/getpayorderinfo", "{\"itemName\":\"M7燃脂营\",\"price\":19.9,\"profitNum\":0,"
                + "\"customerCouponsNum\":{},\"customerCouponsDto\":{},\"type\":1,\"playMethod\":1}");
        write(data, "mall/v1/pay/getprevieworderinfo", "{\"price\":\"19.9\",\"shopItemList\":[{\"itemId\":\"c7\",\"price\":19.9}]}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theHomeListsRunningChallengesAndProjects() throws Exception {
        // setup() runs the activity through create, start and resume, so the home's requests are
        // already under way when waitFor starts polling.
        ActivityController<ChallengeMainActivity> c = Robolectric.buildActivity(ChallengeMainActivity.class).setup();
        String shown = waitFor(c.get(), "早起打卡");
        // Destroyed before the assertion, so a failing check does not leave the activity running.
        c.destroy();
        // The missing-days text comes from lackClocks 1 in the home answer.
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

    /**
     * Taps the wall's button and checks the intent it started; Robolectric records started
     * activities rather than running them.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
    public void theMedalWallLeadsToTheChallenges() throws Exception {
        ActivityController<ChallengeMedalListActivity> c = Robolectric.buildActivity(ChallengeMedalListActivity.class).setup();
        // The decor view holds the whole window, not only the content layout, so the button's text
        // is read with the list.
        View window = c.get().getWindow().getDecorView();
        String shown = OnScreen.waitFor(window, "早起之星"); // the medals come back after the button shows
        assertTrue(shown, shown.contains("去挑战"));
        OnScreen.tap(c.get().findViewById(R.id.medal_list_to_challenge));
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        c.destroy();
        assertEquals(ChallengeMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theHistoryListsPastChallenges() throws Exception {
        ActivityController<ChallengeMainActivity> home = Robolectric.buildActivity(ChallengeMainActivity.class).setup();
        // The launch helper only records the intent on the home activity; the next line builds the
        // history screen from that intent.
        ChallengeHistoryActivity.launchActivity(home.get()); // the home's history link
        ActivityController<ChallengeHistoryActivity> c = Robolectric.buildActivity(ChallengeHistoryActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        String shown = waitFor(c.get(), "3.1-3.21");
        c.destroy();
        home.destroy();
        // The 7 and 40 come from historicalDataDTO in the history answer.
        assertTrue(shown, shown.contains("历史战绩") && shown.contains("7") && shown.contains("40")
                && shown.contains("挑战记录") && shown.contains("早起打卡"));
    }

    /**
     * Follows detail to pay: the open button must start M7PayActivity for item c7 marked as a
     * clock-in, and on the pay screen, with a phone typed and the agreement ticked, the confirmed
     * order must end on the empty-trade toast.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
    public void aProjectNotYetJoinedLeadsToItsClockInPurchaseThatStaysUnpaid() throws Exception {
        ActivityController<ChallengeMainActivity> home = Robolectric.buildActivity(ChallengeMainActivity.class).setup();
        // Project id p2 matches the project card in the home answer.
        ChallengeDetailActivity.launchActivity(home.get(), "p2", "", 1); // the home's project card
        ActivityController<ChallengeDetailActivity> c = Robolectric.buildActivity(ChallengeDetailActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        String shown = waitFor(c.get(), "128人参加");
        assertTrue(shown, shown.contains("早起打卡"));
        c.get().findViewById(R.id.challenge_detail_open_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again (a process-wide switch)
        Intent pay = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(M7PayActivity.class.getName(), pay.getComponent().getClassName());
        // c7 is the detail answer's productItemId.
        assertEquals("c7", pay.getStringExtra("itemId"));
        assertTrue(pay.getBooleanExtra("isClockIn", false));
        // the clock-in is bought as the mall's item (buyitems): the person fills the phone box and ticks the agreement
        ActivityController<M7PayActivity> screen = Robolectric.buildActivity(M7PayActivity.class, pay).setup();
        waitFor(screen.get(), "M7燃脂营");
        EditText phone = screen.get().findViewById(R.id.user_update_phone_et);
        // Checking the hint confirms that the id points at the phone box before text goes into it.
        assertEquals("手机号码", String.valueOf(phone.getHint()));
        phone.setText("13800138000");
        OnScreen.tap(screen.get().findViewById(R.id.checkbox_accept));
        // The pay button opens a popup; the confirm text inside that popup is what sends the
        // order.
        screen.get().findViewById(R.id.pay_sure_button).performClick();
        // The application's shadow records the latest popup window shown, which is how the confirm
        // view is reached.
        shadowOf(screen.get().getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_text).performClick();
        Shown.until(() -> "交易信息为空,无法交易".equals(ShadowToast.getTextOfLatestToast())); // an order with no payment data
        // The pay screen walks back through pause and stop before destroy, in lifecycle order.
        screen.pause().stop().destroy();
        c.destroy();
        home.destroy();
        // Checked again after teardown, so the empty-trade message must still be the latest toast.
        assertEquals("交易信息为空,无法交易", ShadowToast.getTextOfLatestToast());
    }
}
