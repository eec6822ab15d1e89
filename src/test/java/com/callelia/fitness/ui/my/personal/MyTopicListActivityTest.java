/*
 * Opens the topic list of the signed-in user against a StubServer that serves one topic under the
 * topics-by-author path. The test waits for the view pager to fill, switches to its second page
 * and waits until the served title appears.
 */
package com.callelia.fitness.ui.my.personal;

import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** My topics: the tab of the topics I started lists what the server has under my id. */
@RunWith(RobolectricTestRunner.class)
public class MyTopicListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The record's lordUserId equals the id signed in below, so the topic belongs to the
        // current user.
        server = StubServer.start(Shown.data("ws/fit/newforum/topic/gettopicsbyauthorid",
                "[{\"topicid\":\"t1\",\"title\":\"晚饭怎么吃\",\"lordNickName\":\"我\",\"lordUserId\":\"10001\",\"date\":\"2026-12-15 19:00:00\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheTopicsIStarted() throws Exception {
        Shown.signIn("10001");
        ActivityController<MyTopicListActivity> c = Robolectric.buildActivity(MyTopicListActivity.class).setup();
        // The pager's adapter is filled after setup. The test polls until it holds three pages,
        // because switching earlier would have no page 1 to show.
        Shown.until(() -> ((ViewPager) c.get().findViewById(R.id.viewpager)).getAdapter().getCount() == 3);
        ((ViewPager) c.get().findViewById(R.id.viewpager)).setCurrentItem(1);
        String shown = Shown.waitFor(c.get(), "晚饭怎么吃");
        assertTrue(shown, shown.contains("晚饭怎么吃"));
        c.pause().stop().destroy();
    }
}
