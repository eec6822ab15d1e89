/*
 * Starts the share screen against a stub server whose exchange-code answer carries a page address.
 * It waits until a fragment sits in the content frame, then checks that the fragment was given
 * that address as its "url" argument.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.callelia.fitness.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Mall share: the invitation page the server names for the user's exchange code opens in the screen. */
@RunWith(RobolectricTestRunner.class)
public class QMallShareActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A fresh folder per run; only the exchange-code file is written into it before the server
        // starts.
        File data = new File("target/stub-data-" + System.nanoTime());
        File code = new File(data, "qm/coupons/getexchangecode.json");
        code.getParentFile().mkdirs();
        Files.write(code.toPath(), "{\"url\":\"https://m.app.example/invite?code=K7\",\"exchangecode\":\"K7\"}"
                .getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void invitationPageOpens() throws Exception {
        QMallShareActivity activity = Robolectric.buildActivity(QMallShareActivity.class).setup().get();
        Fragment page = null;
        // Polls in 50 ms steps for up to 300 s, idling the main looper before each lookup so the
        // fragment added after the answer arrives gets committed.
        for (int i = 0; i < 6000 && page == null; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            page = activity.getSupportFragmentManager().findFragmentById(R.id.qm_share_contentFrame);
        }
        // If the wait ran out, page is still null and this line throws, failing the test.
        assertEquals("https://m.app.example/invite?code=K7", page.getArguments().getString("url"));
        activity.finish();
    }
}
