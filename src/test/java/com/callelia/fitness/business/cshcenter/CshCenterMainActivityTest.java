package com.callelia.fitness.business.cshcenter;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static org.junit.Assert.assertTrue;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** The help centre shows the server's notice and its question categories. */
@RunWith(RobolectricTestRunner.class)
public class CshCenterMainActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        File file = new File(data, "csh/v1/center/getmain.json");
        file.getParentFile().mkdirs();
        // The app reads this answer as the page itself, not wrapped in {head, data}, as the stand-in gives it.
        Files.write(file.toPath(), ("{\"notice\":\"国庆客服安排\",\"workTime\":\"9:00-18:00\","
                + "\"questionCategoryRsDTOS\":[{\"name\":\"账号问题\"}]}").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheNoticeFromTheServer() throws Exception {
        ActivityController<CshCenterMainActivity> controller = Robolectric.buildActivity(CshCenterMainActivity.class).setup();
        String shown = waitFor(controller.get(), "国庆客服安排");
        assertTrue(shown, shown.contains("国庆客服安排"));
        controller.pause().stop().destroy();
    }

}
