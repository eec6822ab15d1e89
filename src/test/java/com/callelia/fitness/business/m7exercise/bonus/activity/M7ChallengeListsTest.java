/*
 * Opens the challenge history screen and the challenger list screen for a signed-in user, against
 * StubServer answers written through Shown.data as path and JSON pairs. The history check reads
 * the rows' positions once OnScreen has laid them out at a phone's size. The challenger check taps
 * the last user and inspects the profile intent that tap starts. Both screens open from the same
 * plain caller, so each getNextStartedActivity takes the intent of the screen just launched.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.Utils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The challenge account's lists open with what the server holds: my challenges, and my challengers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class M7ChallengeListsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Two challenges, one with status 1 at day 3 of 21 and one with status 2 and no days, plus
        // three challengers, the last of them without a sex.
        server = StubServer.start(Shown.data("task/v2/user/getmychallengelist",
                "[{\"name\":\"21天跑步挑战\",\"status\":1,\"currentDay\":3,\"totalDay\":21,\"startDate\":1765000000000},"
                        + "{\"name\":\"7天早起挑战\",\"status\":2,\"startDate\":1760000000000}]",
                "task/v2/challenge/getuserchallengerpiclist", "[{\"userId\":\"30\",\"nickName\":\"跑友小赵\",\"userSex\":\"男\"},"
                        + "{\"userId\":\"31\",\"nickName\":\"跑友小钱\",\"userSex\":\"女\"},{\"userId\":\"32\",\"nickName\":\"跑友小孙\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void myChallengesAndChallengersShow() throws Exception {
        // Server id 10001 is written to the current user before either screen requests its list.
        Shown.signIn("10001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get(); // the screen it is opened from
        M7MyChallengeHistoryActivity.lauchActivity(caller, 1);
        ActivityController<M7MyChallengeHistoryActivity> history = Robolectric.buildActivity(
                M7MyChallengeHistoryActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        View window = history.get().getWindow().getDecorView();
        String seen = OnScreen.waitFor(window, "7天早起挑战");
        assertTrue(seen, seen.contains("我的挑战赛") && seen.contains("21天跑步挑战") && seen.contains("3/21天"));
        // each challenge stands apart: its status beside its name, inset from the edge, a gap before the next one
        TextView name = OnScreen.shown(window, "21天跑步挑战"), date = OnScreen.shown(window, "开始时间"),
                next = OnScreen.shown(window, "7天早起挑战");
        // OnScreen.row of the name and 3/21天 must give both texts in that order, so the day count
        // sits beside the name.
        assertEquals("21天跑步挑战3/21天", OnScreen.row(name, OnScreen.shown(window, "3/21天")));
        int[] at = new int[2];
        name.getLocationInWindow(at);
        assertTrue("name at the left edge", at[0] > 0);
        date.getLocationInWindow(at);
        int dateBottom = at[1] + date.getHeight();
        next.getLocationInWindow(at);
        // The gap from the bottom of the first challenge's start date to the top of the next name
        // must exceed 24 dp. At xhdpi the density is 2, so that means more than 48 pixels.
        assertTrue("next challenge flush under the last", at[1] - dateBottom > 24 * window.getResources().getDisplayMetrics().density);
        history.pause().stop().destroy();

        Utils.jumpUI(caller, M7MyChallengerUserListActivity.class);
        ActivityController<M7MyChallengerUserListActivity> challengers = Robolectric.buildActivity(
                M7MyChallengerUserListActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // every challenger shows, one under another; a tap on the last opens that user's profile
        seen = OnScreen.waitFor(challengers.get().getWindow().getDecorView(), "跑友小孙");
        OnScreen.tap(OnScreen.shown(challengers.get().getWindow().getDecorView(), "跑友小孙"));
        Intent profile = shadowOf(challengers.get()).getNextStartedActivity();
        challengers.pause().stop().destroy();
        assertTrue(seen, seen.contains("跑友小赵") && seen.contains("跑友小孙"));
        // The null check makes a missing profile intent fail this assertion with the class name
        // instead of a NullPointerException.
        assertEquals(PersonalInfoActivity.class.getName(), profile == null ? null : profile.getComponent().getClassName());
        // 32 is the userId of 跑友小孙, the third challenger, so the tap opened the tapped user's
        // profile.
        assertEquals("32", profile.getStringExtra("targetUserId"));
    }
}
