/*
 * Checks the partner-search screen against a StubServer started once for the class with a single
 * user record under the user-list path. The screen must show that record's nickname, city and
 * declaration, and a click on the record's row must start PersonalHomePageActivity with the
 * record's userid as the target. The server stays up for every test in the class and is stopped
 * after the last one.
 */
package com.callelia.fitness.ui.my.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Finding a partner: the server's matching users are listed, and a user opens the user's home page. */
@RunWith(RobolectricTestRunner.class)
public class FindFriendActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/user/newgetuserlistbycond", "[{\"userid\":\"21\",\"nickname\":\"小李\","
                + "\"sex\":\"女\",\"city\":\"杭州\",\"age\":\"25\",\"declaration\":\"一起瘦\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheUsersAndOpensAHomePage() throws Exception {
        Shown.signIn("10001");
        ActivityController<FindFriendActivity> c = Robolectric.buildActivity(FindFriendActivity.class).setup();
        // Window focus is not delivered by setup(), so it is sent by hand before the test waits on
        // the list.
        c.get().onWindowFocusChanged(true);
        String shown = Shown.waitFor(c.get(), "小李");
        assertTrue(shown, shown.contains("杭州") && shown.contains("一起瘦"));
        ListView list = c.get().findViewById(R.id.find_friend_listView);
        // Position 1 holds the server's single record, so the adapter has one entry ahead of it.
        // getView with a null convertView inflates a fresh row to click.
        list.getAdapter().getView(1, null, list).findViewById(R.id.find_friend_item_root_layout).performClick();
        Intent home = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity.class.getName(), home.getComponent().getClassName());
        // The userid in the server's record has to reach the home page under the targetUserId
        // extra.
        assertEquals("21", home.getStringExtra("targetUserId"));
        c.pause().stop().destroy();
    }
}
