/*
 * Opens FeedLabelActivity from a plain activity against a stub that answers one kind holding one
 * topic. It waits until the topic shows under its kind, then taps the topic's row. The activity
 * must finish with a result whose "labelDto" extra is that topic.
 */
package com.callelia.fitness.business.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.business.feed.vo.LabelVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The topic picker lists all topics under their kinds; the topic tapped goes back to the editor. */
@RunWith(RobolectricTestRunner.class)
public class FeedLabelActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The one kind, k1, holds the one topic, t1, in its childList.
        server = StubServer.start(Shown.data("ws/fit/v53/square/labelselectlist",
                "[{\"id\":\"k1\",\"name\":\"运动\",\"childList\":[{\"id\":\"t1\",\"name\":\"夜跑打卡\"}]}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aTappedTopicGoesBackToTheEditor() throws Exception {
        // A plain Activity stands in as the launcher, so the intent it starts can be taken and
        // built.
        Activity editor = Robolectric.setupActivity(Activity.class);
        FeedLabelActivity.launchActivity(editor);
        ActivityController<FeedLabelActivity> c = Robolectric.buildActivity(FeedLabelActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup();
        String shown = Shown.waitFor(c.get(), "夜跑打卡");
        assertTrue(shown, shown.contains("运动\n") && shown.contains("夜跑打卡"));
        ((View) OnScreen.text(c.get().getWindow().getDecorView(), "夜跑打卡").getParent()).performClick();
        Intent result = shadowOf(c.get()).getResultIntent();
        assertTrue(c.get().isFinishing());
        // The topic's id, t1, comes back in the "labelDto" extra as a LabelVO.
        assertEquals("t1", ((LabelVO) result.getSerializableExtra("labelDto")).getId());
    }
}
