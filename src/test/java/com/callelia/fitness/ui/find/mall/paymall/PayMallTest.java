/*
 * Checks the pay mall screens under Robolectric against a stub server that is started once for the
 * class and answers the index, item detail and kept-list paths with fixed JSON. The index tests
 * build ShoppingMallIndexActivity and wait for the type names, the first type's items and the
 * banner title. One of them takes the kept index file away and puts it back to test a tab made
 * early, and another seeds a kept index with no types. A parse-only test covers an activity entry
 * with one picture, and the detail and favourites tests cover liking an item and showing the
 * server's kept list.
 */
package com.callelia.fitness.ui.find.mall.paymall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.ShoppingMallCollectModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.find.mall.paymall.fragment.ShoppingMallOneFragment;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingMallIndexVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;

import stubserver.StubServer;

/** 享瘦商城: the server's types become the index tabs, and a liked item is kept on the phone. */
@RunWith(RobolectricTestRunner.class)
public class PayMallTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The index body has two types, one banner with three pictures and one cached item. The
        // detail answers a count of 4, which the like test expects to become 5, and the kept list
        // holds one item priced 19.
        server = StubServer.start(Shown.data("ws/fit/mall/getdata/v32",
                "{\"time\":\"1\",\"stores\":[],\"types\":[{\"id\":\"1\",\"name\":\"精选\"},{\"id\":\"2\",\"name\":\"器械\"}],"
                        + "\"bannerpics\":[{\"id\":\"b1\",\"type\":\"1\",\"title\":\"新品上架\",\"pics\":[\"b0.png\",\"b1.png\",\"b2.png\"]}],"
                        + "\"cacheitems\":[{\"items\":[{\"id\":\"g1\",\"price\":\"99\",\"name\":\"瑜伽垫\",\"url\":\"u\",\"pics\":[\"g.png\"]}]}]}",
                "ws/fit/mall/detail", "{\"count\":\"4\"}",
                "ws/fit/mall/getkeep/v32", "[{\"_id\":\"g2\",\"context\":\"跳绳\",\"price\":19,\"url\":\"u\","
                        + "\"store\":\"3\",\"type\":{\"_id\":\"2\",\"name\":\"器械\"},\"pics\":[\"j.png\"]}]"));
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after every test in the class, so all tests share the one server started
        // above.
        server.stop();
    }

    @Test
    public void theIndexShowsOneTabPerTypeAndTheFirstTypesItems() throws Exception {
        Shown.signIn("10001");
        // setup() runs create, start, resume and makes the activity visible, so the page is live
        // before any waiting starts.
        ActivityController<ShoppingMallIndexActivity> c = Robolectric.buildActivity(ShoppingMallIndexActivity.class).setup();
        // The first type's item is awaited before the banner, so both pieces of the page are known
        // to have arrived.
        Shown.waitFor(c.get(), "瑜伽垫");
        String shown = Shown.waitFor(c.get(), "新品上架"); // the banner comes from the kept index, a timer's turn later
        // Both type names must appear, one per tab, together with the banner title.
        assertTrue(shown, shown.contains("精选") && shown.contains("器械") && shown.contains("新品上架"));
        c.pause().stop().destroy();
    }

    /** A first tab made before the page has kept the index shows it once it is kept, after the tab's first look. */
    @Test
    public void theFirstTabShowsAnIndexKeptLate() throws Exception {
        Shown.signIn("10001");
        ActivityController<ShoppingMallIndexActivity> c = Robolectric.buildActivity(ShoppingMallIndexActivity.class).setup();
        Shown.waitFor(c.get(), "新品上架");
        ApplicationEx app = ApplicationEx.getInstance();
        // The key under which the app keeps the index; aKeptIndexWithoutTypesStillAsksTheServer
        // seeds the same key.
        String key = "http_mall-ws_callelia_com_ws_fit_mall_getdata";
        Serializable index = app.readObject(key);
        // With the file gone, the new tab finds no kept index on its first look. The object read
        // above is held so it can be put back.
        app.deleteFile(key); // not kept yet
        ShoppingMallOneFragment tab = new ShoppingMallOneFragment();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // A real sleep followed by idling the main looper lets the tab's delayed first look run
        // while the file is still missing.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle(); // the tab has looked once, a second after it was made
        // The index is restored only after that first look, so the banner can appear only if the
        // tab looks again.
        app.saveObject(index, key);
        String shown = OnScreen.waitFor(tab.getView(), "新品上架");
        assertTrue(shown, shown.contains("新品上架"));
        c.pause().stop().destroy();
    }

    @Test
    public void aKeptIndexWithoutTypesStillAsksTheServer() throws Exception {
        Shown.signIn("10001");
        // an earlier visit kept an index whose types list was empty
        ApplicationEx.getInstance().saveObject(ShoppingMallIndexVO.parse(null,
                "{\"head\":{\"ret\":0},\"data\":{\"time\":\"0\",\"stores\":[],\"types\":[]}}"),
                "http_mall-ws_callelia_com_ws_fit_mall_getdata");
        // An index is already kept here, so the two server type names on screen show that the page
        // still asked the server.
        ActivityController<ShoppingMallIndexActivity> c = Robolectric.buildActivity(ShoppingMallIndexActivity.class).setup();
        String shown = Shown.waitFor(c.get(), "器械");
        assertTrue(shown, shown.contains("精选") && shown.contains("器械"));
        c.pause().stop().destroy();
    }

    @Test
    public void anActivityWithOnePictureKeepsTheIndex() {
        // Parses a raw body whose activitys list has one entry with a single picture, alongside a
        // single type.
        ShoppingMallIndexVO index = ShoppingMallIndexVO.parse(null, "{\"head\":{\"ret\":0},\"data\":{\"stores\":[],"
                + "\"activitys\":[{\"id\":\"a1\",\"pics\":[\"a.png\"]}],\"types\":[{\"id\":\"1\",\"name\":\"精选\"}]}}");
        // The one picture must come back through getPic, and the type list must still parse next
        // to it.
        assertEquals("a.png", index.getmShoppingMallActivityModselList().get(0).getPic());
        assertEquals("精选", index.getmShoppingMallTypesModelList().get(0).getName());
    }

    @Test
    public void aLikedItemCountsOneMoreAndIsKept() throws Exception {
        Shown.signIn("10001");
        // These are the extras the detail screen is built from: item id, type id, URL, picture,
        // price, title and type name.
        Intent item = new Intent().putExtra("itemid", "g1").putExtra("itemtypeid", "2").putExtra("URL", "localhost/g1")
                .putExtra("picture", "p").putExtra("price", "99").putExtra("title", "瑜伽垫").putExtra("type", "器械");
        ActivityController<ShoppingmMallDetailActivity> c = Robolectric.buildActivity(ShoppingmMallDetailActivity.class, item).setup();
        // "4" is the count from the detail path, so the screen has loaded the server's answer.
        Shown.waitFor(c.get(), "4");
        // One click should give the success toast, raise the shown count from 4 to 5 and store the
        // item through the find DAO.
        c.get().findViewById(R.id.act_shoppingmall_detial_like).performClick();
        Shown.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", ((TextView) c.get().findViewById(R.id.act_shoppingmall_detial_like_text)).getText().toString());
        IFindDao findDao = ApplicationEx.getInstance().getUserDaoHelper().getFindDao();
        // The first stored collect row must carry the liked item's id, g1.
        ShoppingMallCollectModel kept = findDao.getShoppingMallCollect().get(0);
        assertEquals("g1", kept.getId());
        c.pause().stop().destroy();
    }

    @Test
    public void theFavouritesShowTheServersList() throws Exception {
        Shown.signIn("10001");
        ActivityController<ShoppingmallMyFavoritActivity> c = Robolectric.buildActivity(ShoppingmallMyFavoritActivity.class).setup();
        // The list comes from the getkeep path; its integer price 19 is expected to be shown as "¥
        // 19.0".
        String shown = Shown.waitFor(c.get(), "跳绳");
        assertTrue(shown, shown.contains("¥ 19.0"));
        c.pause().stop().destroy();
    }
}
