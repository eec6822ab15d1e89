package com.callelia.fitness.business.outdoor.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.business.outdoor.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.main.ApplicationEx;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import host.PhoneSensors;
import host.PhoneServices;
import stubserver.StubServer;

/**
 * The outdoor run: start counts down, starts the location service, each GPS fix adds to the distance and the kept
 * track, and a held stop saves the run (its pace as the finish screen shows it) and posts it.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsMainActivityTest {
    private static StubServer server;
    private static final File DATA = new File("target/stub-data-" + System.nanoTime());

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(DATA);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * On a phone (its service manager, its GPS receiver), the run's service records the fixes of a jog: 33 m, a pause,
     * then after 继续 on to 278 m.
     */
    @Test
    @Config(shadows = PhoneServices.class)
    public void runRecordsTheFixesItGets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage, where the run keeps its track
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<GpsMainActivity> controller = Robolectric.buildActivity(GpsMainActivity.class).setup();
        GpsMainActivity run = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // 3, 2, 1, GO
        assertEquals("正在跑步", run.normalTitleTextView.getText().toString());

        long beforeFix = System.currentTimeMillis();
        PhoneSensors.gps(app, "31.2,121.4".split(",")); // standing at the start until the run has its first fix
        Shown.until(() -> run.points.size() >= 2);
        assertTrue(run.myPointsList.get(0).getTime() >= beforeFix); // the point keeps its fix's time, epoch ms
        PhoneSensors.gps(app, "31.2,121.4,31.2003,121.4".split(",")); // 33 m north at 3 m/s
        Shown.until(() -> "信号良好".contentEquals(run.gpsSignalTextView.getText()));
        String track = ApplicationEx.getInstance().getAppConfig(GpsContants.DATABASE_GPSTRACK_LASTEST_PATH);
        assertFalse(ApplicationEx.getInstance().getGpsTrackDaoHelper(track).getGpsTrackDao().getAllGpsTrack().isEmpty());
        tapDrawn(run.pauseBtn); // paused: resume and stop in place of pause
        assertShown(run, false, false, true, true);
        tapDrawn(run.resumeBtn); // 继续: the location client starts again
        assertEquals(1f, shownAlpha(run.pauseBtn), 0f); // a tap dims 暂停 and 继续 only while the finger is down
        PhoneSensors.gps(app, "31.2003,121.4,31.2025,121.4".split(",")); // on to 278 m
        Shown.until(() -> "0.28".contentEquals(run.distanceTextView.getText())); // 0.28 km on the screen
        // the clock's tick, as a shown chronometer gives each second (this window is not on a screen, so it gives none)
        run.chronometer.getOnChronometerTickListener().onChronometerTick(run.chronometer);
        tapDrawn(run.pauseBtn);
        assertEquals(1f, shownAlpha(run.resumeBtn), 0f);
        run.stopBtn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)); // stop held: the run ends
        File posted = new File(DATA, "kept/%2Fws%2Ffit%2Fv53%2Frun%2Fadd.json");
        Shown.until(posted::isFile); // after the map's screenshot, saved and posted
        String finishPace = run.finishSpeedTextView.getText().toString();
        controller.pause().stop().destroy();
        String saved = new String(Files.readAllBytes(posted.toPath()));
        assertTrue(saved, saved.matches("(?s).*\"length\":27[5-9]\\..*")); // a track that doubled back made 0.31 km
        // the history's pace (the saved seconds a km) is the finish screen's, seconds and all
        String avgPace = saved.replaceAll("(?s).*\"avgPace\":(\\d+).*", "$1");
        assertEquals(finishPace, GpsUtils.formatNormalSecond(Integer.parseInt(avgPace)).replace('’', '\''));

        // the history's run opens with its numbers and its track, read from the track database the post names
        GpsTrackMetaVO kept = GpsTrackMetaVO.parseArray(saved).get(0);
        assertEquals(track, kept.getDBName());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        GpsRecordDetailActivity detail = Robolectric.buildActivity(GpsRecordDetailActivity.class,
                new Intent().putExtra("gpsTrackMetaVO", kept)).setup().get();
        String shown = Shown.waitFor(detail, "0.28\n");
        assertTrue(shown, shown.contains(GpsUtils.formatNormalSecond(Integer.parseInt(avgPace))));
        Shown.until(() -> !((List<?>) ReflectionHelpers.getField(detail.mAMap, "lines")).isEmpty());
        assertEquals(ApplicationEx.getInstance().getGpsTrackDaoHelper(track).getGpsTrackDao().getAllGpsTrack().size(), detail.myPointsList.size());
    }

    @Test
    public void startShowsAloneUntilGoThenPauseAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<GpsMainActivity> controller = Robolectric.buildActivity(GpsMainActivity.class).setup();
        GpsMainActivity run = controller.get();
        assertShown(run, true, false, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // 3, 2, 1, GO
        assertEquals("正在跑步", run.normalTitleTextView.getText().toString());
        assertShown(run, false, true, false, false);
        int starts = 0;
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            starts += GpsContants.ACTION_GPS_START.equals(started.getAction()) ? 1 : 0;
        }
        assertEquals(2, starts); // GO starts and binds the run's service once (the host keeps both intents)
        controller.pause().stop().destroy();
    }

    /** A finger down and up on the control once the screen has laid it out where it shows. */
    private static void tapDrawn(View control) throws Exception {
        Shown.until(() -> !control.isLayoutRequested());
        OnScreen.tap(control);
    }

    private static float shownAlpha(View v) {
        return v.getParent() instanceof View ? v.getAlpha() * shownAlpha((View) v.getParent()) : v.getAlpha();
    }

    private static void assertShown(GpsMainActivity run, boolean start, boolean pause, boolean resume, boolean stop) {
        View[] controls = {run.startRunningBtn, run.pauseBtn, run.resumeBtn, run.stopBtn};
        boolean[] shown = {start, pause, resume, stop};
        for (int i = 0; i < controls.length; i++) {
            assertEquals("control " + i, shown[i], controls[i].isShown());
        }
        assertFalse(run.chronometer.isShown() && run.narrowChronometer.isShown());
    }
}
