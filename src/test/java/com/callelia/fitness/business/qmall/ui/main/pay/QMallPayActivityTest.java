package com.callelia.fitness.business.qmall.ui.main.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivityTest;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderListActivity;
import com.callelia.fitness.business.qmall.ui.my.order.fragment.MyOrderCampFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

/** Camp buy: the pay screen shows the camp; paying makes an order the server leaves unpaid (no payment data, no result page). */
@RunWith(RobolectricTestRunner.class)
public class QMallPayActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        File info = new File(data, "qm/pay/getpayorderinfo.json");
        info.getParentFile().mkdirs();
        Files.write(info.toPath(), ("{\"price\":\"99\",\"campTypeName\":\"Camp A\",\"address\":\"Road 1\",\"userName\":\"Li\","
                + "\"userTel\":\"138\",\"district\":\"GD,GZ\",\"isChat\":1,\"campType\":1,"
                + "\"profitNum\":0,\"customerCouponsNum\":{\"1\":{\"name\":\"优惠券\",\"count\":2},\"2\":{\"name\":\"轻券\",\"count\":1}},\"customerCouponsDto\":{}}").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void campBuyStaysUnpaid() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        QMallContants.distributePayActivityClass(page, "7", "1", "", QMallContants.QMallPayContants.PAY_STABDARD,
                1, 99, "", "", false, 0); // what the camp page's buy link calls
        Intent intent = shadowOf(page).getNextStartedActivity();
        ActivityController<QMallPayActivity> screen = Robolectric.buildActivity(QMallPayActivity.class, intent).setup();
        QMallPayActivity activity = screen.get();
        TextView price = activity.findViewById(R.id.package_price);
        for (int i = 0; i < 6000 && !price.getText().toString().startsWith("￥"); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("￥99", price.getText().toString());
        assertEquals("Camp A", ((TextView) activity.findViewById(R.id.package_name_tv)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.cy_layout).getVisibility()); // the delivery block is for camp type 3 only
        TextView paid = activity.findViewById(R.id.real_pay_money_tv);
        Shown.until(() -> paid.getWidth() > 0); // laid out as shown
        assertEquals("实付款：99", OnScreen.row((TextView) ((ViewGroup) paid.getParent()).getChildAt(0), paid)); // beside its word

        // the screen's bound handler, as its binder calls it
        activity.onClick(activity.findViewById(R.id.pay_sure_button));
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_text).performClick();
        for (int i = 0; i < 6000 && ShadowToast.getTextOfLatestToast() == null; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("交易信息为空,无法交易", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the server kept the order of that camp, waiting for its payment
        Intent orders = new Intent().putExtra("type", MyOrderListActivity.TYPE_ORDER_CAMP);
        ActivityController<MyOrderListActivity> listed = Robolectric.buildActivity(MyOrderListActivity.class, orders).setup();
        MyOrderListActivity list = listed.get();
        RecyclerView rows = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            rows = f instanceof MyOrderCampFragment ? f.getView().findViewById(R.id.recycler_view) : rows;
        }
        for (int i = 0; i < 6000 && rows.findViewHolderForAdapterPosition(0) == null; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View order = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Camp A", ((TextView) order.findViewById(R.id.goods_name_text)).getText().toString());
        assertEquals("待付款", ((TextView) order.findViewById(R.id.order_status_text)).getText().toString());
        assertEquals(View.VISIBLE, order.findViewById(R.id.pay_layout).getVisibility());
        listed.pause().stop().destroy(); // its order lists leave the bus
        screen.pause().stop().destroy(); // leaves the pay-method observers: a later pay pick would buy this camp again
    }

    @Test
    public void orderWithoutCouponsStillShows() throws Exception {
        ActivityController<QMallPayActivity> screen = open();
        QMallPayActivity activity = screen.get();
        // an order that came with no coupon objects, as the presenter hands it on
        activity.updateViewData(PayOrderInfoVO.parse(new JSONObject("{\"price\":\"88\",\"campTypeName\":\"Camp B\",\"isChat\":1}")));
        assertEquals("￥88", ((TextView) activity.findViewById(R.id.package_price)).getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void orderWithNoWeChatIdLeavesItsFieldEmpty() throws Exception {
        ActivityController<QMallPayActivity> screen = open();
        QMallPayActivity activity = screen.get();
        // a camp that asks for the WeChat id, for a user who has none yet
        activity.updateViewData(PayOrderInfoVO.parse(new JSONObject("{\"price\":\"88\",\"campTypeName\":\"Camp B\",\"isChat\":0,\"userQq\":null}")));
        String shown = ((TextView) activity.findViewById(R.id.pay_weixin_edittext)).getText().toString();
        boolean canConfirm = activity.findViewById(R.id.pay_weixin_button).isEnabled();
        screen.pause().stop().destroy();
        assertEquals("", shown);
        assertEquals(false, canConfirm); // nothing to confirm until the id is typed
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
    public void aCouponRefusedWithProfitOffTakesTheOneItReplacedOffTheTotals() throws Exception {
        ActivityController<QMallPayActivity> screen = open(); // no dividend: the switch stays off
        QMallPayActivity activity = screen.get();
        M7PayActivityTest.pickCoupon(activity, R.id.pay_coupons_layout, "a", 2, 30); // 69 to pay
        M7PayActivityTest.pickCoupon(activity, R.id.pay_qq_coupons_layout, "q", 1, 50); // 19 to pay
        M7PayActivityTest.pickCoupon(activity, R.id.pay_coupons_layout, "b", 4, 60); // 60 and 50 off go past the 99: refused, and the 30 off it replaced is gone
        String shown = ((TextView) activity.findViewById(R.id.cheap_money_tv)).getText() + " "
                + ((TextView) activity.findViewById(R.id.real_pay_money_tv)).getText();
        screen.pause().stop().destroy();
        assertEquals("50.0 49.0", shown); // the 50 off left
    }

    /** The pay screen as a standard camp buy opens it, once its order shows. */
    private static ActivityController<QMallPayActivity> open() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        QMallContants.distributePayActivityClass(page, "7", "1", "", QMallContants.QMallPayContants.PAY_STABDARD,
                1, 99, "", "", false, 0);
        ActivityController<QMallPayActivity> screen = Robolectric.buildActivity(QMallPayActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        Shown.waitFor(screen.get(), "Camp A");
        return screen;
    }
}
