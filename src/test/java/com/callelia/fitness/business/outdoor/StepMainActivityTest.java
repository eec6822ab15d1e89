/*
 * Checks the pedometer tab together with the app's step service in three ways: fed readings from a
 * step-counter sensor, fed a walk on the accelerometer through a phone service manager, and opened
 * over a distance and calories kept in shared preferences. The first test builds the service
 * itself and hands its binder to the tab's bind. Counts are measured against
 * StepDetector.CURRENT_SETP as read before the readings, since that count is static and need not
 * start at zero. A stub server on a fresh directory runs for the whole class.
 */
package com.callelia.fitness.business.outdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.business.outdoor.pedometer.PedContants;
import com.callelia.fitness.business.outdoor.pedometer.StepDetector;
import com.callelia.fitness.business.outdoor.pedometer.StepService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;

import host.PhoneSensors;
import host.PhoneServices;
import stubserver.StubServer;

/**
 * The pedometer tab starts the step service, shows each counted step and keeps today's count; it offers
 * to bind a band, and no unbind (the tab has no unbind action).
 */
@RunWith(RobolectricTestRunner.class)
public class StepMainActivityTest {
    /**
     * Shared by all the tests, started once and stopped after the last.
     */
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
    public void pedometerCountsAndKeepsSteps() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // The counter sensor is kept so that the events built below name it.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER); // the phone's sensors
        shadowOf(sensors).addSensor(counter);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent intent = new Intent(app, StepService.class);
        StepService service = Robolectric.buildService(StepService.class, intent).create().get();
        // The tab's bindService is answered with this service's binder, so the tab talks to the
        // service built here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, StepService.class), service.onBind(intent));

        ActivityController<StepMainActivity> controller = Robolectric.buildActivity(StepMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab also starts the service, and the first started service recorded is StepService.
        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        int before = StepDetector.CURRENT_SETP;
        for (int reading : new int[] {5000, 5001, 5001, 5002, 5010}) { // a repeated reading is no step, a batched one all its steps
            // Worked count: 5000 sets the start, 5001 adds 1, the repeated 5001 adds 0, 5002 adds
            // 1 and 5010 adds 8, which makes ten steps in all.
            SensorEvent event = SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[] {reading})
                    .setTimestamp(reading).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).build();
            // Each listener registered with the shadow manager gets the event directly, so no real
            // sensor is needed.
            for (SensorEventListener listener : shadowOf(sensors).getListeners()) {
                listener.onSensorChanged(event);
            }
            // Idling after each event lets the posted update reach the text view before the next
            // reading.
            shadowOf(Looper.getMainLooper()).idle();
        }
        TextView steps = controller.get().findViewById(R.id.pedometer_step_textView);
        assertEquals(String.valueOf(before + 10), steps.getText().toString());
        // The kept count is the same ten steps over the count before.
        assertEquals(before + 10, AutoSubmitStepUtils.getCurrentStepCount());
        assertTrue(controller.get().findViewById(R.id.misfit_bind_layout).isShown());
        assertFalse(controller.get().findViewById(R.id.misfit_unbind_button).isShown());
        controller.pause().stop().destroy();
    }

    /** On a phone (its service manager), a walk with the phone in the pocket counts steps on the accelerometer. */
    @Test
    @Config(shadows = PhoneServices.class)
    public void pedometerCountsAWalk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only an accelerometer is added, so the steps must come from it and not from a step
        // counter.
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<StepMainActivity> controller = Robolectric.buildActivity(StepMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        int before = StepDetector.CURRENT_SETP;
        PhoneSensors.walk(app, 8);
        TextView steps = controller.get().findViewById(R.id.pedometer_step_textView);
        // The shown text is the failure message, and the walk must add at least ten steps.
        assertTrue(steps.getText().toString(), Integer.parseInt(steps.getText().toString()) >= before + 10);
        controller.pause().stop().destroy();
    }

    /** The step page shows today's distance and calories as it opens, before any new step. */
    @Test
    @Config(shadows = PhoneServices.class)
    public void openingShowsTheDistanceAndCaloriesKept() {
        // The kept values are written with commit before the screen opens, so they are stored by
        // the time it reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences(PedContants.SP_STATE, Context.MODE_PRIVATE).edit()
                .putFloat(PedContants.SP_STATE_DISTANCE, 1.5f).putFloat(PedContants.SP_STATE_CALORIES, 80f).commit();
        ActivityController<StepMainActivity> controller = Robolectric.buildActivity(StepMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The 1.5 distance is shown with three decimals as 1.500, and the 80 calories with none as
        // 80.
        assertEquals("1.500", ((TextView) controller.get().findViewById(R.id.pedometer_distance_textView)).getText().toString());
        assertEquals("80", ((TextView) controller.get().findViewById(R.id.pedometer_calorie_textView)).getText().toString());
        controller.pause().stop().destroy();
    }
}
