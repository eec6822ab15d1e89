/*
 * Drives PedometerActivity against a stub server and a shadow SensorManager. Before each test it
 * adds a step counter and an accelerometer, creates StepService, and routes bindService for that
 * service's intent to the service's binder. The first test starts a session, feeds counter
 * readings to every registered listener, and ends the session with a long click. It then checks
 * that the sport record passed to SportFinishActivity matches the screen. The second test pauses a
 * session and expects a new screen to reopen paused.
 */
package com.callelia.fitness.pedometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.pedometer.StepService;
import com.callelia.fitness.SportFinishActivity;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;

import stubserver.StubServer;

/** The old pedometer screen counts a session on the app's step service and ends it in a sport record. */
@RunWith(RobolectricTestRunner.class)
public class PedometerActivityTest {
    /**
     * One server serves the whole class. It is started before any test and stopped after the last.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The data folder name carries System.nanoTime, so each run gets a new folder.
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private SensorManager sensors;
    private Sensor counter;

    /** The phone's step counter, and the app's step service that the screen binds. */
    @Before
    public void stepService() {
        // The step counter is kept in a field because the events below must name it as their
        // sensor.
        sensors = app.getSystemService(SensorManager.class);
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent intent = new Intent(app, StepService.class);
        StepService service = Robolectric.buildService(StepService.class, intent).create().get();
        // Without this mapping the screen's bindService would reach no service. The binder comes
        // from onBind on the service created here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, StepService.class), service.onBind(intent));
    }

    @Test
    public void aSessionCountsStepsAndEndsInASportRecord() {
        // Weight and height are stored before the session, presumably so calories can be derived.
        // The day's fat loss is read first to compare after the session.
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setCurrentWeight(60);
        user.setHeight(170);
        ApplicationEx.getInstance().getDBService().updateUser(user);
        int lossBefore = user.getTodayLossFat();

        ActivityController<PedometerActivity> controller = Robolectric.buildActivity(PedometerActivity.class).setup();
        controller.get().findViewById(R.id.pedometer_start_button).performClick();
        // Runs the work posted by the start click before checking what was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Feeds 100 increasing counter readings, 5000 through 5099, with timestamps that also
        // increase. Each one goes to every listener registered with the SensorManager, whichever
        // component registered it.
        for (int reading = 5000; reading < 5100; reading++) {
            SensorEvent event = SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[] {reading})
                    .setTimestamp(reading).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).build();
            for (SensorEventListener listener : shadowOf(sensors).getListeners()) {
                listener.onSensorChanged(event);
            }
        }
        // Lets the screen apply the posted updates before its step and calorie texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        String steps = ((TextView) controller.get().findViewById(R.id.pedometer_step_textView)).getText().toString();
        int calories = Integer.parseInt(((TextView) controller.get().findViewById(R.id.pedometer_calorie_textView)).getText().toString());

        // Ending takes a long click; the record then travels in the started activity's extras.
        controller.get().findViewById(R.id.pedometer_end_button).performLongClick();
        Intent finish = shadowOf(app).getNextStartedActivity();
        assertEquals(SportFinishActivity.class.getName(), finish.getComponent().getClassName());
        SportRecordModel record = (SportRecordModel) finish.getSerializableExtra("sport_record");
        assertEquals(steps, "" + record.getSteps());
        assertEquals(calories, record.getCals());
        // The session's calories are added to the user's fat loss for today.
        assertEquals(lossBefore + calories, ApplicationEx.getInstance().getCurrentUser().getTodayLossFat());
        // Takes the activity through its lifecycle to the end so it does not stay running into the
        // next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aPausedSessionReopensPaused() {
        ActivityController<PedometerActivity> controller = Robolectric.buildActivity(PedometerActivity.class).setup();
        controller.get().findViewById(R.id.pedometer_start_button).performClick();
        // Pauses, then destroys the screen while the session is paused.
        controller.get().findViewById(R.id.pedometer_pause_button).performClick();
        controller.pause().stop().destroy();

        // A new screen for the same session hides the start button and shows resume.
        ActivityController<PedometerActivity> again = Robolectric.buildActivity(PedometerActivity.class).setup();
        assertEquals(View.GONE, again.get().findViewById(R.id.pedometer_start_button).getVisibility());
        assertEquals(View.VISIBLE, again.get().findViewById(R.id.pedometer_resume_button).getVisibility());
        again.pause().stop().destroy();
    }
}
