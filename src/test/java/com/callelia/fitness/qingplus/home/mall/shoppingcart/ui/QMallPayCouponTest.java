/*
 * Drives the cart pay screen against a stub server that answers the order preview, the user's
 * redeemed coupons and, in two tests, the delivery charge, then checks the coupon, delivery and
 * total the screen shows. Each test starts its own server from path-and-body pairs and stops it in
 * finally, so a failing assertion does not leave it running. payWithAnAddress signs user 10001 in,
 * opens the screen for one P1 and hands it a buyer address. Each test then waits on shown text
 * before asserting. The second test also holds IO-scheduled work on a TestScheduler to fix the
 * order in which answers land.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.main.ApplicationEx;

import java.io.File;
import java.io.Serializable;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.StubServer;

/**
 * Cart pay: once the address names the buyer, the coupon the user redeemed shows in the coupon row, taken off
 * the price with the district's delivery, and the row's list offers it once.
 */
@RunWith(RobolectricTestRunner.class)
public class QMallPayCouponTest {

    @Test
    public void aRedeemedCouponIsOfferedAndTaken() throws Exception {
        // The coupon is worth 10 with a condition of 50, which the preview price of 79 clears, so
        // the payable expected below is 79 + 6 delivery − 10 = 75.0.
        String coupon = "{\"id\":\"c1\",\"userid\":\"10001\",\"couponsName\":\"新人券\",\"type\":2,\"useType\":1,\"value\":10,\"condition\":50,\"isOverdue\":\"N\"}";
        StubServer server = StubServer.start(Shown.data("mall/v1/pay/getprevieworderinfo", "{\"price\":\"79\","
                + "\"shopItemList\":[{\"itemId\":\"P1\",\"itemName\":\"瑜伽垫\",\"price\":79,\"count\":1}]}",
                "kept/" + URLEncoder.encode("/qm/customer/redeemcoupon", "UTF-8"), "[" + coupon + "]",
                "ws/mall/v1/pay/getcarriage", "{\"totalPrice\":6}"));
        try {
            ActivityController<QMallShoppingPayActivity> c = payWithAnAddress();
            // Waiting for the coupon first and then for the delivery means the text checked below
            // is read only after both have been shown.
            Shown.waitFor(c.get(), "-10.0元");
            String shown = Shown.waitFor(c.get(), "￥6.0"); // the district's delivery, the coupon kept off in either order
            assertTrue(shown, shown.contains("新人券") && shown.contains("-10.0元") && shown.contains("75.0"));

            // Tapping the coupon row starts the coupon list, and the intent it started is fed
            // straight into a built MyCouponListActivity so the list gets the same extras.
            c.get().findViewById(R.id.pay_coupons_layout).performClick();
            ActivityController<MyCouponListActivity> list = Robolectric.buildActivity(MyCouponListActivity.class,
                    shadowOf(c.get()).getNextStartedActivity()).setup();
            shown = Shown.waitFor(list.get(), "新人券"); // the list's page, with the chosen coupon put first
            // Both screens are destroyed before asserting, so they are released even when a check
            // fails.
            list.pause().stop().destroy();
            c.pause().stop().destroy();
            // The name is known to be present, so indexOf equal to lastIndexOf means it appears
            // exactly once; a coupon listed twice, say at 3 and at 40, fails.
            assertEquals(shown, shown.indexOf("新人券"), shown.lastIndexOf("新人券"));
            assertNull(ShadowToast.getTextOfLatestToast()); // the list's page read without an error
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLateDeliveryAnswerKeepsTheCouponTheBuyTakes() throws Exception {
        String coupon = "{\"id\":\"c1\",\"userid\":\"10001\",\"couponsName\":\"新人券\",\"type\":2,\"useType\":1,\"value\":10,\"condition\":50,\"isOverdue\":\"N\"}";
        File data = Shown.data("mall/v1/pay/getprevieworderinfo", "{\"price\":\"79\",\"deliveryPrice\":6,\"isChat\":1,"
                + "\"shopItemList\":[{\"itemId\":\"P1\",\"itemName\":\"瑜伽垫\",\"price\":79,\"count\":1}]}",
                "kept/" + URLEncoder.encode("/qm/customer/redeemcoupon", "UTF-8"), "[" + coupon + "]");
        // The directory is kept because the test later reads from it what the server kept of the
        // buy request.
        StubServer server = StubServer.start(data);
        TestScheduler network = new TestScheduler(); // the delivery's request waits here until let go
        // RxJavaHooks is global, so every Schedulers.io() use from here on gets this scheduler,
        // and that work runs only when triggerActions is called.
        RxJavaHooks.setOnIOScheduler(scheduler -> network);
        try {
            ActivityController<QMallShoppingPayActivity> c = payWithAnAddress();
            Shown.until(() -> !ShadowDialog.getLatestDialog().isShowing()); // the coupons' answer is in
            network.triggerActions(); // then the delivery's
            String shown = Shown.waitFor(c.get(), "￥6.0");
            String total = ((TextView) c.get().findViewById(R.id.real_pay_money_tv)).getText().toString();

            c.get().onClick(c.get().findViewById(R.id.pay_sure_button)); // the screen's bound handler, as its binder calls it
            shadowOf(c.get().getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_text).performClick();
            // The kept file's path is kept/ plus the URL-encoded request path plus .json, the same
            // form the coupon stub uses.
            File kept = new File(data, "kept/" + URLEncoder.encode("/mall/v1/pay/buyitems", "UTF-8") + ".json");
            Shown.until(() -> "交易信息为空,无法交易".equals(ShadowToast.getTextOfLatestToast())); // the buy's answer: its order kept as priced
            c.pause().stop().destroy();
            JSONObject order = JSON.parseArray(new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8)).getJSONObject(0);
            assertTrue(shown, shown.contains("-10.0元") && total.equals("75.0")); // 79 + 6 delivery - 10
            // The order must carry the 75.0 the screen showed and the coupon's 10 as rebate, so
            // the late delivery answer has not dropped the coupon from the priced buy.
            assertEquals(75.0, order.getDoubleValue("amonutPrice"), 0);
            assertEquals(10.0, order.getDoubleValue("rebate"), 0);
        } finally {
            // Without resetting the hooks, later tests in the same JVM would have their IO work
            // held on this TestScheduler forever.
            RxJavaHooks.reset();
            server.stop();
        }
    }

    @Test
    public void aDiscountCouponTakesItsShareToTheCent() throws Exception {
        String coupon = "{\"id\":\"c3\",\"userid\":\"10001\",\"couponsName\":\"七折券\",\"type\":2,\"useType\":3,\"value\":70,\"condition\":0,\"isOverdue\":\"N\"}";
        StubServer server = StubServer.start(Shown.data("mall/v1/pay/getprevieworderinfo", "{\"price\":\"3\","
                + "\"shopItemList\":[{\"itemId\":\"P1\",\"itemName\":\"瑜伽垫\",\"price\":3,\"count\":1}]}",
                "kept/" + URLEncoder.encode("/qm/customer/redeemcoupon", "UTF-8"), "[" + coupon + "]",
                "ws/mall/v1/pay/getcarriage", "{\"totalPrice\":0}"));
        try {
            ActivityController<QMallShoppingPayActivity> c = payWithAnAddress();
            Shown.waitFor(c.get(), "-0.9");
            String shown = Shown.waitFor(c.get(), "￥0.0"); // the district's delivery
            String total = ((TextView) c.get().findViewById(R.id.real_pay_money_tv)).getText().toString();
            c.pause().stop().destroy();
            // Cutting 2.0999999999999996 down to cents would show 2.09 payable and −0.91; the
            // expected 2.1 and 3 − 2.1 = 0.9 off need it rounded.
            assertTrue(shown, shown.contains("-0.9元") && total.equals("2.1")); // 70% of 3 (0.7 x 3 = 2.0999999999999996), not a cent less
        } finally {
            server.stop();
        }
    }

    /** The signed-in user's cart pay for one 瑜伽垫, with the address that the address list hands back chosen. */
    private static ActivityController<QMallShoppingPayActivity> payWithAnAddress() throws Exception {
        // The same id as the coupon's userid.
        Shown.signIn("10001");
        ApplicationEx.getInstance().setServerId("10001"); // as the sign-in sets it
        Map<String, Object> line = new HashMap<>();
        line.put("itemId", "P1");
        line.put("count", 1);
        ActivityController<QMallShoppingPayActivity> c = Robolectric.buildActivity(QMallShoppingPayActivity.class,
                new Intent().putExtra("items", (Serializable) Collections.singletonList(line))).setup();
        Shown.waitFor(c.get(), "瑜伽垫");
        PayOrderUserInfoVO buyer = new PayOrderUserInfoVO(); // the address the address list hands back
        buyer.setUserName("李雷");
        buyer.setUserPhone("13800000009");
        buyer.setDistrict("北京,北京市,朝阳区");
        buyer.setUserAddress("建国路1号");
        // onActivityResult is called directly with request code 12 and RESULT_OK, so the screen
        // takes the buyer as if the address list had returned it.
        c.get().onActivityResult(12, Activity.RESULT_OK, new Intent().putExtra("userInfoVO", buyer));
        return c;
    }
}
