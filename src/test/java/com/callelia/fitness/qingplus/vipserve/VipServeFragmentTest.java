package com.callelia.fitness.qingplus.vipserve;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.vipserve.teacher.ThreeDayOnLineActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The service tab loads the services from the server; its advisor (given by the server) opens the three-day guidance. */
@RunWith(RobolectricTestRunner.class)
public class VipServeFragmentTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("sytyou/api/specialty-serve/home",
                "{\"guidanceItem\":{\"weChat\":\"qj001\",\"weChatPic\":\"\"},"
                        + "\"serviceItem\":{\"title\":\"私人定制\",\"viewName\":\"全部服务\",\"array\":[]}}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void serviceTabOpensTheAdvisorTheServerNames() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication()); // utilcode tracks the activities of the app it was first used in (an earlier test's)
        Shown.signIn("10001");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.KEY_TAB_POS, 0)).setup();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) { // the advisor row does nothing until the server named one
            Shown.waitFor(home.get(), "健康回顾");
            home.get().findViewById(R.id.serve_teacher_root_layout).performClick();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        home.pause().stop().destroy();
        assertEquals(ThreeDayOnLineActivity.class.getName(), next.getComponent().getClassName());
    }
}
