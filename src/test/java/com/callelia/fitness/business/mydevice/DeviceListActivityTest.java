/*
 * Writes a device-menu answer with three devices into a fresh data directory and serves it from a
 * stub server. It then opens the device list as user 10001. The list should show two rows,
 * dropping the DOOV entry, and clicking the first, the scale, should start the scale guide.
 */
package com.callelia.fitness.business.mydevice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.callelia.fitness.business.mydevice.weightingscale.WeightingScaleGuideActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** My devices: the server's device list without the unsupported DOOV row; an unbound scale opens its guide. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A directory under target, named by nanoTime, keeps each run's answers apart.
        File data = new File("target/stub-data-" + System.nanoTime());
        File menu = new File(data, "ws/fit/device/getdevicemenu.json");
        menu.getParentFile().mkdirs();
        Files.write(menu.toPath(), ("{\"vertion\":\"3\",\"deviceDetails\":[{\"deviceid\":\"iBandG1\",\"name\":\"Scale\",\"type\":\"0\"},"
                + "{\"deviceid\":\"DOOV X11\",\"name\":\"Doov\",\"type\":\"2\"},{\"deviceid\":\"Misfit\",\"name\":\"Band\"}]}").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void deviceListOpensTheScaleGuide() throws Exception {
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setServerId("10001");
        // The server id is set on the current user and written to the database, which signs the
        // user in.
        ApplicationEx.getInstance().getDBService().updateUser(user);
        ActivityController<DeviceListActivity> controller = Robolectric.buildActivity(DeviceListActivity.class).setup();
        DeviceListActivity devices = controller.get();
        // The wait ends as soon as the adapter has exactly 2 rows; idling the main looper on each
        // pass lets the server's answer reach the list.
        for (int i = 0; i < 6000 && (devices.mListView.getAdapter() == null || devices.mListView.getAdapter().getCount() != 2); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, devices.mListView.getAdapter().getCount());
        // Position 0 is the iBandG1 scale, the first device the menu lists.
        devices.mListView.performItemClick(null, 0, 0);
        assertEquals(WeightingScaleGuideActivity.class.getName(),
                shadowOf(devices).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
