package com.callelia.fitness.qingplus.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.MyVipServiceAcitivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The mine tab shows the signed-in user's space from the server and opens my VIP services. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/v4_3/user/getpersonalspaceinfo",
                "{\"userid\":\"10001\",\"nickname\":\"小明\",\"codeid\":\"20001\",\"notecount\":0,\"followcount\":3,\"fanscount\":5}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void mineTabShowsTheUsersSpaceAndOpensMyVipServices() throws Exception {
        Shown.signIn("10001");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.KEY_TAB_POS, 4)).setup();
        String shown = Shown.waitFor(home.get(), "ID:20001");
        home.get().findViewById(R.id.mine_vipservice_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop().destroy();
        assertTrue(shown, shown.contains("小明") && shown.contains("ID:20001") && shown.contains("5"));
        assertEquals(MyVipServiceAcitivity.class.getName(), next.getComponent().getClassName());
    }
}
