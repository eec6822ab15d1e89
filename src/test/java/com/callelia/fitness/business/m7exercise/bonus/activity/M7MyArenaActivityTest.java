/*
 * Opens the arena screen with a winnings total of 30.5 and two links, against a StubServer answer
 * of three challengers whose receiveStatus is 1, 2 and 3. open() launches the screen as the
 * property page would and waits for the last challenger, 阿杰, so every test starts with the whole
 * list shown. The tests then read the list and header, follow the header's taps to the intents
 * they start, and claim 小美's reward.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My arena shows the user's winnings and the challengers the user brought, with their days. */
@RunWith(RobolectricTestRunner.class)
public class M7MyArenaActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        // The receive amounts are 12.8, 8 and 5, and only 小林's entry carries day counts (3 of 21).
        write(data, "task/v2/challenge/getuserchallengerlist", "[{\"userId\":\"u2\",\"userChallengerId\":\"c2\","
                + "\"nickName\":\"小林\",\"receiveAmount\":12.8,\"receiveStatus\":1,\"currentDay\":3,\"totalDay\":21,"
                + "\"startDate\":1700000000000},{\"userId\":\"u4\",\"userChallengerId\":\"c4\",\"nickName\":\"小美\","
                + "\"receiveAmount\":8,\"receiveStatus\":2,\"startDate\":1700000000000},{\"userId\":\"u3\",\"userChallengerId\":\"c3\",\"nickName\":\"阿杰\","
                + "\"receiveAmount\":5,\"receiveStatus\":3,\"startDate\":1700000000000}]");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theChallengersAreListed() throws Exception {
        ActivityController<M7MyArenaActivity> c = open();
        String shown = waitFor(c.get(), "阿杰");
        // with challengers the header hides its 邀请好友, and a challenger's row has none of its own
        ArrayList<View> invites = new ArrayList<>();
        // findViewsWithText collects every view in the window whose text holds 邀请好友, and none may
        // exist.
        c.get().getWindow().getDecorView().findViewsWithText(invites, "邀请好友", View.FIND_VIEWS_WITH_TEXT);
        c.destroy();
        // 30.5元 is the total passed to lauchActivity, not the sum of the listed amounts (25.8).
        assertTrue(shown, shown.contains("小林") && shown.contains("30.5元") && shown.contains("12元") && shown.contains("/21天"));
        assertTrue(invites.isEmpty());
    }

    @Test
    public void theHeaderOpensTheRulesTheChallengersAndTheInvitation() throws Exception {
        ActivityController<M7MyArenaActivity> c = open();
        // the 擂台规则 picture under the winnings, tapped where it shows
        OnScreen.tap(c.get().findViewById(R.id.m7_my_arena_amount_desc_image));
        // Each getNextStartedActivity call takes the intent started by the tap just before it, so
        // the three taps are read in order.
        Intent rules = shadowOf(c.get()).getNextStartedActivity();
        // the challengers' avatars in the header, the first one tapped where it shows
        OnScreen.tap(((ViewGroup) c.get().findViewById(R.id.m7_my_arena_user_layout)).getChildAt(0));
        Intent challengers = shadowOf(c.get()).getNextStartedActivity();
        OnScreen.tap(OnScreen.shown(c.get().getWindow().getDecorView(), "邀请挑战者"));
        Intent invitation = shadowOf(c.get()).getNextStartedActivity();
        c.destroy();
        assertEquals(WebViewActivity.class.getName(), rules == null ? null : rules.getComponent().getClassName());
        // The rules link given as lauchActivity's first string argument comes back as the web
        // screen's url extra.
        assertEquals("http://localhost/rules", rules.getStringExtra("url"));
        assertEquals(M7MyChallengerUserListActivity.class.getName(), challengers == null ? null : challengers.getComponent().getClassName());
        // The invitation carries the last lauchActivity argument as its url.
        assertEquals("http://localhost/share", invitation == null ? null : invitation.getStringExtra("url"));
    }

    @Test
    public void anEndedChallengesRewardIsClaimed() throws Exception {
        ActivityController<M7MyArenaActivity> c = open();
        // 小美's challenge ended and its reward is not yet taken: the row's control says 领取
        View row = (View) OnScreen.shown(c.get().getWindow().getDecorView(), "小美").getParent();
        TextView get = row.findViewById(R.id.adapter_my_arena_get_button);
        TextView status = row.findViewById(R.id.adapter_my_arena_status_textview);
        String word = get.getText().toString();
        OnScreen.tap(get);
        // After the claim the total must read 30.5 + 8 = 38.5元, with 小美's receiveAmount added.
        String shown = waitFor(c.get(), "38.5元");
        // The status text is taken only if the status is visible and is null otherwise, so a
        // hidden status fails the 已领取 check.
        String after = status.getVisibility() == View.VISIBLE ? status.getText().toString() : null;
        c.destroy();
        assertEquals("领取", word);
        assertTrue(shown, ShadowToast.showedToast("领取成功!") && shown.contains("38.5元"));
        assertEquals("已领取", after);
    }

    /** My arena as the property page's arena row opens it, once its challengers show. */
    private static ActivityController<M7MyArenaActivity> open() throws Exception {
        Activity property = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments are the rules link, an empty string, the total 30.5, 0, an empty JSON
        // object and the share link.
        M7MyArenaActivity.lauchActivity(property, "http://localhost/rules", "", 30.5, 0, "{}", "http://localhost/share");
        ActivityController<M7MyArenaActivity> c = Robolectric.buildActivity(M7MyArenaActivity.class,
                shadowOf(property).getNextStartedActivity()).setup();
        waitFor(c.get(), "阿杰");
        return c;
    }
}
