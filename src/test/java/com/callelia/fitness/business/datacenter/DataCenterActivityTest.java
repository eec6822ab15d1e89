package com.callelia.fitness.business.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.alveren.stcore.base.rxbus.RxBus;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** The data centre opened on its diet page shows the days recorded and the daily calories from the server, the day's foods, and no sport figures; its weight page's trend tab, the highest and lowest of the trend's own weights; its share dialog builds its picture when the avatar fails to load, and closes when the phone turns. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterActivityTest {
    private static StubServer server;
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        data = new File("target/stub-data-" + System.nanoTime());
        File curve = new File(data, "ws/fit/v7/dataprofile/diet/dietcurve.json");
        curve.getParentFile().mkdirs();
        Files.write(curve.toPath(), ("{\"totalDay\":12,\"perKcal\":1650,\"curveDataList\":["
                + "{\"dateCode\":\"2026-12-15\",\"index\":1,\"kcal\":1500},{\"dateCode\":\"2026-12-14\",\"index\":2,\"kcal\":1800}]}")
                .getBytes(StandardCharsets.UTF_8));
        Files.write(new File(curve.getParentFile(), "dietdetail.json").toPath(), ("[{\"dateCode\":\"2026-12-15\",\"name\":\"米饭\",\"kcal\":232,\"type\":1},"
                + "{\"dateCode\":\"2026-12-15\",\"name\":\"鸡蛋\",\"kcal\":144,\"type\":1},{\"dateCode\":\"2026-12-15\",\"name\":\"苹果\",\"kcal\":52,\"type\":2}]")
                .getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void dietPageShowsTheCurveSummary() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataCenterActivity.class)
                .putExtra("type", DataCenterActivity.EXTRA_DIET);
        DataCenterActivity activity = Robolectric.buildActivity(DataCenterActivity.class, intent).setup().get();
        Shown.until(() -> activity.findViewById(R.id.day_cals_textview) != null // the curve's answer, as long as a busy machine takes
                && ((TextView) activity.findViewById(R.id.day_cals_textview)).getText().length() > 0);
        TextView kcal = activity.findViewById(R.id.day_cals_textview);
        assertEquals("1650", kcal.getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.diet_day_textview)).getText().toString());
        // the day's detail under the curve is the diet's: the sport figures' header stays hidden
        // the detail is asked for 500 ms after the curve's answer, by delays a new thread posts (DietDataFragment): idling
        // alone could run past them before that thread has posted them on a busy machine
        Shown.until(() -> dietDetail(activity.getWindow().getDecorView()) != null);
        View detail = dietDetail(activity.getWindow().getDecorView());
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertFalse(detail.findViewById(R.id.time_textview).isShown() || detail.findViewById(R.id.cals_textview).isShown()
                || detail.findViewById(R.id.count_textview).isShown());
        // the day's three foods each get their row, however little of the page is left below the curve
        RecyclerView foods = detail.findViewById(R.id.recycler_view);
        Shown.until(() -> foods.getAdapter().getItemCount() >= 3);
        detail.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.UNSPECIFIED));
        detail.layout(0, 0, 720, detail.getMeasuredHeight());
        assertEquals(foods.getAdapter().getItemCount(), foods.getChildCount());
    }

    @Test
    public void theShareDialogClosesWhenThePhoneTurns() throws Exception {
        Shown.signIn("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataCenterActivity.class)
                .putExtra("type", DataCenterActivity.EXTRA_DIET);
        ActivityController<DataCenterActivity> screen = Robolectric.buildActivity(DataCenterActivity.class, intent).setup();
        RxBus.getDefault().post(true, "RXBUS_DATACENTER_SHARE_DIET"); // what the title bar's share icon posts on the diet page
        Shown.until(() -> shareDialog(screen.get()) != null);
        assertNotNull(shareDialog(screen.get()));
        screen.recreate(); // a turned phone: the screenshot is gone, so the dialog closes rather than crash
        Shown.until(() -> shareDialog(screen.get()) == null);
        assertNull(shareDialog(screen.get()));
        screen.pause().stop().destroy();
    }

    @Test
    public void theSharePictureIsBuiltWhenTheAvatarFailsToLoad() throws Exception {
        UserModel user = Shown.signIn("10001");
        user.setAvatarUrl("http://" + server.address().getHostAddress() + ":1/avatar.jpg"); // no server on that port: the download fails
        ApplicationEx.getInstance().getDBService().updateUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataCenterActivity.class)
                .putExtra("type", DataCenterActivity.EXTRA_DIET);
        ActivityController<DataCenterActivity> screen = Robolectric.buildActivity(DataCenterActivity.class, intent).setup();
        RxBus.getDefault().post(true, "RXBUS_DATACENTER_SHARE_DIET");
        Shown.until(() -> shareDialog(screen.get()) != null && shareDialog(screen.get()).getView() != null);
        ImageView picture = shareDialog(screen.get()).getView().findViewById(R.id.share_screen_imageview);
        Shown.until(() -> picture.getDrawable() != null); // the header with the bundled icon, over the page
        assertNotNull(picture.getDrawable());
        screen.pause().stop().destroy();
    }

    @Test
    public void theWeightTrendTabShowsTheHighestAndLowestOfItsOwnWeights() throws Exception {
        Shown.signIn("10001");
        File curve = new File(data, "ws/fit/v7/dataprofile/weightcurveday.json");
        Files.write(curve.toPath(), ("{\"currentWeight\":61.2,\"weightDtoList\":[{\"date\":\"2026-12-15 07:30:00\",\"weight\":\"61.2\",\"isRecord\":1},"
                + "{\"date\":\"2026-12-14 07:30:00\",\"weight\":\"62.5\",\"isRecord\":1}]}").getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataCenterActivity.class)
                .putExtra("type", DataCenterActivity.EXTRA_WEIGHT);
        DataCenterActivity activity = Robolectric.buildActivity(DataCenterActivity.class, intent).setup().get();
        Shown.waitFor(activity, "61.2"); // the day tab's weights, 62.5 the highest
        Files.write(curve.toPath(), ("{\"weightDtoList\":[{\"date\":\"2026-11-20 07:30:00\",\"weight\":\"68.4\",\"isRecord\":1},"
                + "{\"date\":\"2026-11-19 07:30:00\",\"weight\":\"70\",\"isRecord\":1}]}").getBytes(StandardCharsets.UTF_8));
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs_layout)).getChildAt(0)).getChildAt(1).performClick(); // 体重趋势
        String shown = Shown.waitFor(activity, "2026年11月20日");
        assertTrue(shown, shown.contains("70.0 公斤\n") && shown.contains("68.4 公斤\n"));
    }

    private static Fragment shareDialog(DataCenterActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof DietDataFragment) {
                return page.getChildFragmentManager().findFragmentByTag("DataCenterShareDialog");
            }
        }
        return null;
    }

    /** The detail view that shows a diet day. */
    private static View dietDetail(View v) {
        if (v instanceof DataCenterDetailDataView && "饮食数据为空".contentEquals(((TextView) v.findViewById(R.id.tv_error_layout)).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = dietDetail(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
