/*
 * Walks from the plaza's topic list to a topic's detail page against one class-wide stub server.
 * The list's first row, built from getlabelall, is tapped. The intent it starts is fed into a
 * newly built TagDetailActivity, so the detail page gets exactly what the list passes it. The
 * detail page is checked for its count line, its details text and its chosen notes, and then,
 * after the all button, for all notes.
 */
package com.callelia.fitness.ui.community.plaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.ui.community.exchange.TagDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The plaza's topic list opens a topic, whose page shows its details, its chosen feeds and, on the other tab, all. */
@RunWith(RobolectricTestRunner.class)
public class TopicLabelScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Unlike the getlabelinfo answer in TagGroupActivityTest, this one carries labelDetails,
        // and the detail page is expected to show that text.
        server = StubServer.start(Shown.data(
                "ws/fit/v44/community/getlabelall", "[{\"id\":\"L1\",\"name\":\"早餐打卡\",\"count\":12}]",
                "ws/fit/v44/community/getlabelinfo", "{\"id\":\"L1\",\"name\":\"早餐打卡\",\"count\":12,"
                        + "\"labelDetails\":\"晒出你的早餐\"}",
                "ws/fit/v44/community/getlabelnote", "[{\"id\":\"n1\",\"userid\":\"21\",\"username\":\"小李\","
                        + "\"content\":\"燕麦加牛奶\",\"createtime\":\"2026-12-15 08:00:00\"}]",
                "ws/fit/v44/community/getlabelnoteall", "[{\"id\":\"n2\",\"userid\":\"22\",\"username\":\"小张\","
                        + "\"content\":\"全麦面包\",\"createtime\":\"2026-12-15 08:30:00\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aTopicOfTheListShowsItsChosenAndAllFeeds() throws Exception {
        Shown.signIn("10001");
        ActivityController<PlazaTopicListActivity> list = Robolectric.buildActivity(PlazaTopicListActivity.class).setup();
        // The list renders the count 12 as 12人参与, so waiting for that string waits for the row
        // itself, not just the label's name.
        String shown = Shown.waitFor(list.get(), "12人参与");
        assertTrue(shown, shown.contains("早餐打卡") && shown.contains("12人参与"));
        RecyclerView topics = list.get().findViewById(R.id.recycler_view);
        // Position 0 holds the only topic, L1; findViewHolderForAdapterPosition returns null for a
        // row not yet laid out, which the wait above rules out.
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(TagDetailActivity.class.getName(), next.getComponent().getClassName());
        list.pause().stop().destroy();

        ActivityController<TagDetailActivity> c = Robolectric.buildActivity(TagDetailActivity.class, next).setup();
        Shown.waitFor(c.get(), "晒出你的早餐"); // the topic's details come by their own request (getlabelinfo), apart from its feeds' (getlabelnote)
        shown = Shown.waitFor(c.get(), "燕麦加牛奶");
        // On this page the same count reads 已有12人参与, worded differently from the list's 12人参与.
        assertTrue(shown, shown.contains("已有12人参与") && shown.contains("晒出你的早餐") && shown.contains("燕麦加牛奶"));
        c.get().findViewById(R.id.all_btn).performClick();
        shown = Shown.waitFor(c.get(), "全麦面包");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("全麦面包"));
    }
}
