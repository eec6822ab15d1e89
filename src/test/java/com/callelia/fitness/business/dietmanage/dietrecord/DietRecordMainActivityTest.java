package com.callelia.fitness.business.dietmanage.dietrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The diet record opens on its two tabs, the record list and the photo wall, over a pager of both. */
@RunWith(RobolectricTestRunner.class)
public class DietRecordMainActivityTest {

    @Test
    public void opensOnTheRecordAndPhotoWallTabs() throws Exception {
        DietRecordMainActivity page = Robolectric.buildActivity(DietRecordMainActivity.class).setup().get();
        String shown = Shown.waitFor(page, "照片墙");
        ViewPager pager = page.findViewById(R.id.viewpager);

        assertTrue(shown, shown.contains("记录") && shown.contains("照片墙"));
        assertTrue(pager.isShown());
        assertEquals(2, pager.getAdapter().getCount());
    }
}
