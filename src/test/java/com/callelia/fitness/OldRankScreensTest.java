/*
 * Tests the oldest ranking screens, HeroListActivity and SportRecordActivity, against a class-wide
 * StubServer. One list of three users answers the follow, v3 and friend ranking paths, and
 * getsportlogbydates answers with one day's log of 80 kcal. The tests switch tabs with their
 * buttons and wait for names or dates to appear. One test swaps in a server without data to check
 * the nationwide tab's empty text, then starts a server on the original data again.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The oldest generation's ranking screens, which list users by the calories they spent. */
@RunWith(RobolectricTestRunner.class)
public class OldRankScreensTest {
    private static StubServer server;
    /**
     * The data from Shown.data is kept so the empty-server test can start a server on it again.
     */
    private static java.io.File data;

    @BeforeClass
    public static void startServer() throws Exception {
        // Users 20001 and 20002 both have 520 kcal, and 20003 has 300.
        String ranks = "[{\"userid\":\"20001\",\"nickname\":\"阿强\",\"pic\":\"\",\"calorie\":520},"
                + "{\"userid\":\"20002\",\"nickname\":\"小美\",\"pic\":\"\",\"calorie\":520},"
                + "{\"userid\":\"20003\",\"nickname\":\"大刘\",\"pic\":\"\",\"calorie\":300}]";
        // The log's date comes from DateUtils.getLastDate(0, "-"), the same day the curve test
        // below treats as the curve's last day.
        server = StubServer.start(data = Shown.data("ws/fit/result/getrandbyfollow", ranks, "ws/fit/result/v3/getrand", ranks,
                "ws/fit/newsport/sportlog/getrankingoffriend", ranks, "ws/fit/newsport/sportlog/getsportlogbydates",
                "{\"coin\":10,\"calorie\":80,\"sportlogs\":[{\"date\":\"" + DateUtils.getLastDate(0, "-") + "\",\"calorie\":80,\"sports\":[{\"sportname\":\"跑步\",\"sporttypename\":3,\"sportcalorie\":80}]}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void heroListShowsTheFriendsAndTheNationalRanking() throws Exception {
        Shown.signIn("10001");
        ApplicationEx app = ApplicationEx.getInstance();
        app.setToken("t1");
        app.setTokenExpirationTime(System.currentTimeMillis() + 600000);
        ActivityController<HeroListActivity> c = Robolectric.buildActivity(HeroListActivity.class).setup();
        // 大刘 is the last of the three users, so waiting for his name waits for the whole list.
        c.get().findViewById(R.id.act_herolist_local_btn).performClick();
        String shown = Shown.waitFor(c.get(), "大刘");
        assertTrue(shown, shown.contains("阿强") && shown.contains("消耗了520千卡"));
        c.get().findViewById(R.id.act_herolist_nationwide_btn).performClick();
        shown = Shown.waitFor(c.get(), "小美");
        // The nationwide list shows 大刘's 300 as well.
        assertTrue(shown, shown.contains("消耗了300千卡"));
        // findViewById returns the first row with this id, the one for 20001.
        c.get().findViewById(R.id.pk_national_rank_root_layout).performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20001", next.getExtras().getString("targetUserId"));
        c.pause().stop().destroy();
    }

    @Test
    public void theNationalRankingWithoutADataFileIsEmpty() throws Exception {
        // The shared server is stopped so an empty one can take its place. The finally block
        // starts a server on the saved data again, so later tests in the class still find their
        // answers.
        server.stop();
        server = StubServer.start(Shown.data()); // a new server: no ranking data
        try {
            Shown.signIn("10001");
            ApplicationEx.getInstance().setToken("t1");
            ApplicationEx.getInstance().setTokenExpirationTime(System.currentTimeMillis() + 600000);
            ActivityController<HeroListActivity> c = Robolectric.buildActivity(HeroListActivity.class).setup();
            c.get().findViewById(R.id.act_herolist_nationwide_btn).performClick();
            // With no ranking data, the nationwide tab shows 暂无数据.
            String shown = Shown.waitFor(c.get(), "暂无数据");
            assertTrue(shown, shown.contains("暂无数据"));
            c.pause().stop().destroy();
        } finally {
            server.stop();
            server = StubServer.start(data);
        }
    }

    @Test
    public void sportRecordShowsTheFriendsRanking() throws Exception {
        Shown.signIn("10001");
        ApplicationEx app = ApplicationEx.getInstance();
        app.setToken("t1");
        app.setTokenExpirationTime(System.currentTimeMillis() + 600000);
        ActivityController<SportRecordActivity> c = Robolectric.buildActivity(SportRecordActivity.class).setup();
        c.get().findViewById(R.id.sport_record_friend_button).performClick();
        String shown = Shown.waitFor(c.get(), "大刘");
        // The friend ranking shows the same three users and their calories.
        assertTrue(shown, shown.contains("小美") && shown.contains("消耗了520千卡"));
        c.pause().stop().destroy();
    }

    @Test
    public void sportRecordShowsMyWeeksCurve() throws Exception {
        Shown.signIn("10001");
        ApplicationEx app = ApplicationEx.getInstance();
        app.setToken("t1");
        app.setTokenExpirationTime(System.currentTimeMillis() + 600000);
        ActivityController<SportRecordActivity> c = Robolectric.buildActivity(SportRecordActivity.class).setup();
        c.get().findViewById(R.id.sport_record_me_button).performClick();
        String shown = Shown.waitFor(c.get(), DateUtils.getLastDate(0, ".").substring(5)); // today, the curve's last day
        // The curve runs over seven days, from getLastDate(-6, ".") to today. substring(5) drops
        // the first five characters of each dated text, and 80 is that day's logged calories.
        assertTrue(shown, shown.contains(DateUtils.getLastDate(-6, ".").substring(5)) && shown.contains("80"));
        android.view.View icon = c.get().findViewById(R.id.view_sport_record_round); // the record row's icon, at its size
        // The icon must be square and narrower than 100 px.
        assertTrue(icon.getWidth() == icon.getHeight() && icon.getWidth() < 100);
        c.pause().stop().destroy();
    }
}
