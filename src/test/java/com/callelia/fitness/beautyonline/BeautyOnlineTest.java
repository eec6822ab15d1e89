/*
 * Exercises 美体学院 screens in Robolectric against a stub server started once for the class, with
 * answers for three paths: the order list, the free course's show page and a theme's package list.
 * Each screen test signs in, builds the activity, waits for server text to appear and then reads
 * views, started Intents or toasts, ending with the rest of the lifecycle on its controller. The
 * coupon test calls the pay presenter's getPayPrice directly with no screen.
 */
package com.callelia.fitness.beautyonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.freesubscribe.SubscribeFreeStatusActivity;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeFinishFragment;
import com.callelia.fitness.beautyonline.ui.order.BeautyOnlineOrdersActivity;
import com.callelia.fitness.beautyonline.ui.order.BeautyOnlineOrdersDetailActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.BeautyCoachListActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.ServicePackageListActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.UpdateUserInfoActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.presenter.ServicePackagePayViewPresenter;
import com.callelia.fitness.ui.find.coach.subscribe.vo.CoachInfoVO;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import com.callelia.fitness.db.UserModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 美体学院: the orders list, the free-course form, the coach choice of the pay screen and its coupon price rule. */
@RunWith(RobolectricTestRunner.class)
public class BeautyOnlineTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The order list answer holds one order, B2026, with status F, which the list must show as
        // 已完成.
        server = StubServer.start(Shown.data("ws/beauty/v2/courseorder/getorderlist",
                "{\"reportId\":\"\",\"soldOut\":false,\"orderListDto\":[{\"orderNo\":\"B2026\","
                        + "\"servicePackageName\":\"塑形套餐\",\"price\":399,\"status\":\"F\"}]}",
                "ws/beauty/v2/coursepackages/getshowpage",
                "{\"showType\":\"A\",\"value\":\"[{\\\"isFree\\\":0,\\\"price\\\":9.9,\\\"packagesType\\\":"
                        + "[{\\\"id\\\":\\\"t1\\\",\\\"description\\\":\\\"减脂\\\"}]}]\"}",
                "ws/beauty/v2/coursepackages/getservicepackagelist", // a theme whose packages have no banner pictures
                "{\"name\":\"主题套餐\",\"buyCount\":3,\"servicePackageDto\":\"[{\\\"servicePackageId\\\":\\\"s1\\\","
                        + "\\\"name\\\":\\\"塑形套餐A\\\",\\\"price\\\":\\\"199\\\",\\\"serviceItemDto\\\":[]}]\"}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theOrdersListShowsTheServersOrdersAndATapOpensTheDetail() throws Exception {
        Shown.signIn("10001");
        ActivityController<BeautyOnlineOrdersActivity> c = Robolectric.buildActivity(BeautyOnlineOrdersActivity.class).setup();
        // waitFor returns the screen's shown text, which also serves as the failure message below.
        String shown = Shown.waitFor(c.get(), "塑形套餐");
        assertTrue(shown, shown.contains("已完成") && shown.contains("订单号: B2026"));
        ListView list = c.get().findViewById(R.id.listview);
        // When a ListView has headers, getAdapter returns the header-wrapping adapter, so the
        // first order sits at the header count rather than at 0.
        int row = list.getHeaderViewsCount();
        list.getAdapter().getView(row, null, list).performClick();
        // The tap starts an activity, which Robolectric records instead of showing, so the started
        // Intent is read back from the shadow.
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(BeautyOnlineOrdersDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B2026", next.getStringExtra("orderno"));
        c.pause().stop().destroy();
    }

    @Test
    public void theChosenCoachStaysFirstAndATapReturnsIt() throws Exception {
        Shown.signIn("10001");
        CoachInfoVO coach = new CoachInfoVO();
        coach.setCoachId("c1");
        coach.setCoachName("李教练");
        // The coach passed in the Intent is the one already chosen, and the test expects it as the
        // first list row.
        ActivityController<BeautyCoachListActivity> c = Robolectric.buildActivity(BeautyCoachListActivity.class,
                new Intent().putExtra("beautyCoachVO", coach)).setup();
        Shown.waitFor(c.get(), "李教练");
        ListView list = c.get().findViewById(R.id.beauty_coach_listView);
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).performClick();
        // A tap on that row must finish the screen with RESULT_OK and put the same coach, id c1,
        // back under beautyCoachVO.
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        CoachInfoVO chosen = (CoachInfoVO) shadowOf(c.get()).getResultIntent().getSerializableExtra("beautyCoachVO");
        assertEquals("c1", chosen.getCoachId());
        c.destroy();
    }

    @Test
    public void theFreeCourseFormOpensFromTheServersPageAndNamesTheFirstMissingField() throws Exception {
        UserModel user = Shown.signIn("10001");
        // Date(0) is the epoch, a fixed birthday so the form's birthday field counts as filled.
        user.setBirthday(new java.util.Date(0)); // the profile's birthday fills the form
        ApplicationEx.getInstance().getDBService().updateUser(user);
        ActivityController<SubscribeFreeStatusActivity> c = Robolectric.buildActivity(SubscribeFreeStatusActivity.class).setup();
        String shown = Shown.waitFor(c.get(), "预约体验课");
        assertTrue(shown, shown.contains("￥9.9元"));
        // With nothing typed, the submit must stop at the name, the first field checked.
        c.get().findViewById(R.id.subscribe_free_ali_pay_layout).performClick();
        assertEquals("请先填写你的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) c.get().findViewById(R.id.subscribe_free_name_edittext)).setText("小美");
        ((TextView) c.get().findViewById(R.id.subscribe_free_gender_textview)).setText("女");
        shadowOf(Looper.getMainLooper()).idle(); // the pay buttons take one tap per looper turn
        // The second tap passes name and gender and, with birthday, height and weight from the
        // profile, stops at the aim, which nothing fills.
        c.get().findViewById(R.id.subscribe_free_ali_pay_layout).performClick();
        assertEquals("请先选择你的减肥目的", ShadowToast.getTextOfLatestToast()); // birthday, height, weight come from the profile
        c.pause().stop().destroy();
    }

    @Test
    public void aFinishedCourseShownInsideTheMainScreenHidesItsBackButton() throws Exception {
        Shown.signIn("10001");
        ActivityController<SubscribeFreeStatusActivity> c = Robolectric.buildActivity(SubscribeFreeStatusActivity.class).setup();
        Shown.waitFor(c.get(), "预约体验课"); // its own status is in before the finished one replaces it
        // Swaps in the finished view directly, without any server answer reporting a finished
        // course.
        c.get().showStatusView(SubscribeFreeFinishFragment.newInstance(true), "fragment_subscribe_free_finish");
        // Runs the posted fragment transaction so the finished view's back button exists before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, c.get().findViewById(R.id.subscribe_free_finish_back_textview).getVisibility());
        c.pause().stop().destroy();
    }

    @Test
    public void theContactFormOpensOnAStoredCityWithoutADistrict() {
        Shown.signIn("10001");
        PayOrderUserInfoVO info = new PayOrderUserInfoVO();
        // A district stored as two comma-separated parts, province and city, with no third part.
        info.setDistrict("广东省,广州市");
        ActivityController<UpdateUserInfoActivity> c = Robolectric.buildActivity(UpdateUserInfoActivity.class,
                new Intent().putExtra("userInfoVO", info)).setup();
        // The parts must be joined by a space: "广东省,广州市" becomes "广东省 广州市".
        assertEquals("广东省 广州市", ((TextView) c.get().findViewById(R.id.user_district_tv)).getText().toString());
        c.pause().stop().destroy();
    }

    @Test
    public void aThemesPackagesAreListedWithoutBannerPictures() throws Exception {
        Shown.signIn("10001");
        ActivityController<ServicePackageListActivity> c = Robolectric.buildActivity(ServicePackageListActivity.class,
                new Intent().putExtra("coursePackagesId", "p1")).setup();
        ListView list = c.get().findViewById(R.id.beautyonline_packages_listview);
        // Stops waiting at the first of two outcomes, a filled list or any toast, so a failed load
        // ends the wait instead of timing out.
        Shown.until(() -> list.getCount() > 0 || ShadowToast.getLatestToast() != null);
        // A toast at this point would mean the load failed, so none may be shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getCount());
        assertEquals("主题套餐", ((TextView) c.get().findViewById(R.id.beautyonline_packages_title_tv)).getText().toString());
        c.pause().stop().destroy();
    }

    @Test
    public void aCouponLowersThePriceOnlyWhereItsRuleAllows() {
        Shown.signIn("10001");
        ServicePackagePayViewPresenter p = new ServicePackagePayViewPresenter(null, null, ApplicationEx.getInstance());
        // Type A lowers the price by 50 only once the 200 threshold is reached: 300 becomes 250,
        // while 150 stays 150.
        assertEquals(250, p.getPayPrice(300, 200, 50, "A"), 0.001);  // threshold reached
        assertEquals(150, p.getPayPrice(150, 200, 50, "A"), 0.001);  // below the threshold
        // Type B with a coupon of 50 on a price of 30 must leave 30, so a discount larger than the
        // price is not applied.
        assertEquals(30, p.getPayPrice(30, 0, 50, "B"), 0.001);      // never below zero
        // Type C treats 85 as a rate: 200 × 85 / 100 = 170.
        assertEquals(170, p.getPayPrice(200, 0, 85, "C"), 0.001);    // a rate of the price
    }
}
