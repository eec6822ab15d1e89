/*
 * Serves canned mall JSON from a stub server started once for the class, and opens MainActivity on
 * tab index 3, where the mall fragment lives. One test checks the pager built from the tab list
 * and the cart button. Another measures where the first goods cell puts its badge and name. A
 * third temporarily rewrites the tab info file with a block that lacks its colour. Each test ends
 * its activity with pause, stop and destroy.
 */
package com.callelia.fitness.qingplus.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.callelia.fitness.R;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingCartActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The mall tab: its tabs come from the server (type 3 = all products), the cart button opens the cart. */
@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {
    /**
     * Shared by all tests: started in startServer and stopped after the last test.
     */
    private static StubServer server;
    /**
     * Root folder the stub server serves; the divider test edits a file under it and restores it.
     */
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        // A nanoTime suffix gives each run its own folder under target, so files written by
        // earlier runs are not picked up.
        data = new File("target/stub-data-" + System.nanoTime());
        File tabs = new File(data, "ws/mall/shop/malldesigntabitems.json");
        // Both response files sit in the same folder, so this one mkdirs also covers the second
        // write.
        tabs.getParentFile().mkdirs();
        // Two tabs, the second of type 3, which the first test expects as the pager's second page
        // titled All.
        Files.write(tabs.toPath(), "[{\"itemId\":\"1\",\"name\":\"Picks\",\"type\":1},{\"itemId\":\"2\",\"name\":\"All\",\"type\":3}]"
                .getBytes(StandardCharsets.UTF_8));
        // One block of type 1 with a single goods item carrying a label; the second test waits for
        // this name on screen.
        Files.write(new File(data, "ws/mall/shop/gettabinfo.json").toPath(), ("[{\"type\":1,\"data\":[{\"linkData\":{\"linkInfo\":"
                + "{\"name\":\"燕麦代餐粉\",\"labelVo\":{\"type\":1,\"content\":\"新品上市\"},\"showPrice\":99}}}]}]").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void mallTabShowsServerTabsAndOpensCart() throws Exception {
        Intent intent = new Intent().putExtra(MainActivity.KEY_TAB_POS, 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        // The mall fragment is a child of MainFragment, not of the activity, so it is found
        // through that fragment.
        MallFragment mall = activity.findFragment(MainFragment.class).findChildFragment(MallFragment.class);
        // Waits until the pager has an adapter before reading it, as the tabs come from the
        // server.
        Shown.until(() -> mall.mViewPager.getAdapter() != null);
        // Both server tabs become pages: the count is 2, and index 1 is the type 3 tab.
        assertEquals(2, mall.mViewPager.getAdapter().getCount());
        assertEquals("All", mall.mViewPager.getAdapter().getPageTitle(1).toString());

        mall.mall_cart_button.performClick();
        assertEquals(QMallShoppingCartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /** A one-column goods' picture has its height, its badge on the picture and its name whole below (the badge covered it). */
    @Test
    public void oneColumnGoodsShowTheirNameBelowTheBadge() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.KEY_TAB_POS, 3)).setup();
        // Waiting for the goods name means the cell is on screen before positions are read.
        Shown.waitFor(controller.get(), "燕麦代餐粉");
        View root = controller.get().getWindow().getDecorView();
        int[] badge = new int[2], name = new int[2];
        root.findViewById(R.id.mall_view_type1_activity_tv).getLocationOnScreen(badge);
        root.findViewById(R.id.mall_view_type1_title_tv).getLocationOnScreen(name);
        // Index 1 of each array is the y coordinate. The name's top must be at or below the
        // badge's bottom: a badge at y 300 that is 40 high needs the name at 340 or lower.
        assertTrue(badge[1] + " " + name[1], name[1] >= badge[1] + root.findViewById(R.id.mall_view_type1_activity_tv).getHeight());
        controller.pause().stop().destroy();
    }

    /** A divider block that comes without its colour is drawn plain, and the tab's goods still show. */
    @Test
    public void aDividerWithoutAColourStillShowsTheGoods() throws Exception {
        File tabInfo = new File(data, "ws/mall/shop/gettabinfo.json");
        // The original bytes are kept so the finally block can restore them for the other tests,
        // whatever order they run in.
        byte[] kept = Files.readAllBytes(tabInfo.toPath());
        // Type 15 comes with one empty data object, so it has no colour field, and it sits ahead
        // of the goods block.
        Files.write(tabInfo.toPath(), ("[{\"type\":15,\"data\":[{}]},{\"type\":1,\"data\":[{\"linkData\":{\"linkInfo\":"
                + "{\"name\":\"燕麦代餐粉\",\"showPrice\":99}}}]}]").getBytes(StandardCharsets.UTF_8));
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                    new Intent().putExtra(MainActivity.KEY_TAB_POS, 3)).setup();
            assertTrue(Shown.waitFor(controller.get(), "燕麦代餐粉").contains("燕麦代餐粉"));
            controller.pause().stop().destroy();
        } finally {
            Files.write(tabInfo.toPath(), kept);
        }
    }
}
