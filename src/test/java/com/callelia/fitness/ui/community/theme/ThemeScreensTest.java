/*
 * Checks the theme picker and the theme feed screen against one class-wide stub server. The
 * getalltheme answer has two top themes: 跑步 with one child, 晨跑打卡, and 瑜伽 with none. The picker is
 * expected to show both tops and the first one's child. Tapping the first grid item starts
 * ThemeFeedActivity, which is built from that intent and waited on for the note from themefitnote.
 */
package com.callelia.fitness.ui.community.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The theme picker shows the server's themes and opens a theme's feeds, which show that theme's notes. */
@RunWith(RobolectricTestRunner.class)
public class ThemeScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data(
                "ws/fit/v53/square/getalltheme", "[{\"themeId\":\"t1\",\"name\":\"跑步\",\"childList\":"
                        + "[{\"themeId\":\"t11\",\"name\":\"晨跑打卡\"}]},{\"themeId\":\"t2\",\"name\":\"瑜伽\"}]",
                "ws/fit/v53/square/themefitnote", "[{\"id\":\"n1\",\"userid\":\"21\",\"username\":\"小李\","
                        + "\"content\":\"今天跑了五公里\",\"createtime\":\"2026-12-15 11:00:00\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theThemePickerShowsTheChildrenOfTheFirstThemeAndOpensOne() throws Exception {
        Shown.signIn("10001");
        ActivityController<AllThemeActivity> c = Robolectric.buildActivity(AllThemeActivity.class).setup();
        // Waiting on the child's name rather than a top theme's makes sure the first theme's
        // children are laid out before the grid is read.
        String shown = Shown.waitFor(c.get(), "晨跑打卡");
        assertTrue(shown, shown.contains("跑步") && shown.contains("瑜伽") && shown.contains("晨跑打卡"));
        RecyclerView grid = c.get().findViewById(com.callelia.fitness.R.id.recycler_view);
        // Item 0 should be the child 晨跑打卡, because the feed screen built from this click is later
        // expected to show that name.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(ThemeFeedActivity.class.getName(), next.getComponent().getClassName());
        c.pause().stop().destroy();

        // Built from the captured intent, the feed screen receives the theme exactly as the picker
        // passed it.
        ActivityController<ThemeFeedActivity> feed = Robolectric.buildActivity(ThemeFeedActivity.class, next).setup();
        shown = Shown.waitFor(feed.get(), "今天跑了五公里");
        feed.pause().stop().destroy();
        assertTrue(shown, shown.contains("晨跑打卡") && shown.contains("今天跑了五公里"));
    }
}
