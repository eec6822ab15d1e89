/*
 * Exercises the cart pay screen against one stub server whose preview holds two Tea at 12.5, a
 * full address and two coupon kinds counted under keys 1 and 2. openPayScreen opens the screen as
 * the cart would, for two of I1. The tests poll the main looper until the preview shows, then buy
 * and check the order list, pick coupons through pickCoupon, or hand the screen a second preview.
 * The last test builds the freight-notes popup on its own. Each pay screen is destroyed at the end
 * of its test.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import static com.callelia.fitness.business.m7exercise.activity.M7PayActivityTest.pickCoupon;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderListActivity;
import com.callelia.fitness.business.qmall.ui.my.order.fragment.MyOrderFragment;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShoppingPayOrderInfoVO;
import com.callelia.fitness.view.popupwindow.CyDeliveryDescriptionPopupWindow;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Cart pay screen: the previewed order is paid for; the server keeps it unpaid in the mall orders. */
@RunWith(RobolectricTestRunner.class)
public class QMallShoppingPayActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        File preview = new File(data, "mall/v1/pay/getprevieworderinfo.json");
        preview.getParentFile().mkdirs();
        // The price 25 is 12.5 × 2, and 轻券, under key 2, is the text later tests wait for to know
        // the preview is shown.
        Files.write(preview.toPath(), ("{\"price\":\"25\",\"address\":\"Road 1\",\"userName\":\"Li\",\"userTel\":\"138\","
                + "\"district\":\"GD,GZ\",\"isChat\":1,\"shopItemList\":[{\"itemId\":\"I1\",\"itemName\":\"Tea\","
                + "\"price\":12.5,\"count\":2,\"attributes\":[\"500g\"]}],\"customerCouponsNum\":{\"1\":{\"name\":\"优惠券\",\"count\":2},"
                + "\"2\":{\"name\":\"轻券\",\"count\":1}}}").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void shopBuyStaysUnpaid() throws Exception {
        ActivityController<QMallShoppingPayActivity> screen = openPayScreen();
        QMallShoppingPayActivity pay = screen.get();
        TextView total = pay.findViewById(R.id.packages_money_tv);
        // 6000 turns of 50 ms make the 5 minutes; idling the main looper each turn runs what the
        // screen has posted, which a plain sleep would not.
        for (int i = 0; i < 6000 && !total.getText().toString().startsWith("￥"); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The label is the total's parent's first child, read with the total as one row.
        assertEquals("商品金额￥25.0", OnScreen.row((TextView) ((ViewGroup) total.getParent()).getChildAt(0), total)); // beside its word
        assertEquals("500g", ((TextView) pay.findViewById(R.id.single_shop_specifications_textview)).getText().toString()); // the goods line's attribute whole
        // the screen's bound handler, as its binder calls it
        pay.onClick(pay.findViewById(R.id.pay_sure_button));
        // The confirm popup is the application's latest popup window, and tapping its sure_text
        // sends the buy.
        shadowOf(pay.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_text).performClick();
        for (int i = 0; i < 6000 && ShadowToast.getTextOfLatestToast() == null; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("交易信息为空,无法交易", ShadowToast.getTextOfLatestToast());

        // The list is opened with TYPE_ORDER_PRODUCT as its type extra, and the buy just sent is
        // expected as its first row.
        Intent orders = new Intent().putExtra("type", MyOrderListActivity.TYPE_ORDER_PRODUCT);
        ActivityController<MyOrderListActivity> listed = Robolectric.buildActivity(MyOrderListActivity.class, orders).setup();
        MyOrderListActivity list = listed.get();
        RecyclerView rows = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Keeps the last MyOrderFragment's recycler, and the wait below needs one to have been
            // found.
            rows = f instanceof MyOrderFragment ? f.getView().findViewById(R.id.recycler_view) : rows;
        }
        // Row 0 has no view holder until the list has loaded and been laid out, so that is what
        // the loop waits for.
        for (int i = 0; i < 6000 && rows.findViewHolderForAdapterPosition(0) == null; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View order = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Tea", ((TextView) order.findViewById(R.id.goods_name_text)).getText().toString());
        // 待付款 with pay_layout visible is the unpaid order with its pay action offered.
        assertEquals("待付款", ((TextView) order.findViewById(R.id.order_status_text)).getText().toString());
        assertEquals(View.VISIBLE, order.findViewById(R.id.pay_layout).getVisibility());
        listed.pause().stop().destroy(); // its order lists leave the bus
        screen.pause().stop().destroy(); // leaves the pay-method observers
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
    public void aCouponRefusedTakesTheOneItReplacedOffTheTotals() throws Exception {
        ActivityController<QMallShoppingPayActivity> screen = openPayScreen();
        QMallShoppingPayActivity pay = screen.get();
        OnScreen.waitFor(pay.getWindow().getDecorView(), "轻券"); // no dividend: the switch stays off
        pickCoupon(pay, R.id.pay_coupons_layout, "a", 2, 10); // 15 to pay
        pickCoupon(pay, R.id.pay_qq_coupons_layout, "q", 1, 10); // 5 to pay
        pickCoupon(pay, R.id.pay_coupons_layout, "b", 4, 20); // 20 and 10 off go past the 25: refused, and the 10 off it replaced is gone
        // 20 plus 10 is 30 against a 25 order, so the last pick is refused and only the second
        // row's 10 off stays, leaving 25 − 10 = 15.
        String shown = ((TextView) pay.findViewById(R.id.cheap_money_tv)).getText() + " "
                + ((TextView) pay.findViewById(R.id.real_pay_money_tv)).getText();
        // Destroyed before asserting, so the screen is released even when the check fails.
        screen.pause().stop().destroy();
        assertEquals("10.0 15.0", shown); // the 10 off left
    }

    @Test
    public void orderWithNoWeChatIdLeavesItsFieldEmpty() throws Exception {
        ActivityController<QMallShoppingPayActivity> screen = openPayScreen();
        QMallShoppingPayActivity pay = screen.get();
        OnScreen.waitFor(pay.getWindow().getDecorView(), "轻券");
        // goods that ask for the WeChat id, for a user who has none yet
        pay.updateViewData(ShoppingPayOrderInfoVO.parse(new JSONObject("{\"price\":\"25\",\"isChat\":0,\"userQq\":null,"
                + "\"shopItemList\":[{\"itemId\":\"I1\",\"itemName\":\"Tea\",\"price\":12.5,\"count\":2}]}")));
        // The new preview was given after the first had shown, so these fields are redrawn from it
        // with userQq null.
        String shown = ((TextView) pay.findViewById(R.id.pay_weixin_edittext)).getText().toString();
        boolean canConfirm = pay.findViewById(R.id.pay_weixin_button).isEnabled();
        screen.pause().stop().destroy();
        assertEquals("", shown);
        assertEquals(false, canConfirm); // nothing to confirm until the id is typed
    }

    /** The pay screen for two of item I1, as the cart opens it. */
    private static ActivityController<QMallShoppingPayActivity> openPayScreen() {
        // ArrayList and HashMap are serializable, so the cast holds and the list reaches the
        // screen as its items extra.
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Object> line = new HashMap<>();
        line.put("itemId", "I1");
        line.put("count", 2);
        items.add(line);
        return Robolectric.buildActivity(QMallShoppingPayActivity.class, new Intent().putExtra("items", (Serializable) items)).setup();
    }

    @Test
    public void aFreightNoteWithNoRemarkShowsItsTitle() {
        // A plain Activity is enough to host the popup.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // as the freight help icon opens it with the order's notes, each "title##remark"
        CyDeliveryDescriptionPopupWindow notes = new CyDeliveryDescriptionPopupWindow(page,
                Arrays.asList("满99包邮##", "偏远地区##另计运费"), "运费说明");
        // content_layout holds one row per note, in list order.
        ViewGroup rows = notes.getContentView().findViewById(R.id.content_layout);
        // The first note has nothing after its ##, and its row still shows 满99包邮 as title; the
        // second shows 偏远地区 apart from its remark.
        assertEquals("满99包邮 偏远地区", ((TextView) rows.getChildAt(0).findViewById(R.id.title_textview)).getText() + " "
                + ((TextView) rows.getChildAt(1).findViewById(R.id.title_textview)).getText());
    }
}
