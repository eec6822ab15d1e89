/*
 * Opens the topic list of another user, given by intent extras, against a StubServer that serves
 * one topic under the topics-by-author path. The test waits until that topic's title is on screen.
 */
package com.callelia.fitness.ui.my.personal;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A user's topics: the topics the server has under the user's id. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTopicActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/newforum/topic/gettopicsbyauthorid",
                "[{\"topicid\":\"t1\",\"title\":\"晚饭怎么吃\",\"lordNickName\":\"小李\",\"lordUserId\":\"21\",\"date\":\"2026-12-15 19:00:00\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheUsersTopics() throws Exception {
        Shown.signIn("10001");
        // A token and an expiry one hour ahead (3600000 ms after now) are set, so the screen's
        // request is made with a token that has not lapsed.
        ApplicationEx.getInstance().setToken("t1");
        ApplicationEx.getInstance().setTokenExpirationTime(System.currentTimeMillis() + 3600000L);
        ActivityController<PersonalTopicActivity> c = Robolectric.buildActivity(PersonalTopicActivity.class,
                new Intent().putExtra("targetUserId", "21").putExtra("targetUserName", "小李")).setup();
        // setup() does not give window focus, so it is sent here before the wait.
        c.get().onWindowFocusChanged(true);
        String shown = Shown.waitFor(c.get(), "晚饭怎么吃");
        assertTrue(shown, shown.contains("晚饭怎么吃"));
        c.pause().stop().destroy();
    }
}
