/*
 * Drives the camp pay screen and its order-status screen against a StubServer whose JSON answers
 * are written once for the whole class. Each screen test launches the screen from a plain
 * activity, builds it from the recorded intent and waits for the item name or discount text before
 * acting. The discount tests follow the totals as the switch and coupons change them: a price of
 * 19.9, less a deposit of 10 and a profit of 5. pickCoupon feeds a chosen coupon back as the
 * result of the list that the coupon row opens.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.vo.M7PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.view.popupwindow.PaySelectPopWindow;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camp's deposit order shows; it is refused before the agreement, and the order the server makes stays unpaid and waiting. */
@RunWith(RobolectricTestRunner.class)
public class M7PayActivityTest {
    /**
     * Shared by every test in the class, it is started once before them and stopped once after
     * them.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        // The getpayorderinfo answer gives a price of 19.9, a deposit of 10, a profit of 5 and two
        // coupon counts, and every launch of the pay screen gets this same order.
        write(data, "task/v2/pay/getpayorderinfo", "{\"itemName\":\"M7燃脂营\",\"price\":19.9,\"depositNum\":10,\"profitNum\":5,"
                + "\"customerCouponsNum\":{\"1\":{\"name\":\"优惠券\",\"count\":2},\"2\":{\"name\":\"轻券\",\"count\":1}},\"customerCouponsDto\":{},\"type\":1,\"playMethod\":1}");
        // The buyitem answer numbers the order m1, the same number the order-status test opens.
        write(data, "task/v2/pay/buyitem", "{\"orderNum\":\"m1\",\"price\":\"19.9\"}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theDepositOrderStaysUnpaid() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Item i1 and g1, two empty strings and false; the same arguments open the screen in every
        // pay test below.
        M7PayActivity.launchActivity(page, "i1", "g1", "", "", false); // what the camp's H5 page calls
        Intent intent = shadowOf(page).getNextStartedActivity();
        ActivityController<M7PayActivity> screen = Robolectric.buildActivity(M7PayActivity.class, intent).setup();
        M7PayActivity activity = screen.get();
        String shown = waitFor(activity, "M7燃脂营");
        assertTrue(shown, shown.contains("支付挑战押金") && shown.contains("￥19.9"));

        // The agreement box is still unchecked, so the tap is refused with a toast and nothing is
        // paid.
        activity.findViewById(R.id.pay_sure_button).performClick();
        assertEquals("请先同意轻加奖金挑战用户协议", ShadowToast.getTextOfLatestToast());

        activity.mCheckBox.setChecked(true);
        activity.mUserPhoneEt.setText("13800138000");
        // Runs the looper so the checkbox and the phone text have been handled before the second
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.pay_sure_button).performClick();
        // The second pay tap opens a popup window, and tapping sure_text in it confirms the pay
        // method.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_text).performClick();
        for (int i = 0; i < 6000 && !"交易信息为空,无法交易".equals(ShadowToast.getTextOfLatestToast()); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("交易信息为空,无法交易", ShadowToast.getTextOfLatestToast());
        // No activity was started from the pay screen, so no payment screen opened for the order.
        assertNull(shadowOf(activity).getNextStartedActivity());
        screen.pause().stop().destroy(); // leaves the pay-method observers
    }

    @Test
    public void aSecondTapOnConfirmWhileThePayPickerSlidesOutPaysOnce() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> picked = new ArrayList<>();
        // Listens on the shared ClassConcrete subject the way the pay screen does, recording each
        // event it receives.
        ClassObserver payScreen = new ClassObserver() {
            @Override
            public boolean onDataUpdate(Object event) {
                picked.add(event);
                return false;
            }

            @Override
            public void postDataUpdate(Object event) {
            }
        };
        // ClassConcrete is one shared instance. The observer must be removed in finally, or it
        // would keep collecting events in later tests.
        ClassConcrete.getInstance().addObserver(payScreen);
        try {
            PaySelectPopWindow.showPayPopWindow(page, page.getWindow().getDecorView(), 1); // as the pay button opens it
            View sure = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_text);
            sure.performClick();
            sure.performClick();
            // One second of looper time lets any posted or delayed delivery from the second click
            // arrive before the count is taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            ClassConcrete.getInstance().removeObserver(payScreen);
        }
        // Two clicks must give one event, so the second click, made while the popup leaves,
        // delivers nothing.
        assertEquals(1, picked.size());
    }

    @Test
    public void theProfitSwitchedOffGivesTheWholePriceBack() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        M7PayActivity.launchActivity(page, "i1", "g1", "", "", false);
        ActivityController<M7PayActivity> screen = Robolectric.buildActivity(M7PayActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        M7PayActivity activity = screen.get();
        waitFor(activity, "本次可抵5.0元"); // the deposit of 10 and the profit come off at first: 4.9 to pay
        // Tapping the switch turns the profit off, so its 5 goes back onto the price.
        OnScreen.tap(activity.findViewById(R.id.pay_use_profit_switchButton));
        String shown = ((TextView) activity.findViewById(R.id.cheap_money_tv)).getText() + " "
                + ((TextView) activity.findViewById(R.id.real_pay_money_tv)).getText();
        screen.pause().stop().destroy();
        assertEquals("10.0 9.9", shown); // the deposit alone off the 19.9
    }

    @Test
    public void aCouponRefusedWithProfitOnTakesTheOneItReplacedOffTheTotals() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        M7PayActivity.launchActivity(page, "i1", "g1", "", "", false);
        ActivityController<M7PayActivity> screen = Robolectric.buildActivity(M7PayActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        M7PayActivity activity = screen.get();
        waitFor(activity, "本次可抵5.0元"); // 9.9 after the deposit, less the profit: 4.9 to pay
        pickCoupon(activity, R.id.pay_coupons_layout, "a", 2, 3); // 1.9 to pay
        pickCoupon(activity, R.id.pay_coupons_layout, "b", 4, 8); // its slot's 8 off goes past the profit: refused, and the 3 off it replaced is gone
        // cheap_money_tv holds the total taken off (10 + 5 = 15.0) and real_pay_money_tv holds
        // what is left (4.9). Neither the refused coupon b nor the replaced coupon a counts.
        String shown = ((TextView) activity.findViewById(R.id.cheap_money_tv)).getText() + " "
                + ((TextView) activity.findViewById(R.id.real_pay_money_tv)).getText();
        screen.pause().stop().destroy();
        assertEquals("15.0 4.9", shown); // the deposit and the profit off, no coupon
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
    public void aCouponRefusedWithProfitOffTakesTheOneItReplacedOffTheTotals() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        M7PayActivity.launchActivity(page, "i1", "g1", "", "", false);
        ActivityController<M7PayActivity> screen = Robolectric.buildActivity(M7PayActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        M7PayActivity activity = screen.get();
        waitFor(activity, "本次可抵5.0元");
        OnScreen.tap(activity.findViewById(R.id.pay_use_profit_switchButton)); // 9.9 to pay
        pickCoupon(activity, R.id.pay_coupons_layout, "a", 2, 3); // 6.9 to pay
        pickCoupon(activity, R.id.pay_qq_coupons_layout, "q", 1, 5); // 1.9 to pay
        pickCoupon(activity, R.id.pay_coupons_layout, "b", 4, 8); // 8 and 5 off go past the 9.9: refused, and the 3 off it replaced is gone
        // Coupon q's 5 stays, so 10 + 5 = 15.0 comes off and 19.9 - 15 = 4.9 is left: the same
        // figures as with the profit on, but now from the coupon.
        String shown = ((TextView) activity.findViewById(R.id.cheap_money_tv)).getText() + " "
                + ((TextView) activity.findViewById(R.id.real_pay_money_tv)).getText();
        screen.pause().stop().destroy();
        assertEquals("15.0 4.9", shown); // the deposit and the 5 off left
    }

    /** The coupon row tapped and a coupon of that many yuan off chosen on the list it opens (a pay screen's). */
    public static void pickCoupon(Activity activity, int row, String id, int type, double value) {
        // The row tap must start the coupon list, because receiveResult matches the result to that
        // recorded intent. If no activity started, getNextStartedActivity gives null.
        OnScreen.tap(activity.findViewById(row));
        QMallCouponVO coupon = new QMallCouponVO();
        coupon.setId(id);
        // Type and value come from the arguments, while useType is always 2 here.
        coupon.setType(type);
        coupon.setUseType(2);
        coupon.setValue(value);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("couponsVO", coupon));
        // Idles so the screen has applied the coupon and updated its totals before the caller
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOrderKeepsWaitingWhileUnpaid() throws Exception {
        Activity result = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens order m1, the number buyitem's answer gives, with an empty string and "1" as the
        // other arguments.
        M7OrderProcessActivity.launchActivity(result, "m1", "", "1"); // as the pay result screen opens it
        M7OrderProcessActivity activity = Robolectric.buildActivity(M7OrderProcessActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(activity, "订单正在处理中").contains("订单正在处理中"));
        activity.findViewById(R.id.order_process_refresh_textview).performClick();
        // A null toast means none has shown yet, so the loop waits for the first toast after the
        // refresh tap.
        for (int i = 0; i < 6000 && ShadowToast.getTextOfLatestToast() == null; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("未支付"));
        // For an unpaid order the screen stays open rather than finishing.
        assertTrue(!activity.isFinishing());
        // finish is called directly because no controller was kept for this screen.
        activity.finish();
    }

