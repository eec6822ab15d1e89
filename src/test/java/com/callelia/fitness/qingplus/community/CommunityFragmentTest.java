package com.callelia.fitness.qingplus.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.qingplus.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The home's community tab pages the recommendations, friend circle, videos and all feeds, each from the server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/v4_3/feed/getfeed", "[{\"id\":\"f1\",\"content\":\"早上跑了十公里\","
                + "\"username\":\"小王\",\"userid\":\"20\",\"createtime\":\"2026-12-15 10:00:00\"}]",
                "plan/v1/home/index2", "{\"thinList\":[{\"type\":6,\"title\":\"热门话题\",\"array\":[{\"id\":\"t1\",\"name\":\"夜跑打卡\"}]}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theCommunityTabPagesItsFeeds() throws Exception {
        Intent intent = new Intent().putExtra(MainActivity.KEY_TAB_POS, 2);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ViewPager pager = c.get().findViewById(R.id.community_viewpager);
        PagerAdapter pages = pager.getAdapter();
        int n = pages.getCount();
        assertEquals("推荐", pages.getPageTitle(n - 4));
        assertEquals("朋友圈", pages.getPageTitle(n - 3));
        assertEquals("视频", pages.getPageTitle(n - 2));
        assertEquals("全部", pages.getPageTitle(n - 1));

        String shown = Shown.waitFor(c.get(), "夜跑打卡");
        assertTrue(shown, shown.contains("热门话题") && shown.contains("夜跑打卡"));

        pager.setCurrentItem(n - 1);
        shown = Shown.waitFor(c.get(), "早上跑了十公里");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("早上跑了十公里") && shown.contains("小王"));
    }
}
