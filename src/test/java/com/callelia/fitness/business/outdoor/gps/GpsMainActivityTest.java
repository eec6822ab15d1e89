package com.callelia.fitness.business.outdoor.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;

import java.io.File;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import host.PhoneSensors;
import host.PhoneServices;
import stubserver.StubServer;

/** The outdoor run: start counts down, starts the location service, and each GPS fix adds to the distance and the kept track. */
@RunWith(RobolectricTestRunner.class)
public class GpsMainActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** On a phone (its service manager, its GPS receiver), the run's service records the fixes of a jog. */
    @Test
    @Config(shadows = PhoneServices.class)
    public void runRecordsTheFixesItGets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<GpsMainActivity> controller = Robolectric.buildActivity(GpsMainActivity.class).setup();
        GpsMainActivity run = controller.get();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the map, then 3, 2, 1, GO
        assertEquals("正在跑步", run.normalTitleTextView.getText().toString());

        PhoneSensors.gps(app, "31.2,121.4,31.2005,121.4,31.201,121.4".split(",")); // 111 m north at 3 m/s
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("信号良好", run.gpsSignalTextView.getText().toString());
        assertTrue(run.distanceTextView.getText().toString(), Float.parseFloat(run.distanceTextView.getText().toString()) > 0);
        String track = ApplicationEx.getInstance().getAppConfig(GpsContants.DATABASE_GPSTRACK_LASTEST_PATH);
        assertFalse(ApplicationEx.getInstance().getGpsTrackDaoHelper(track).getGpsTrackDao().getAllGpsTrack().isEmpty());
        run.onClick(run.findViewById(R.id.gps_pause_button)); // paused: resume and stop in place of pause
        assertShown(run, false, false, true, true);
        controller.pause().stop().destroy();
    }

    @Test
    public void startShowsAloneUntilGoThenPauseAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<GpsMainActivity> controller = Robolectric.buildActivity(GpsMainActivity.class).setup();
        GpsMainActivity run = controller.get();
        assertShown(run, true, false, false, false);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the map, then 3, 2, 1, GO
        assertEquals("正在跑步", run.normalTitleTextView.getText().toString());
        assertShown(run, false, true, false, false);
        controller.pause().stop().destroy();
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
