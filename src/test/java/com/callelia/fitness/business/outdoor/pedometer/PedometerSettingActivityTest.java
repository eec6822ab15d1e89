/*
 * Drives the pedometer settings screen under Robolectric. One test flips the screen-lock switch,
 * then reads the stored mode and the started service intent. The other opens calibration from
 * settings, builds that screen from the started intent, and checks the stored sensitivity values
 * before and after a choice.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.callelia.fitness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pedometer settings: the screen-lock switch restarts the step service; calibration keeps the chosen sensitivity. */
@RunWith(RobolectricTestRunner.class)
public class PedometerSettingActivityTest {

    @Test
    public void screenLockSwitchStoresTheModeAndRestartsTheStepService() {
        PedometerSettingActivity activity = Robolectric.buildActivity(PedometerSettingActivity.class).setup().get();
        CompoundButton lock = activity.findViewById(R.id.screenLock_switchButton);
        assertEquals(true, lock.isChecked()); // no mode kept yet: the screen may sleep
        lock.setChecked(false);
        SharedPreferences level = activity.getSharedPreferences("operation_level", Context.MODE_PRIVATE);
        // Unchecking stores "wake_up"; if nothing were written, the empty default would fail this
        // check.
        assertEquals("wake_up", level.getString("run_in_background", ""));
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(StepService.class.getName(), started.getComponent().getClassName());
        // getIntExtra returns the default 0 when the extra is missing, so 1 shows the restart
        // request carried op.
        assertEquals(1, started.getIntExtra("op", 0));
    }

    @Test
    public void calibrationKeepsTheChosenSensitivity() { // the software pedometer (no step counter sensor)
        PedometerSettingActivity settings = Robolectric.buildActivity(PedometerSettingActivity.class).setup().get();
        settings.findViewById(R.id.calibration_layout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(PedometerCalibrationActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent that settings started, so it receives whatever extras settings put
        // there.
        PedometerCalibrationActivity activity = Robolectric.buildActivity(PedometerCalibrationActivity.class, next).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Read with a default of 0, so 65 shows a value was already written when the screen
        // opened.
        assertEquals(65, prefs.getInt("ped_calibration_speed", 0)); // "正常" until one is chosen
        ListView list = activity.findViewById(R.id.pedometer_calibration_select_listView);
        // Runs the main looper's pending tasks, so work posted while the screen was set up is done
        // before the item click.
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(null, 2, 0); // "高"
        // Choosing position 2 writes both values: speed 35 and time 70.
        assertEquals(35, prefs.getInt("ped_calibration_speed", 0));
        assertEquals(70, prefs.getInt("ped_calibration_time", 0));
    }
}
