/*
 * Opens the list of prizes granted to the signed-in user against a StubServer that serves one
 * prize record under the granted-prize path. The test waits until that prize's name is on screen.
 */
package com.callelia.fitness.ui.my.prize;

import static org.junit.Assert.assertTrue;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** My prizes: the prizes the server granted me are listed. */
@RunWith(RobolectricTestRunner.class)
public class MyPrizeListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/lottery/mygrantprizelist",
                "[{\"id\":\"7\",\"prizeName\":\"跳绳\",\"prizeType\":\"3\",\"createDate\":\"2026-12-01\",\"validityDate\":\"2027-01-01\",\"isTimeOut\":\"N\",\"isUsed\":\"N\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsMyPrizes() throws Exception {
        Shown.signIn("10001");
        // A token with an expiry one hour ahead (3600000 ms) is set, so the list request is made
        // with a token that has not lapsed.
        ApplicationEx.getInstance().setToken("t1");
        ApplicationEx.getInstance().setTokenExpirationTime(System.currentTimeMillis() + 3600000L);
        ActivityController<MyPrizeListActivity> c = Robolectric.buildActivity(MyPrizeListActivity.class).setup();
        // setup() does not give window focus, so it is sent by hand before the wait.
        c.get().onWindowFocusChanged(true);
        String shown = Shown.waitFor(c.get(), "跳绳");
        assertTrue(shown, shown.contains("跳绳"));
        c.pause().stop().destroy();
    }
}
