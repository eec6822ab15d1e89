package com.callelia.fitness.business.secretary;

import static org.junit.Assert.assertTrue;

import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The assistant lists the messages the server's assistant sent to the user. */
@RunWith(RobolectricTestRunner.class)
public class MySecretaryActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("secretary/v1/secretary/home", "{\"inService\":0,\"feedList\":[{\"title\":"
                + "\"今天的饮食建议已送达\",\"iconName\":\"饮食\",\"time\":\"2026-12-15 10:00:00\",\"type\":\"1\"}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theAssistantListsItsMessages() throws Exception {
        Shown.signIn("10001");
        ActivityController<MySecretaryActivity> c = Robolectric.buildActivity(MySecretaryActivity.class).setup();
        String shown = Shown.waitFor(c.get(), "今天的饮食建议已送达");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("今天的饮食建议已送达") && shown.contains("饮食"));
    }
}
