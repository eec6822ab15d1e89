package com.callelia.fitness.business.setting.offlinemap.ui;

import static org.junit.Assert.assertTrue;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The offline map opens on its city list: the current city, the municipalities with their cities (the map SDK's
 * list) and Hong Kong and Macau.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapActivityTest {

    @Test
    public void opensOnTheCityList() throws Exception {
        OfflineMapActivity page = Robolectric.buildActivity(OfflineMapActivity.class).setup().get();
        String shown = Shown.waitFor(page, "港澳");

        assertTrue(shown, shown.contains("当前城市") && shown.contains("直辖市") && shown.contains("北京市") && shown.contains("港澳"));
        assertTrue(page.findViewById(R.id.content_viewpage).isShown());
    }
}
