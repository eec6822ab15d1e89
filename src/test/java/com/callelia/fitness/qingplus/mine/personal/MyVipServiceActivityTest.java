/*
 * Checks the VIP-service list against a stub server that serves two services, then taps the camp
 * row's name and the icon at its end. The stub starts once for the class and stops after it. The
 * test signs a user in and launches the screen through its own launchActivity from a plain host
 * activity. It then builds the recorded intent into the activity under test, so the extras that
 * launchActivity sets reach it. After the second service's name has rendered, each tap must start
 * MyCampListActivity.
 */
package com.callelia.fitness.qingplus.mine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.qmall.ui.my.camp.MyCampListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** My services list what the server names; a tap on the camp (its name or the square at its end) opens my camps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class MyVipServiceActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The stub answers the list request with two services; only the first has a jumpType of 1
        // and unread messages.
        server = StubServer.start(Shown.data("ws/fit/v65/acceleratedser/getacceleratedserlist",
                "[{\"serName\":\"我的减肥营\",\"jumpType\":1,\"unReadMsg\":2},{\"serName\":\"电子食谱\",\"jumpType\":3}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theCampOpensMyCamps() throws Exception {
        Shown.signIn("10001");
        ActivityController<Activity> mine = Robolectric.buildActivity(Activity.class).setup();
        // Only records the start on the host's shadow; the next statement turns that recorded
        // intent into the screen under test.
        MyVipServiceAcitivity.launchActivity(mine.get());
        ActivityController<MyVipServiceAcitivity> c = Robolectric.buildActivity(MyVipServiceAcitivity.class,
                shadowOf(mine.get()).getNextStartedActivity()).setup();
        View window = c.get().getWindow().getDecorView();
        // Waits for the second service's name, then returns the text seen, which must also hold
        // the first name.
        String seen = OnScreen.waitFor(window, "电子食谱");
        assertTrue(seen, seen.contains("我的减肥营") && seen.contains("电子食谱"));

        for (int id : new int[] {R.id.my_vipservice_tv, R.id.my_vipservice_more_iv}) { // the name, and the square at the row's end
            OnScreen.tap(window.findViewById(id));
            // getNextStartedActivity takes the recorded start off the queue, so each loop pass
            // checks only the start caused by its own tap.
            assertEquals(MyCampListActivity.class.getName(),
                    shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        }
        // Takes the screen through pause and stop before destroying it, then destroys the host.
        c.pause().stop().destroy();
        mine.destroy();
    }
}