    @Test
    public void anOrderWithNoWeChatIdLeavesItsFieldEmpty() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        M7PayActivity.launchActivity(page, "i1", "g1", "", "", false);
        ActivityController<M7PayActivity> screen = Robolectric.buildActivity(M7PayActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        M7PayActivity activity = screen.get();
        waitFor(activity, "M7燃脂营");
        // a user who has given no WeChat id yet, as the server sends it
        activity.updateViewData(M7PayOrderInfoVO.parse(new JSONObject("{\"itemName\":\"M7燃脂营\",\"price\":19.9,\"userQq\":null,\"userTel\":\"13800138000\","
                + "\"customerCouponsNum\":{},\"customerCouponsDto\":{},\"type\":1,\"playMethod\":1}")));
        String shown = activity.mUserQqEt.getText().toString();
        screen.pause().stop().destroy();
        assertEquals("", shown);
    }

    @Test
    public void theDepositComesOffThePriceDownToZero() {
        M7PayOrderInfoVO order = new M7PayOrderInfoVO();
        order.setPrice(99);
        order.setDepositNum(30);
        // 99 - 30 = 69, and a deposit of 120 over the price of 99 gives 0, not -21.
        assertEquals(69, order.getMinusDepositPrice(), 0.001);
        order.setDepositNum(120);
        assertEquals(0, order.getMinusDepositPrice(), 0.001);
    }
}
