package com.callelia.fitness.business.mydevice.fatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleFragment;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileActivity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * My fat scale opens: the scale and body-trend tabs under its bottom bar, the scale page in the tab container; the page
 * shows the user's latest saved measurement and its rating, and its history lists the measurements by day, with the
 * compare bar in compare mode only, where two picked are compared; the body file shows the latest measurement's weight and BMI.
 */
@RunWith(RobolectricTestRunner.class)
public class FatScaleMainActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(Shown.data());
        Shown.signIn("10001");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void opensOnTheScaleTab() throws Exception {
        FatScaleMainActivity page = open();
        String shown = Shown.waitFor(page, "体趋势");

        assertTrue(shown, shown.contains("脂肪秤") && shown.contains("体趋势"));
        assertTrue(page.findViewById(R.id.main_tab_container).isShown());
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.main_container).getChildFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof FatScaleFragment && !f.isHidden()));
    }

    @Test
    public void showsTheLatestMeasurementAndListsThemByDay() throws Exception {
        String empty = Shown.waitFor(history(open()), "暂无测量数据~");
        assertTrue(empty, empty.contains("暂无测量数据~"));

        AtomicInteger saved = new AtomicInteger();
        for (double weight : new double[]{65.4, 64.8}) { // as the connect screen saves a measurement
            FatScaleBodyDataDto measured = new FatScaleBodyDataDto();
            measured.setUserid("10001");
            measured.setHeight(160);
            measured.setWeight(weight);
            measured.setBMI(Math.round(weight / 1.6 / 1.6 * 10) / 10.0);
            measured.setBMIRatingList(Arrays.asList(18.5, 24.0, 28.0));
            measured.setBodyfatPercentage(18.5);
            int before = saved.get();
            new MyDeviceService().saveUserBodyfatData(measured).subscribe(o -> saved.incrementAndGet());
            Shown.until(() -> saved.get() > before);
        }
        FatScaleMainActivity page = open();
        String shown = Shown.waitFor(page, "64.8");
        assertTrue(shown, shown.contains("64.8\n超重") && !shown.contains("65.4"));

        FatScaleHistoryActivity history = history(page);
        shown = Shown.waitFor(history, "65.4");
        assertTrue(shown, shown.indexOf(LocalDate.now().toString()) < shown.indexOf("64.8") && shown.indexOf("64.8") < shown.indexOf("65.4"));
        View compare = history.findViewById(R.id.fatscale_history_pk_btn);
        assertFalse(compare.isShown()); // the compare bar only in compare mode
        OnScreen.tap(OnScreen.shown(history.getWindow().getDecorView(), "选择对比"));
        OnScreen.tap(OnScreen.shown(history.getWindow().getDecorView(), "64.8"));
        OnScreen.tap(OnScreen.shown(history.getWindow().getDecorView(), "65.4"));
        assertTrue(compare.isShown() && compare.isEnabled());
        OnScreen.tap(compare);
        assertEquals(FatScaleDataPKActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        ApplicationEx.getInstance().setServerId("10001"); // as the sign-in sets it
        shown = Shown.waitFor(Robolectric.buildActivity(BodyFileActivity.class).setup().get(), "25.3"); // 我的 → 身体档案
        assertTrue(shown, shown.contains("体重\n64.8\n")); // the latest measurement is the kept weight, its BMI the body file's
    }

    private static FatScaleMainActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FatScaleMainActivity.launchActivity(caller);
        return Robolectric.buildActivity(FatScaleMainActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /** The history, as the page's 历史记录 opens it. */
    private static FatScaleHistoryActivity history(FatScaleMainActivity page) throws Exception {
        Shown.waitFor(page, "历史记录");
        page.findViewById(R.id.fatscale_measure_history_tv).performClick();
        return Robolectric.buildActivity(FatScaleHistoryActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }
}
