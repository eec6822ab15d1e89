/*
 * Tests the scale connection activity that has no view of its own; it writes its status into views
 * set on ApplicationEx, so each test sets those three views before building it. One test runs a
 * search with Bluetooth on and no scale present, then advances the main looper past 30 seconds.
 * The other plays a scale's data through PhoneScale and expects the weight back as the activity's
 * result.
 */
package com.callelia.fitness.ui.find.mydevice.weightingscale.le;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;

import host.PhoneScale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * 体脂秤: a search that finds no scale says so on the calling screen and tries the other Bluetooth type next
 * time; a scale that is found hands its weight back.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleSearchTest {

    @Test
    public void aSearchWithNoScaleEndsWithARetryHintAndSwitchesTheBluetoothType() throws Exception {
        Shown.signIn("10001");
        ApplicationEx app = ApplicationEx.getInstance();
        app.mWeightConnectLayout = new LinearLayout(app);
        app.mWeightConnectTextView = new TextView(app);
        app.mWeightConnectAgainTextView = new TextView(app);
        // Starting at "4.0" lets the test see the value switch to "2.1" after the failed search.
        app.setAppConfig("pref_scaleBleType", "4.0");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ActivityController<BlueToothGattContectionNoViewActivity> c =
                Robolectric.buildActivity(BlueToothGattContectionNoViewActivity.class).setup();
        assertEquals("连接中，请光脚站上秤哦~", app.mWeightConnectTextView.getText().toString());
        // Idling 31 seconds of looper time runs the search timeout without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)); // the search lasts 30 s
        assertTrue(c.get().isFinishing());
        assertEquals("蓝牙开小差了，点击", app.mWeightConnectTextView.getText().toString());
        // The failed search stores the other Bluetooth type, ready for the next try.
        assertEquals("2.1", app.getAppConfig("pref_scaleBleType"));
        c.pause().stop().destroy();
    }

    @Test
    public void aFoundScaleHandsItsWeightBack() throws Exception {
        Shown.signIn("10001");
        ApplicationEx app = ApplicationEx.getInstance();
        app.mWeightConnectLayout = new LinearLayout(app);
        app.mWeightConnectTextView = new TextView(app);
        app.mWeightConnectAgainTextView = new TextView(app);
        PhoneScale.bluetoothOn();
        ActivityController<BlueToothGattContectionNoViewActivity> c =
                Robolectric.buildActivity(BlueToothGattContectionNoViewActivity.class).setup();
        // Once the frame is played, the activity should finish at once with RESULT_OK and a double
        // extra named mWeight.
        PhoneScale.play("Electronic Scale", new String[]{"cf000000028a0000"}); // 65.0 kg
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        assertEquals(65.0, shadowOf(c.get()).getResultIntent().getDoubleExtra("mWeight", 0), 0.001);
        c.pause().stop().destroy();
        // After destroy, no service connection may remain bound on the application.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty()); // the scale's service is let go
    }
}
