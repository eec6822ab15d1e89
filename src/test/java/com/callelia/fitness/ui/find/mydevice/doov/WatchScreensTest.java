/*
 * Tests three watch screens against a stub server that is started with Shown.data() and given no
 * extra paths. The watch helper builds the intent they all share: a DeviceDetailsVO with a name,
 * type 1, a device id and two pictures, plus a tag. The guide test seeds a type-1 binding and
 * expects unbinding to remove it. The binding test declares BLE support and creates VwatchService
 * before expecting the error layout. The upgrade tests expect the list of steps and, after a
 * simulated GATT connect from a device with no name, the connected message.
 */
package com.callelia.fitness.ui.find.mydevice.doov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.mydevice.vo.DeviceDetailsVO;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.find.mydevice.doov.service.VwatchService;
import com.callelia.fitness.ui.find.mydevice.doov.utils.ScannVwatchUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

/** 朵唯手表: its guide unbinds it, a search that finds no watch offers a retry, the upgrade lists its steps. */
@RunWith(RobolectricTestRunner.class)
public class WatchScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The tag is 1 for the guide and upgrade screens and 0 for binding. Two pictures are given,
     * and the guide test expects a pager of two pages.
     */
    private static Intent watch(int tag) {
        DeviceDetailsVO vo = new DeviceDetailsVO();
        vo.setName("朵唯手表");
        vo.setType("1");
        vo.setDeviceid("DOOV X11");
        vo.setPics(new ArrayList<>(Arrays.asList("a.png", "b.png")));
        return new Intent().putExtra("vo", vo).putExtra("tag", tag);
    }

    @Test
    public void theGuideOfABoundWatchUnbindsIt() throws Exception {
        Shown.signIn("10001");
        DeviceBindingModel bound = new DeviceBindingModel();
        // Type 1 matches the vo type set in watch and the type queried after unbinding.
        bound.setDeviceType(1);
        ApplicationEx.getInstance().getDBService().saveDeviceBindingModel(bound);
        ActivityController<DeviceScaleGuideActivity> c = Robolectric.buildActivity(DeviceScaleGuideActivity.class, watch(1)).setup();
        assertEquals(2, ((android.support.v4.view.ViewPager) c.get().findViewById(R.id.viewpager)).getAdapter().getCount());
        // The bottom right button opens a confirm dialog. Confirming it should toast the unbinding
        // and delete every type-1 binding row.
        c.get().findViewById(R.id.bottom_right_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Shown.until(() -> "绑定已解除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ApplicationEx.getInstance().getDBService().selectDeviceBindingModelByType(1).isEmpty());
        c.pause().stop().destroy();
    }

    @Test
    public void aSearchThatFindsNoWatchOffersARetryAndTheUpgradeListsItsSteps() throws Exception {
        Shown.signIn("10001");
        // Robolectric reports no BLE feature unless one is declared, so it is declared here before
        // the binding screen is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // The service is only created, not bound. The same instance stays alive for the upgrade
        // screen and is destroyed at the end.
        ServiceController<VwatchService> service = Robolectric.buildService(VwatchService.class).create();
        ActivityController<DeviceBindingActivity> c = Robolectric.buildActivity(DeviceBindingActivity.class, watch(0)).setup();
        // The error layout becoming visible marks the search ending with no watch found.
        Shown.until(() -> c.get().findViewById(R.id.contect_error_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.contect_error_layout).getVisibility());
        c.pause().stop().destroy();

        ActivityController<DeviceUpgradeActivity> up = Robolectric.buildActivity(DeviceUpgradeActivity.class, watch(1)).setup();
        String shown = Shown.waitFor(up.get(), "进入升级模式");
        assertTrue(shown, shown.contains("检测手环电量") && shown.contains("进入升级模式"));
        up.pause().stop().destroy();
        service.destroy();
    }

    @Test
    public void aWatchThatGivesNoNameConnectsForTheUpgrade() throws Exception {
        Shown.signIn("10001");
        ActivityController<DeviceUpgradeActivity> up = Robolectric.buildActivity(DeviceUpgradeActivity.class, watch(1)).setup();
        try {
            // The static device must be set before the broadcast. The finally block clears it so
            // later tests do not see it.
            ScannVwatchUtil.mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"); // no name
            // sendBroadcastSync delivers on this thread at once, so the screen has reacted before
            // waitFor starts.
            LocalBroadcastManager.getInstance(up.get()).sendBroadcastSync(new Intent(VwatchService.ACTION_GATT_CONNECTED));
            String shown = Shown.waitFor(up.get(), "手表连接成功!");
            assertTrue(shown, shown.contains("获取手表电量"));
        } finally {
            ScannVwatchUtil.mDevice = null;
            up.pause().stop().destroy();
        }
    }
}
