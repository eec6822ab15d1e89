package com.callelia.fitness.business.outdoor.pedometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.StepMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import host.PhoneServices;
import stubserver.StubServer;

/** The step page shows today's distance and calories as it opens, before any new step. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneServices.class)
public class PedometerFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void openingShowsTheDistanceAndCaloriesKept() {
        RuntimeEnvironment.getApplication().getSharedPreferences(PedContants.SP_STATE, 0).edit()
                .putFloat(PedContants.SP_STATE_DISTANCE, 1.5f).putFloat(PedContants.SP_STATE_CALORIES, 80f).commit();
        ActivityController<StepMainActivity> controller = Robolectric.buildActivity(StepMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.500", ((TextView) controller.get().findViewById(R.id.pedometer_distance_textView)).getText().toString());
        assertEquals("80", ((TextView) controller.get().findViewById(R.id.pedometer_calorie_textView)).getText().toString());
        controller.pause().stop().destroy();
    }
}
