/*
 * Exercises older 美体学院 screens in Robolectric: the course list opening the free-course form, the
 * form's wheel pickers, its submit and code buttons, the beauty service's booking call and two web
 * pages. Form tests open a picker by clicking its row, then pick turns the latest dialog's wheel
 * and confirms. Tests that send requests each start their own stub server over a fresh data folder
 * and stop it in finally. They wait until the booking file appears in that folder and the HTTP
 * client's thread pool has settled, then read the file as JSON text.
 */
package com.callelia.fitness.beautyonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.common.webview.BeautyOnlineWebViewActivity;
import com.callelia.fitness.beautyonline.common.webview.BeautyWebViewActivity;
import com.callelia.fitness.beautyonline.ui.freesubscribe.SubscribeFreeActivity;
import com.callelia.fitness.beautyonline.ui.freesubscribe.vo.FreeCourseVO;
import com.callelia.fitness.beautyonline.ui.main.SubscribeMainActivity;
import com.callelia.fitness.beautyonline.ui.main.vo.BeautyCourseVO;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.view.wheel.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StubServer;

/** 美体学院 older screens: the course list, the free-course form and the plain web page. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeScreensTest {

    @Test
    public void aFreeCourseOpensTheFreeFormWhoseGenderPickerShows() throws Exception {
        Shown.signIn("10001");
        // The value extra is a JSON array of courses; the one course has isFree 0 and is expected
        // to open the free form.
        String value = "[{\"coursePackagesId\":\"p1\",\"name\":\"体验课\",\"isFree\":0,"
                + "\"packagesType\":[{\"id\":\"t1\",\"description\":\"减脂\"}]}]";
        ActivityController<SubscribeMainActivity> c = Robolectric.buildActivity(SubscribeMainActivity.class,
                new Intent().putExtra("value", value)).setup();
        ListView list = c.get().findViewById(R.id.subscribe_main_course_list);
        // performItemClick with a null view fires the list's item listener for row 0 without
        // tapping a real row.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(SubscribeFreeActivity.class.getName(), next.getComponent().getClassName());
        c.pause().stop().destroy();

        // Builds the form from the very Intent the list started, so it gets the course extras the
        // list put in.
        ActivityController<SubscribeFreeActivity> f = Robolectric.buildActivity(SubscribeFreeActivity.class, next).setup();
        f.get().findViewById(R.id.subscribe_free_gender_layout).performClick();
        // Clicking the gender row must show a dialog; it is dismissed before teardown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        f.pause().stop().destroy();
    }

    @Test
    public void theFreeFormsAgeAndWeightWheelsPickAndTheFormShowsThePicks() throws Exception {
        Shown.signIn("10001");
        // BeautyCourseVO.parse builds the course from a JSON object with an empty packagesType
        // list.
        BeautyCourseVO course = BeautyCourseVO.parse(new JSONObject("{\"isFree\":0,\"packagesType\":[]}"));
        ActivityController<SubscribeFreeActivity> f = Robolectric.buildActivity(SubscribeFreeActivity.class,
                new Intent().putExtra("beautyCourse", course)).setup();
        f.get().findViewById(R.id.subscribe_free_age_layout).performClick();
        // Index 29 must read 30岁, so each age item sits one above its wheel index.
        pick(R.id.select_age_integer_wheel, 29);
        assertEquals("30岁", ((TextView) f.get().findViewById(R.id.subscribe_free_age_textview)).getText().toString());
        f.get().findViewById(R.id.subscribe_free_weight_layout).performClick();
        // Index 40 must read 60公斤, so each weight item sits twenty above its wheel index.
        pick(R.id.select_weight_integer_wheel, 40);
        assertEquals("60公斤", ((TextView) f.get().findViewById(R.id.subscribe_free_weight_textview)).getText().toString());
        f.pause().stop().destroy();
    }

    @Test
    public void theFilledFreeFormsSubmitKeepsTheBookingAndShowsNoError() throws Exception {
        // Each sending test gets a fresh data folder, so the booking file holds only this test's
        // requests.
        File data = Shown.data();
        StubServer server = StubServer.start(data);
        try {
            Shown.signIn("10001");
            BeautyCourseVO course = BeautyCourseVO.parse(new JSONObject(
                    "{\"isFree\":0,\"packagesType\":[{\"id\":\"t1\",\"description\":\"减脂\"}]}"));
            ActivityController<SubscribeFreeActivity> f = Robolectric.buildActivity(SubscribeFreeActivity.class,
                    new Intent().putExtra("beautyCourse", course)).setup();
            SubscribeFreeActivity form = f.get();
            ((EditText) form.findViewById(R.id.subscribe_free_name_edittext)).setText("王丽");
            // Each triple is the row to click, the wheel in the dialog it opens and the index to
            // pick; gender 1 yields 女 and age 29 yields 30 in the booking below, and target 0
            // picks the only package type, t1.
            for (int[] choice : new int[][]{{R.id.subscribe_free_gender_layout, R.id.select_gender_wheel, 1},
                    {R.id.subscribe_free_age_layout, R.id.select_age_integer_wheel, 29},
                    {R.id.subscribe_free_height_layout, R.id.select_height_integer_wheel, 40},
                    {R.id.subscribe_free_weight_layout, R.id.select_weight_integer_wheel, 40},
                    {R.id.subscribe_free_target_layout, R.id.select_beauty_target_wheel, 0}}) {
                form.findViewById(choice[0]).performClick();
                pick(choice[1], choice[2]);
            }
            ((EditText) form.findViewById(R.id.subscribe_free_phone_edittext)).setText("13800000009");
            ((EditText) form.findViewById(R.id.subscribe_free_code_edittext)).setText("123456");
            ((EditText) form.findViewById(R.id.subscribe_free_qq_edittext)).setText("12345678");
            ((EditText) form.findViewById(R.id.subscribe_free_address_edittext)).setText("北京市朝阳区一号");
            form.findViewById(R.id.subscribe_free_submit_button).performClick();

            // The file name is the booking path with each slash percent-encoded as %2F, under
            // kept.
            File kept = new File(data, "kept/%2Fws%2Fbeauty%2Fv2%2Fcourseorder%2Ffreesubscribecourse.json");
            ThreadPoolExecutor requests = (ThreadPoolExecutor) ApiHttpClient.getHttpClient().getThreadPool();
            // Ends at the first toast, or once the booking file exists and no request is running;
            // getActiveCount is approximate, so the main looper is idled next to run any callback
            // already posted.
            Shown.until(() -> ShadowToast.getLatestToast() != null || kept.isFile() && requests.getActiveCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowToast.getTextOfLatestToast()); // the answer read as a success: no error shown
            // A good submit must leave the form open.
            assertFalse(form.isFinishing());
            String booking = new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8);
            // Each field is checked as exact JSON text, so every value, the age too, must be sent
            // as a string.
            for (String field : new String[]{"\"userId\":\"10001\"", "\"userName\":\"王丽\"", "\"userSex\":\"女\"",
                    "\"age\":\"30\"", "\"packagesTypeId\":\"t1\"", "\"userTel\":\"13800000009\"", "\"address\":\"北京市朝阳区一号\""}) {
                assertTrue(booking, booking.contains(field));
            }
            f.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFreeFormMissingItsCodeSendsNoBooking() throws Exception {
        File data = Shown.data();
        StubServer server = StubServer.start(data);
        try {
            Shown.signIn("10001");
            BeautyCourseVO course = BeautyCourseVO.parse(new JSONObject(
                    "{\"isFree\":0,\"packagesType\":[{\"id\":\"t1\",\"description\":\"减脂\"}]}"));
            ActivityController<SubscribeFreeActivity> f = Robolectric.buildActivity(SubscribeFreeActivity.class,
                    new Intent().putExtra("beautyCourse", course)).setup();
            SubscribeFreeActivity form = f.get();
            ((EditText) form.findViewById(R.id.subscribe_free_name_edittext)).setText("王丽");
            for (int[] choice : new int[][]{{R.id.subscribe_free_gender_layout, R.id.select_gender_wheel, 1},
                    {R.id.subscribe_free_age_layout, R.id.select_age_integer_wheel, 29},
                    {R.id.subscribe_free_height_layout, R.id.select_height_integer_wheel, 40},
                    {R.id.subscribe_free_weight_layout, R.id.select_weight_integer_wheel, 40},
                    {R.id.subscribe_free_target_layout, R.id.select_beauty_target_wheel, 0}}) {
                form.findViewById(choice[0]).performClick();
                pick(choice[1], choice[2]);
            }
            ((EditText) form.findViewById(R.id.subscribe_free_phone_edittext)).setText("13800000009");
            ((EditText) form.findViewById(R.id.subscribe_free_qq_edittext)).setText("12345678");
            ((EditText) form.findViewById(R.id.subscribe_free_address_edittext)).setText("北京市朝阳区一号");
            form.findViewById(R.id.subscribe_free_submit_button).performClick();
            // Without the code, the submit must stop at a toast naming it.
            assertEquals("请先填写你的手机验证码", ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(R.id.subscribe_free_code_edittext)).setText("123456");
            form.findViewById(R.id.subscribe_free_submit_button).performClick();

            File kept = new File(data, "kept/%2Fws%2Fbeauty%2Fv2%2Fcourseorder%2Ffreesubscribecourse.json");
            ThreadPoolExecutor requests = (ThreadPoolExecutor) ApiHttpClient.getHttpClient().getThreadPool();
            // Waits until the pool has finished every task it was given, not just until none is
            // running, so a second request would also have landed.
            Shown.until(() -> kept.isFile() && requests.getCompletedTaskCount() == requests.getTaskCount());
            String bookings = new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8);
            // The file is a JSON array with one entry per booking received, so a length of 1 shows
            // that the first, incomplete submit sent nothing.
            assertEquals(bookings, 1, new JSONArray(bookings).length()); // only the complete form was sent
            f.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    @Test
    public void theFreeFormsCodeButtonSendsACodeToTheTypedPhone() throws Exception {
        StubServer server = StubServer.start(Shown.data());
        try {
            Shown.signIn("10001");
            ActivityController<SubscribeFreeActivity> f = Robolectric.buildActivity(SubscribeFreeActivity.class).setup();
            ((EditText) f.get().findViewById(R.id.subscribe_free_phone_edittext)).setText("13800000009");
            // The code button must use the phone number typed at that moment.
            f.get().findViewById(R.id.subscribe_free_code_button).performClick();
            // Ends when the stub server holds a code for that phone or when any toast appears,
            // whichever comes first.
            Shown.until(() -> server.smsCode("13800000009") != null || ShadowToast.getLatestToast() != null);
            assertNull(ShadowToast.getTextOfLatestToast());
            assertTrue(server.smsCode("13800000009") != null);
            f.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    @Test
    public void theServicesFreeCourseSubmitSendsTheCourseAndAnswersTheCallersHandler() throws Exception {
        File data = Shown.data();
        StubServer server = StubServer.start(data);
        try {
            Shown.signIn("10001");
            ActivityController<SubscribeFreeActivity> f = Robolectric.buildActivity(SubscribeFreeActivity.class).setup();
            FreeCourseVO course = new FreeCourseVO();
            course.setUserName("王丽");
            course.setPackagesTypeId("t1");
            // A one-element array lets the anonymous handler record the answer, since a captured
            // local must be effectively final.
            boolean[] answered = {false};
            // Calls the service directly, without the form's submit button, using a course that
            // has only a name and a package type set.
            ApplicationEx.getInstance().getServiceHelper().getBeautyOnLineService().submitSubscribe(f.get(), course,
                    new ValidationHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String content) {
                            answered[0] = true;
                        }
                    });
            File kept = new File(data, "kept/%2Fws%2Fbeauty%2Fv2%2Fcourseorder%2Ffreesubscribecourse.json");
            ThreadPoolExecutor requests = (ThreadPoolExecutor) ApiHttpClient.getHttpClient().getThreadPool();
            Shown.until(() -> kept.isFile() && requests.getCompletedTaskCount() == requests.getTaskCount());
            // Idles the main looper so a handler callback posted there has run before answered is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            String booking = new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8);
            assertTrue(booking, booking.contains("\"userName\":\"王丽\"") && booking.contains("\"packagesTypeId\":\"t1\""));
            assertTrue(answered[0]);
            f.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    /** Turns the shown dialog's wheel to the item and confirms. */
    private static void pick(int wheel, int item) {
        // Reads whichever dialog was shown last, so pick must follow the click that opened that
        // picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(wheel)).setCurrentItem(item);
        // The form's text is asserted only after this confirm tap, so callers check the picked
        // value after confirming.
        dialog.findViewById(R.id.select_pop_confirm_button).performClick();
    }

    @Test
    public void theWebPageLoadsTheGivenAddress() {
        Shown.signIn("10001");
        ActivityController<BeautyWebViewActivity> c = Robolectric.buildActivity(BeautyWebViewActivity.class,
                new Intent().putExtra("url", "http://localhost/beauty.html")).setup();
        WebView web = c.get().findViewById(R.id.anounce_webView);
        // The shadow records the last URL passed to the WebView, so this checks that the extra was
        // loaded unchanged without any network.
        assertEquals("http://localhost/beauty.html", shadowOf(web).getLastLoadedUrl());
        c.pause().stop().destroy();
    }

    @Test
    public void backOnTheSecondPageOfThePackagePageGoesBackToTheFirstAndThenCloses() {
        Shown.signIn("10001");
        ActivityController<BeautyOnlineWebViewActivity> c = Robolectric.buildActivity(BeautyOnlineWebViewActivity.class,
                new Intent().putExtra("url", "http://localhost/package.html")).setup();
        WebView web = c.get().findViewById(R.id.anounce_webView);
        shadowOf(web).pushEntryToHistory("http://localhost/package.html"); // the pages a phone's WebView went through
        shadowOf(web).pushEntryToHistory("http://localhost/course.html");
        // With two pages in history, the back button must go back one page and keep the screen
        // open.
        c.get().findViewById(R.id.setting_anounce_back_button).performClick();
        assertFalse(c.get().isFinishing());
        assertEquals("http://localhost/package.html", web.copyBackForwardList().getCurrentItem().getUrl());
        // On the first page there is nothing to go back to, so the same button must now finish the
        // screen.
        c.get().findViewById(R.id.setting_anounce_back_button).performClick();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
    }
}
