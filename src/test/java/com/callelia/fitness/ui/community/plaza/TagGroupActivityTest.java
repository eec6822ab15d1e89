/*
 * Opens the tag group page for label L1 against a stub server started inside the test itself. The
 * page gets only the label id through the labelid extra, and everything it shows comes from three
 * answers. It then checks the page's two tabs: the chosen notes from getlabelnote first, and all
 * notes from getlabelnoteall after the all button is tapped. The server is stopped in a finally
 * block, so a failing assert doesn't leave it running.
 */
package com.callelia.fitness.ui.community.plaza;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A tag's group page shows the tag, its chosen feeds and, on the other tab, all its feeds. */
@RunWith(RobolectricTestRunner.class)
public class TagGroupActivityTest {

    @Test
    public void aTagShowsItsChosenAndAllFeeds() throws Exception {
        // Each tab's answer holds a different note, 燕麦加牛奶 for the chosen tab and 全麦面包 for all, so
        // the two tabs can be told apart by content.
        StubServer server = StubServer.start(Shown.data(
                "ws/fit/v44/community/getlabelinfo", "{\"id\":\"L1\",\"name\":\"早餐打卡\",\"count\":12}",
                "ws/fit/v44/community/getlabelnote", "[{\"id\":\"n1\",\"userid\":\"21\",\"username\":\"小李\","
                        + "\"content\":\"燕麦加牛奶\",\"createtime\":\"2026-12-15 08:00:00\"}]",
                "ws/fit/v44/community/getlabelnoteall", "[{\"id\":\"n2\",\"userid\":\"22\",\"username\":\"小张\","
                        + "\"content\":\"全麦面包\",\"createtime\":\"2026-12-15 08:30:00\"}]"));
        try {
            Shown.signIn("10001");
            Intent intent = new Intent(ApplicationEx.getInstance(), TagGroupActivity.class).putExtra("labelid", "L1");
            ActivityController<TagGroupActivity> c = Robolectric.buildActivity(TagGroupActivity.class, intent).setup();
            Shown.waitFor(c.get(), "燕麦加牛奶"); // the tag's name comes by its own request, which may answer later
            String shown = Shown.waitFor(c.get(), "早餐打卡");
            assertTrue(shown, shown.contains("早餐打卡") && shown.contains("燕麦加牛奶"));
            // 全麦面包 comes only from the getlabelnoteall answer, so finding it proves the all tab
            // fetched its own list.
            c.get().findViewById(R.id.all_btn).performClick();
            shown = Shown.waitFor(c.get(), "全麦面包");
            // The controller is destroyed before the last assert, so a failing check still leaves
            // the activity torn down.
            c.pause().stop().destroy();
            assertTrue(shown, shown.contains("全麦面包") && shown.contains("小张"));
        } finally {
            server.stop();
        }
    }
}
