/*
 * Checks the daily handbook page against a stubbed reply served by one StubServer for the class.
 * One test gives the current user a server id, starts the page and polls the main looper until the
 * calorie text fills in, then compares the three totals with the reply. The other test taps share
 * and destroys the page at once, then runs a second of looper time; it passes if nothing throws.
 */
package com.callelia.fitness.business.thin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import com.callelia.fitness.OnScreen;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The daily handbook of a signed-in user shows the sport totals from the server. */
@RunWith(RobolectricTestRunner.class)
public class HandBookActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        File book = new File(data, "ws/fit/v6/task/handbill.json");
        book.getParentFile().mkdirs();
        // Each total on screen comes from this reply: time 95, count 7 and calorie 1234; pic is
        // empty.
        Files.write(book.toPath(), "{\"time\":\"95\",\"count\":7,\"calorie\":1234,\"pic\":\"\"}".getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void handbookShowsTheTotals() throws Exception {
        // The server id is set and saved through the DB service before the page starts, so the
        // page's request is made for a signed-in user.
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setServerId("10001");
        ApplicationEx.getInstance().getDBService().updateUser(user);
        ActivityController<HandBookActivity> controller = Robolectric.buildActivity(HandBookActivity.class).setup();
        HandBookActivity book = controller.get();
        // Polls at most 6000 times at 50 ms, which is 300 seconds, and stops once the calorie text
        // is no longer empty.
        for (int i = 0; i < 6000 && book.totalCalorieTextview.getText().length() == 0; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1234", book.totalCalorieTextview.getText().toString());
        assertEquals("7", book.totalSportCountTextview.getText().toString());
        assertEquals("95", book.totalSportTimeTextview.getText().toString());
        // The page is destroyed while the server is still running; the class's AfterClass stops
        // the server later.
        controller.pause().stop().destroy();
    }

    @Test
    public void closingThePageWhileTheShareIsPreparedLeavesNoCrash() throws Exception {
        ActivityController<HandBookActivity> controller = Robolectric.buildActivity(HandBookActivity.class).setup();
        HandBookActivity book = controller.get();
        assertTrue(book.shareBtn.isShown());
        OnScreen.tap(book.shareBtn);
        controller.pause().stop().destroy(); // back, before the picture is taken half a second later
        // Runs the share work that was posted with a delay after the page is gone; any exception
        // from it fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
