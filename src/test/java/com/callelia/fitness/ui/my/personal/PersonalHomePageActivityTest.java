/*
 * Registers a new account through the AuthApi created without auth, signs in as a different user
 * and opens the new account's home page through launchActivity. The page must show the text of the
 * feed that the StubServer returns for the feed-by-user path, and the name given at registration.
 */
package com.callelia.fitness.ui.my.personal;

import static org.junit.Assert.assertTrue;

import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.auth.remote.AuthApi;
import com.callelia.fitness.business.feed.Shown;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/** A user's home page: the user's name from the space info (the account the server holds) and the user's feeds. */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomePageActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/v4_3/feed/getfeedbyuser", "[{\"id\":\"n1\",\"userid\":\"21\",\"username\":\"小李\","
                        + "\"content\":\"晚饭吃了沙拉\",\"createtime\":\"2026-12-15 19:00:00\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheUserAndTheUsersFeeds() throws Exception {
        // toBlocking().single() waits for the one response, so the new user id is known before the
        // page is launched.
        String userId = RxService.createApiWithoutAuth(AuthApi.class).mobileRegister(RxService.toRequestBody(new JSONObject()
                .put("account", "13800000041").put("password", "pw").put("name", "小李"))).toBlocking().single().getData().getUserid();
        Shown.signIn("20001"); // another user looks
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalHomePageActivity.launchActivity(caller, userId);
        // The intent that launchActivity started is handed to buildActivity, so the page gets
        // exactly the extras launchActivity put in it.
        Intent started = shadowOf(caller).getNextStartedActivity();
        ActivityController<PersonalHomePageActivity> c = Robolectric.buildActivity(PersonalHomePageActivity.class, started).setup();
        // The name is checked on the same snapshot, taken once the feed text is there.
        String shown = Shown.waitFor(c.get(), "晚饭吃了沙拉");
        assertTrue(shown, shown.contains("晚饭吃了沙拉") && shown.contains("小李"));
        c.pause().stop().destroy();
    }
}
