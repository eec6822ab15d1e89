package com.callelia.fitness.business.setting.offlinemap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.setting.CacheManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The cache settings' offline map opens the downloaded maps, whose title bar opens the city list: the current city,
 * the municipalities with their cities (the map SDK's list) and Hong Kong and Macau. With no map downloaded the
 * downloaded maps show their empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapActivityTest {

    @Test
    public void theCacheSettingsOpenTheDownloadedMapsAndTheirCityList() throws Exception {
        CacheManageActivity cache = Robolectric.buildActivity(CacheManageActivity.class).setup().get();
        assertTrue(cache.findViewById(R.id.setting_cache_offline_map_layout).isShown()); // the older copy's layout hides it
        cache.findViewById(R.id.setting_cache_offline_map_layout).performClick();
        Intent downloaded = shadowOf(cache).getNextStartedActivity();
        assertEquals(DownloadOfflineMapActivity.class.getName(), downloaded.getComponent().getClassName());
        DownloadOfflineMapActivity maps = Robolectric.buildActivity(DownloadOfflineMapActivity.class, downloaded).setup().get();
        assertTrue(Shown.waitFor(maps, "已下载地图").contains("已下载地图"));
        // no map downloaded yet: the empty view shows in place of the list
        assertTrue(maps.findViewById(R.id.downloaded_empty_layout).isShown());
        assertFalse(maps.findViewById(R.id.downloaded_listview).isShown());
        OnScreen.text(maps.getWindow().getDecorView(), "城市列表").performClick();

        OfflineMapActivity page = Robolectric.buildActivity(OfflineMapActivity.class, shadowOf(maps).getNextStartedActivity()).setup().get();
        String shown = Shown.waitFor(page, "港澳");
        assertTrue(shown, shown.contains("当前城市") && shown.contains("直辖市") && shown.contains("北京市") && shown.contains("港澳"));
        assertTrue(page.findViewById(R.id.content_viewpage).isShown());
    }
}
