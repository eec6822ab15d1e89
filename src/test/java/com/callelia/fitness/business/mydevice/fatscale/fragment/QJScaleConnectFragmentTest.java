/*
 * Drives the scale screens through their activities, with a stub server answering from a fresh
 * data directory. The first two tests go from the device list to the connect screen and wait for
 * the save request to appear among the server's kept files. One feeds hand-built frames straight
 * into the fragment's handler, and the other plays a scale over the phone's Bluetooth. The
 * zero-reading and home-tab tests each check a single outcome. The tests share the server, its
 * directory and the signed-in user, so the Yunkang test first deletes the kept save a test before
 * it may have left.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity;
import com.callelia.fitness.business.mydevice.fatscale.ScaleDeviceSelectActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.utils.QJScaleBluetoothHelper;

import host.PhoneScale;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * The fat scale: the scale picked in the device list opens its connect screen, which reads the scale's frames
 * (live weight, then weight and impedance), shows the body data the server gives back for them (its BMI rated by the
 * server's rating tables) and saves it; the save turns the home below to its first tab. The Yunkang scale, picked
 * instead, is found by a scan and its steady reading saved the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class QJScaleConnectFragmentTest {
    /**
     * One server for the whole class, started before the first test and stopped after the last.
     */
    private static StubServer server;
    /**
     * The server's directory holds canned answers under ws/, and under kept/ files for the
     * requests it received, named after the encoded request path.
     */
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        // The nanoTime in the name gives each run its own directory, so kept files from an earlier
        // run never end a wait.
        data = new File("target/stub-data-" + System.nanoTime());
        File calc = new File(data, "ws/fit/steelyard/getweightscale.json");
        calc.getParentFile().mkdirs();
        // Canned answer for the weight-scale request; its BMI bounds 18.5, 24 and 28 are what the
        // first test's 22.6 is rated against.
        Files.write(calc.toPath(), "{\"BMIRatingList\":[18.5,24,28],\"BodyfatPercentage\":18.5}"
                .getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void pickedScaleWeighsAndSavesTheBodyData() throws Exception {
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setServerId("10001");
        user.setHeight(170); // 65.4 kg: BMI 22.6
        // Saved to the database so the screens that read the current user see the new height.
        ApplicationEx.getInstance().getDBService().updateUser(user);
        ActivityController<ScaleDeviceSelectActivity> select = Robolectric.buildActivity(ScaleDeviceSelectActivity.class).setup();
        select.get().onClick(select.get().findViewById(R.id.scale_device_qingjia)); // what its button's binding calls
        // Picking a scale finishes the device list.
        assertTrue(select.get().isFinishing());
        select.destroy();

        ActivityController<FatScaleConnectActivity> controller = Robolectric.buildActivity(FatScaleConnectActivity.class).setup();
        QJScaleConnectFragment scale = controller.get().findFragment(QJScaleConnectFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen starts connecting
        scale.mBleHandler.handleMessage(frame("cf00008c1900000000" + "0100")); // 65.40 kg, still unsteady
        assertEquals("65.4", scale.fatscale_connect_weight_tv.getText().toString());
        // The live, unsteady frame only updates the weight, and the result stays hidden until the
        // frame with the impedance arrives.
        assertEquals(View.GONE, scale.fatscale_connect_result_layout.getVisibility());

        scale.mBleHandler.handleMessage(frame("0000000000000000000000" + "8c19" + "0000" + "f40100" + "0000")); // 500 ohm
        for (int i = 0; i < 6000 && scale.fatscale_connect_result_layout.getVisibility() != View.VISIBLE; i++) { // up to 5 minutes, a busy machine being slow
            // The sleep gives time to work that runs off the main thread, and each idle then runs
            // what it has posted to the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // BMI 65.4 / 1.70² ≈ 22.6, which lies between 18.5 and 24 of the canned list and shows as
        // 标准.
        assertEquals("标准", scale.fatscale_current_bodytype_btn.getText().toString());
        assertFalse(scale.fatscale_connect_info_tv.isShown()); // the connecting text goes with its layout
        // The save is found by name among the kept files; Arrays.toString turns a missing kept
        // directory into "null", so the loop keeps waiting instead of throwing.
        for (int i = 0; i < 6000 && !Arrays.toString(new File(data, "kept").list()).contains("savebodyfatdata"); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(Arrays.toString(new File(data, "kept").list()).contains("savebodyfatdata"));
        controller.pause().stop().destroy();
    }

    @Test
    public void theYunkangScaleSavesItsMeasurement() throws Exception {
        Shown.signIn("10001");
        ActivityController<ScaleDeviceSelectActivity> select = Robolectric.buildActivity(ScaleDeviceSelectActivity.class).setup();
        select.get().onClick(select.get().findViewById(R.id.scale_device_yunkangbao));
        select.destroy();
        // Clears any kept save from the first test, so only this test's save can end the wait
        // below; the delete does nothing when the file is absent.
        new File(data, "kept/%2Fws%2Ffit%2Fsteelyard%2Fsavebodyfatdata.json").delete();
        ApplicationEx app = ApplicationEx.getInstance();
        // Set before the connect screen is built, so the permissions and the enabled GPS provider
        // are in place when it starts looking for the scale.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PhoneScale.bluetoothOn();
        ActivityController<FatScaleConnectActivity> controller = Robolectric.buildActivity(FatScaleConnectActivity.class).setup();
        PhoneScale.play("Health Scale", new String[]{"01028a01f401c2"}); // 65.0 kg, 500 and 450 ohm
        for (int i = 0; i < 6000 && !Arrays.toString(new File(data, "kept").list()).contains("savebodyfatdata"); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(Arrays.toString(new File(data, "kept").list()).contains("savebodyfatdata"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aReadingOfZeroOffersARetry() {
        Shown.signIn("10001");
        ActivityController<ScaleDeviceSelectActivity> select = Robolectric.buildActivity(ScaleDeviceSelectActivity.class).setup();
        // This is the same pick as in the first test, but the user's height is not set, since the
        // frame below weighs zero.
        select.get().onClick(select.get().findViewById(R.id.scale_device_qingjia));
        select.destroy();
        ActivityController<FatScaleConnectActivity> controller = Robolectric.buildActivity(FatScaleConnectActivity.class).setup();
        QJScaleConnectFragment scale = controller.get().findFragment(QJScaleConnectFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen starts connecting
        // A steady frame with zero weight and the same 500 ohm impedance field as in the first
        // test.
        scale.mBleHandler.handleMessage(frame("0000000000000000000000" + "0000" + "0000" + "f40100" + "0000"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, scale.fatscale_connect_retry_btn.getVisibility()); // not an empty result
        assertEquals(View.GONE, scale.fatscale_connect_result_layout.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aSavedMeasurementTurnsTheHomeBelowToItsFirstTab() {
        Shown.signIn("10001");
        // Opens the home on tab position 4, so that a switch to the first tab can be seen.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.KEY_TAB_POS, 4)).setup();
        home.pause().stop(); // under the scale's screens
        RxBus.getDefault().post(0, "TAG_EVENT_ONMAINTABRESELECTED"); // what the save of a measurement posts
        // The home returns to the front before the check, as it does when the scale's screens
        // close.
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The selected state of this tab is what shows that the first tab was chosen.
        assertTrue(home.get().findViewById(R.id.main_tab_vipserve).isSelected());
        home.pause().stop().destroy();
    }

    /**
     * Builds the message the Bluetooth helper would deliver: MSG_DATA as its what, the frame as
     * hex under "data", and AliWeightName under "deviceName", so the fragment parses the frame as
     * coming from that scale.
     */
    private static Message frame(String hex) {
        Message message = new Message();
        message.what = QJScaleBluetoothHelper.MSG_DATA;
        Bundle bundle = new Bundle();
        bundle.putString("data", hex);
        bundle.putString("deviceName", QJScaleBluetoothHelper.AliWeightName);
        message.setData(bundle);
        return message;
    }
}
