package com.callelia.fitness.qingplus.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home's community tab pages the friend circle, the videos and all feeds. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    @Test
    public void theCommunityTabPagesItsFeeds() {
        Intent intent = new Intent().putExtra(MainActivity.KEY_TAB_POS, 2);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        PagerAdapter pages = ((ViewPager) home.findViewById(R.id.community_viewpager)).getAdapter();
        int n = pages.getCount();
        assertEquals("朋友圈", pages.getPageTitle(n - 3));
        assertEquals("视频", pages.getPageTitle(n - 2));
        assertEquals("全部", pages.getPageTitle(n - 1));
    }
}
