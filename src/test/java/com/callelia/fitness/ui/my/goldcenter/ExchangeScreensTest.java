/*
 * Tests the coin exchange screens against a stub server whose data folder is held in a static
 * field, because the tests read the exchange request body back from a file under its kept folder.
 * planStage saves a current schema stage with server id s1, which the tests expect in the goods
 * link and in the sent exchange. The goods test expects a list click to open
 * SettingAnounceActivity. The form test checks the missing-address error, the sent request, the
 * result dialog and the address kept for the next form. The orders test walks from an order
 * through its detail to the form.
 */
package com.callelia.fitness.ui.my.goldcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.my.goldcenter.vo.GoodsVO;
import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The coin exchange: the goods list opens a goods' page; the exchange form sends the exchange or keeps the address;
 * an order not yet exchanged opens the form for its goods.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeScreensTest {
    private static StubServer server;
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        // goodslist holds one entity goods costing 300 coins. getorders holds one order, g9, with
        // isUse 1 and isExpires 1, which the orders test expects to still open an exchange.
        data = Shown.data("ws/fit/goldcenter/goodslist", "[{\"id\":\"g7\",\"name\":\"跳绳\",\"type\":\"entity\",\"scoin\":300}]",
                "ws/fit/goldcenter/getorders", "[{\"id\":\"g9\",\"name\":\"瑜伽垫\",\"type\":\"entity\",\"goodsname\":\"瑜伽垫\","
                + "\"goodstype\":\"entity\",\"time\":\"2026-12-10 10:00:00\",\"deadline\":\"2027-01-31\",\"isUse\":1,\"isExpires\":1}]");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Saved through the slim DAO as the current stage; its server id s1 is later checked in both
     * the goods url and the sent exchange.
     */
    private static void planStage() {
        UserSchemaStageModel stage = new UserSchemaStageModel();
        stage.setStageServerId("s1");
        stage.setUssId("u1");
        stage.setStageCode(2);
        ApplicationEx.getInstance().getUserDaoHelper().getSlimDao().saveCurrentSchemaStage(stage);
    }

    @Test
    public void theGoodsListOpensTheGoodsPage() throws Exception {
        Shown.signIn("10001");
        planStage();
        ActivityController<ExchangeCenterActivity> c = Robolectric.buildActivity(ExchangeCenterActivity.class).setup();
        // Window focus is given by hand before the list is awaited.
        c.get().onWindowFocusChanged(true);
        String shown = Shown.waitFor(c.get(), "跳绳");
        assertTrue(shown, shown.contains("x 300"));
        ListView list = c.get().findViewById(R.id.goods_listView);
        // Position 1 is clicked, and the started intent must name SettingAnounceActivity with g7,
        // coin 0 and the stage id in its url.
        list.performItemClick(null, 1, 0);
        Intent page = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(SettingAnounceActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("goodsid=g7&coin=0&ussid=s1"));
        c.pause().stop().destroy();
    }

    @Test
    public void theFormSendsTheExchangeAndKeepsTheAddress() throws Exception {
        Shown.signIn("10001");
        planStage();
        GoodsVO goods = new GoodsVO();
        goods.setId("g7");
        goods.setName("跳绳");
        goods.setType("entity");
        ActivityController<ExchangeGoodsActivity> c = Robolectric.buildActivity(ExchangeGoodsActivity.class,
                new Intent().putExtra("goods", goods)).setup();
        ExchangeGoodsActivity form = c.get();
        ((EditText) form.findViewById(R.id.exchange_goods_name_edit)).setText("小王");
        ((EditText) form.findViewById(R.id.exchange_goods_tel_edit)).setText("13800000000");
        // This first submit has no address, so the form must set the error on the address field.
        form.findViewById(R.id.exchange_goods_ok_text).performClick();
        assertEquals("请填写地址", ((EditText) form.findViewById(R.id.exchange_goods_address_edit)).getError().toString());
        ((EditText) form.findViewById(R.id.exchange_goods_address_edit)).setText("杭州西湖区");
        form.findViewById(R.id.exchange_goods_ok_text).performClick();
        // The request body is kept in a file named after the URL-encoded exchange path.
        File kept = new File(data, "kept/%2Fws%2Ffit%2Fgoldcenter%2Fexchangegoods.json");
        // Waiting until the file holds this address avoids reading a body left by an earlier test.
        Shown.until(() -> kept.isFile() && read(kept).contains("杭州西湖区"));
        String sent = read(kept);
        assertTrue(sent, sent.contains("g7") && sent.contains("s1"));
        // The answer is shown as a dialog with a confirm button, and by then the progress dialog
        // must no longer be showing.
        Shown.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.confirm_btn) != null));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d instanceof ProgressDialog)); // 兑换中 goes with the answer
        c.pause().stop().destroy();

        // without a goods the form only keeps the address, which the next form shows
        c = Robolectric.buildActivity(ExchangeGoodsActivity.class).setup();
        // The address submitted by the first form is expected to be filled in here.
        assertEquals("杭州西湖区", ((EditText) c.get().findViewById(R.id.exchange_goods_address_edit)).getText().toString());
        c.get().findViewById(R.id.exchange_goods_ok_text).performClick();
        assertEquals("收货信息已保存", ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy();
    }

    @Test
    public void anOrderNotYetExchangedOpensItsExchangeForm() throws Exception {
        Shown.signIn("10001");
        planStage();
        ActivityController<GoodsOrdersActivity> orders = Robolectric.buildActivity(GoodsOrdersActivity.class).setup();
        Shown.waitFor(orders.get(), "瑜伽垫");
        ListView list = orders.get().findViewById(R.id.listview);
        // The adapter is asked directly for position 2, the same position GoodsOrdersActivityTest
        // clicks, and that row's content layout is clicked.
        list.getAdapter().getView(2, null, list).findViewById(R.id.content_layout).performClick();
        // The detail is built from the intent the orders screen started, so it receives that
        // order's extras.
        ActivityController<GoodsOrderDetailActivity> detail = Robolectric.buildActivity(GoodsOrderDetailActivity.class,
                shadowOf(orders.get()).getNextStartedActivity()).setup();
        detail.get().findViewById(R.id.detail_exchange_btn).performClick();
        Intent exchange = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(ExchangeGoodsActivity.class.getName(), exchange.getComponent().getClassName());
        ActivityController<ExchangeGoodsActivity> c = Robolectric.buildActivity(ExchangeGoodsActivity.class, exchange).setup();
        ExchangeGoodsActivity form = c.get();
        ((EditText) form.findViewById(R.id.exchange_goods_name_edit)).setText("小王");
        ((EditText) form.findViewById(R.id.exchange_goods_tel_edit)).setText("13800000000");
        ((EditText) form.findViewById(R.id.exchange_goods_address_edit)).setText("杭州滨江区");
        form.findViewById(R.id.exchange_goods_ok_text).performClick();
        File kept = new File(data, "kept/%2Fws%2Ffit%2Fgoldcenter%2Fexchangegoods.json");
        Shown.until(() -> kept.isFile() && read(kept).contains("杭州滨江区"));
        // The sent exchange must name the order's id, g9, rather than a goods id.
        assertTrue(read(kept), read(kept).contains("g9"));
        c.pause().stop().destroy();
        detail.pause().stop().destroy();
        orders.pause().stop().destroy();
    }

    /**
     * Wraps the checked IO exception so read can be called inside the Shown.until lambdas.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
