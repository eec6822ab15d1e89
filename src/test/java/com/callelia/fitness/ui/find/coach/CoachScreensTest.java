/*
 * Drives the coach screens under Robolectric against one stub server, started once for the class
 * and stopped after it, which answers six coach web-service paths with fixed JSON. Each test signs
 * in as the same user, builds one activity (sometimes two in a row), reads what it shows or what
 * toast it raised, and destroys it before the next test. The list and detail tests check that stub
 * fields reach the screen. The order tests check flags left on the application instance. The
 * booking tests check the rule before payment and the slot picked from the time dialog.
 */
package com.callelia.fitness.ui.find.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.find.coach.order.MyCoachOrderListActivity;
import com.callelia.fitness.ui.find.coach.order.OrderEvaluateActivity;
import com.callelia.fitness.ui.find.coach.order.OrderReportActivity;
import com.callelia.fitness.ui.find.coach.order.vo.CoachOrderVO;
import com.callelia.fitness.ui.find.coach.subscribe.CoachDetailHomeActivity;
import com.callelia.fitness.ui.find.coach.subscribe.CoachListActivity;
import com.callelia.fitness.ui.find.coach.subscribe.CoachPayResultActivity;
import com.callelia.fitness.ui.find.coach.subscribe.CoachSubscribeActivity;
import com.callelia.fitness.ui.find.coach.subscribe.fragment.CoachDetailEvaluateFragment;
import com.callelia.fitness.view.wheel.widget.WheelView;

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

