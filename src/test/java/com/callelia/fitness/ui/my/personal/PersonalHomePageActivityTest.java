package com.callelia.fitness.ui.my.personal;

import static org.junit.Assert.assertTrue;

import com.callelia.fitness.business.feed.Shown;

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

/** A user's home page: the user's name from the space info and the user's feeds. */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomePageActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data(
                "ws/fit/v4_3/user/getpersonalspaceinfo", "{\"userid\":\"21\",\"nickname\":\"小李\",\"sex\":\"女\"}",
                "ws/fit/v4_3/feed/getfeedbyuser", "[{\"id\":\"n1\",\"userid\":\"21\",\"username\":\"小李\","
                        + "\"content\":\"晚饭吃了沙拉\",\"createtime\":\"2026-12-15 19:00:00\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheUserAndTheUsersFeeds() throws Exception {
        Shown.signIn("10001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalHomePageActivity.launchActivity(caller, "21");
        Intent started = shadowOf(caller).getNextStartedActivity();
        ActivityController<PersonalHomePageActivity> c = Robolectric.buildActivity(PersonalHomePageActivity.class, started).setup();
        String shown = Shown.waitFor(c.get(), "晚饭吃了沙拉");
        assertTrue(shown, shown.contains("晚饭吃了沙拉") && shown.contains("小李"));
        c.pause().stop().destroy();
    }
}