/** 瘦身教练: the coaches, a coach's page, my orders with their report, an evaluation, a booking's checks. */
@RunWith(RobolectricTestRunner.class)
public class CoachScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Arguments alternate request path and JSON body. The coach list's price (99) and
        // showPrice (199) differ, so a test can tell which one the list prints. The course list
        // holds two days with one slot each, so the day wheel has two entries.
        server = StubServer.start(Shown.data(
                "ws/fit/coach/getcoachlist", "{\"coachListDto\":[{\"coachId\":\"c1\",\"coachName\":\"王教练\",\"price\":\"99\","
                        + "\"showPrice\":\"199\",\"serviceNum\":\"12\",\"star\":4.5}],\"indexInfoDto\":[]}",
                "ws/fit/coach/getcoachinfo", "{\"coachId\":\"c1\",\"coachName\":\"王教练\",\"price\":\"99\",\"profile\":\"十年经验\"}",
                "ws/fit/coach/getevaluatelist", "{\"count\":1,\"evaluateList\":[{\"userName\":\"小美\",\"content\":\"很专业\",\"rating\":5}]}",
                "ws/fit/coach/getorderlist", "[{\"orderNum\":\"N1\",\"coachName\":\"王教练\",\"price\":\"99\",\"orderStatus\":\"A\"}]",
                "ws/fit/coach/getcoachreport", "{\"coachName\":\"王教练\",\"reportContent\":\"腰围减少两厘米\",\"star\":4}",
                "ws/fit/coach/getcourselist", "{\"price\":\"99\",\"courseInfoDto\":["
                        + "{\"dayTime\":\"2030-01-01\",\"courseDto\":[{\"showContent\":\"08:00\",\"type\":\"1\",\"subscribe\":\"true\"}]},"
                        + "{\"dayTime\":\"2030-01-02\",\"courseDto\":[{\"showContent\":\"09:00\",\"type\":\"2\",\"subscribe\":\"true\"}]}]}"));
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after every test, since all of them share this one server.
        server.stop();
    }

    @Test
    public void theCoachesListAndACoachsPageShowsTheirEvaluations() throws Exception {
        Shown.signIn("10001");
        ActivityController<CoachListActivity> list = Robolectric.buildActivity(CoachListActivity.class).setup();
        String shown = OnScreen.waitFor(list.get().getWindow().getDecorView(), "王教练");
        // The row must print serviceNum 12 as a lesson count and the showPrice 199, not the price
        // 99.
        assertTrue(shown, shown.contains("完成授课12次") && shown.contains("￥199"));
        RatingBar stars = list.get().findViewById(R.id.ratingbar);
        // The bar is measured with no size limit, which gives its natural width; that width must
        // fit within the width its parent got in layout.
        int column = ((View) stars.getParent()).getWidth();
        stars.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(stars.getMeasuredWidth() + " > " + column, stars.getMeasuredWidth() <= column); // the rating stays in its column
        list.pause().stop().destroy();

        ActivityController<CoachDetailHomeActivity> home = Robolectric.buildActivity(CoachDetailHomeActivity.class,
                new Intent().putExtra("coachId", "c1")).setup();
        shown = Shown.waitFor(home.get(), "很专业");
        // The tab title carries the evaluate list's count field (1), and the single review's
        // author appears beside its text.
        assertTrue(shown, shown.contains("评价(1)") && shown.contains("小美"));
        home.pause().stop().destroy();
    }

    /** A turned phone recreates a coach's reviews tab, which still loads the reviews. */
    @Test
    public void aRecreatedReviewsTabLoadsTheReviews() throws Exception {
        Shown.signIn("10001");
        ActivityController<CoachDetailHomeActivity> home = Robolectric.buildActivity(CoachDetailHomeActivity.class,
                new Intent().putExtra("coachId", "c1")).setup();
        // The fragment is added by hand through a constructor that takes the scroll view and the
        // activity. recreate() then rebuilds it from saved state without those arguments, and that
        // rebuilt tab is the case under test.
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CoachDetailEvaluateFragment(
                home.get().findViewById(R.id.personal_home_scrollView), home.get())).commitNow();
        home.recreate();
        // get(0) takes the first fragment after recreation, the rebuilt reviews tab. Its list must
        // still reach one row, the stub's single review.
        ListView reviews = home.get().getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.fragment_coach_detail_evaluate_listView);
        Shown.until(() -> reviews.getAdapter().getCount() == 1);
        home.pause().stop().destroy();
    }

    @Test
    public void myOrdersShowAnUnpaidOrderAndAReportIsMarkedRead() throws Exception {
        Shown.signIn("10001");
        ActivityController<MyCoachOrderListActivity> orders = Robolectric.buildActivity(MyCoachOrderListActivity.class).setup();
        // The stub order has orderStatus A, which the list must show as awaiting payment, with the
        // price 99 followed by the yuan unit.
        String shown = Shown.waitFor(orders.get(), "待付款");
        assertTrue(shown, shown.contains("王教练") && shown.contains("99元"));
        orders.pause().stop().destroy();

        // isRead 0 marks an unread report. Once its content shows, the application's hasReadReport
        // flag must be set.
        ActivityController<OrderReportActivity> report = Robolectric.buildActivity(OrderReportActivity.class,
                new Intent().putExtra("coachReportId", "r1").putExtra("isRead", "0")).setup();
        Shown.waitFor(report.get(), "腰围减少两厘米");
        assertTrue(ApplicationEx.getInstance().hasReadReport);
        report.pause().stop().destroy();
    }

    @Test
    public void anEvaluationNeedsTextAndIsSent() throws Exception {
        Shown.signIn("10001");
        // This screen only needs the order number and the coach id.
        CoachOrderVO order = new CoachOrderVO();
        order.setOrderNum("N1");
        order.setCoachId("c1");
        ActivityController<OrderEvaluateActivity> c = Robolectric.buildActivity(OrderEvaluateActivity.class,
                new Intent().putExtra("coachOrderVO", order)).setup();
        c.get().findViewById(R.id.evalute_btn).performClick();
        // A click with the message box empty is refused with this toast.
        assertEquals("评价内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) c.get().findViewById(R.id.evaluate_message_et)).setText("教得好");
        c.get().findViewById(R.id.evalute_btn).performClick();
        // The success toast is awaited rather than asserted at once. After it, the hasEvaluate
        // flag must be set and the screen must be finishing.
        Shown.until(() -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ApplicationEx.getInstance().hasEvaluate && c.get().isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void aPaidOrderSaysSo() {
        Shown.signIn("10001");
        ActivityController<CoachPayResultActivity> c = Robolectric.buildActivity(CoachPayResultActivity.class,
                new Intent().putExtra("payResult", "success").putExtra("orderno", "N1")).setup();
        // payResult success with an order number must give the success text.
        assertEquals("支付成功", ((TextView) c.get().findViewById(R.id.result_text)).getText().toString());
        c.pause().stop().destroy();
    }

    @Test
    public void aBookingNeedsATimeFirst() throws Exception {
        Shown.signIn("10001");
        ActivityController<CoachSubscribeActivity> c = Robolectric.buildActivity(CoachSubscribeActivity.class,
                new Intent().putExtra("coachId", "c1")).setup();
        // Paying before any time is chosen must raise a toast asking for a time.
        c.get().findViewById(R.id.ali_pay_btn).performClick();
        assertEquals("请选择上课时间", ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy();
    }

    /** The day wheel moved to the next day while the time wheel stays on its first slot: that day's first slot is booked. */
    @Test
    public void aLaterDayBooksItsOwnFirstTime() throws Exception {
        Shown.signIn("10001");
        ActivityController<CoachSubscribeActivity> c = Robolectric.buildActivity(CoachSubscribeActivity.class,
                new Intent().putExtra("coachId", "c1")).setup();
        // The price text is built from the course list's 99, so waiting for it makes sure the
        // course data is in before the dialog opens.
        Shown.waitFor(c.get(), "￥99元");
        c.get().findViewById(R.id.subscribe_time_select_layout).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        ((WheelView) times.findViewById(R.id.select_year_wheel)).setCurrentItem(1);
        times.findViewById(R.id.select_pop_confirm_button).performClick();
        assertEquals("2030-01-02 09:00", ((TextView) c.get().findViewById(R.id.subscribe_time_tv)).getText().toString());
        c.pause().stop().destroy();
    }
}
