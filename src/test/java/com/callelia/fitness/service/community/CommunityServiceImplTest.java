/*
 * Runs the community service against StubServer, which serves a fresh directory under target that
 * both tests share. The first test registers and logs in an account through AuthApi and syncs the
 * login into the application. It then posts a feed and polls the user's feed list until that list
 * is not empty. The second test stops the server and expects the feed's picture upload to report a
 * failure. It restarts the server in finally, so the class-level stop still finds one running.
 */
package com.callelia.fitness.service.community;

import android.os.Looper;

import com.alveren.stcore.net.RxService;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.auth.remote.AuthApi;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.remote.MineApi;
import com.callelia.fitness.util.AppConfig;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A user registered through the server signs in, posts a feed and reads it back. */
@RunWith(RobolectricTestRunner.class)
public class CommunityServiceImplTest {
    private static StubServer server;
    /**
     * Directory the server serves; the second test writes its picture here and restarts the server
     * on it.
     */
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        // nanoTime in the name gives each run a new directory, so no data from an earlier run is
        // found.
        server = StubServer.start(data = new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aSignedInUserReadsBackTheFeedItPosted() throws Exception {
        // The API is created without auth, as there is no session before login.
        AuthApi auth = RxService.createApiWithoutAuth(AuthApi.class);
        // toBlocking().single() waits for the one response of each call.
        auth.mobileRegister(RxService.toRequestBody(new JSONObject().put("account", "13800000002")
                .put("password", "secret1"))).toBlocking().single();
        // The login data is what syncAppData stores as the current user.
        SyncDataDto login = auth.registV6Login(RxService.toRequestBody(new JSONObject().put("account", "13800000002")
                .put("pwd", "secret1"))).toBlocking().single().getData();
        ApplicationEx app = ApplicationEx.getInstance();
        // After this, getCurrentUser returns the logged-in account, whose server id is later
        // compared with the login's userid.
        new AuthService().syncAppData(login, "13800000002", app, AppConfig.getAppConfig(app));

        FeedSendVO feed = new FeedSendVO();
        feed.setContent("今天跑了五公里");
        // addFeed returns before the feed is on the server, so the list is polled below.
        app.getServiceHelper().getCommunityService().addFeed(feed, new ValidationHttpResponseHandler());
        String userId = app.getCurrentUser().getServerId();
        List<NoteVO> feeds = null;
        // Stops once a feed is listed or 300 seconds (300_000_000_000 ns) have passed; if time
        // runs out, feeds may still be null or empty and the get below fails.
        for (long end = System.nanoTime() + 300_000_000_000L; (feeds == null || feeds.isEmpty()) && System.nanoTime() < end; ) { // a busy machine may be slow
            Thread.sleep(50);
            // Advances the main looper by 100 ms so work posted to it during the post can run
            // while the test thread waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Reads the user's feeds again on each pass.
            feeds = RxService.createApi(MineApi.class).getFeedByUserId(1, userId, 0, null, userId, "")
                    .toBlocking().single().getData();
        }
        assertEquals(login.getUserid(), userId);
        assertEquals("今天跑了五公里", feeds.get(0).getContent());
    }

    @Test
    public void aFeedWhosePictureCannotBeUploadedReportsItsFailure() throws Exception {
        // The picture file is written into the server's directory.
        File picture = new File(data, "walk.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        FeedSendVO feed = new FeedSendVO();
        feed.setContent("晚饭后散步");
        feed.setPaths(Collections.singletonList(picture.getPath()));
        // An array so the anonymous handler can set it; it stays null until onFailure runs.
        String[] failed = {null};
        server.stop(); // the network is down
        try {
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeed(feed, new ValidationHttpResponseHandler() {
                @Override
                public void onFailure(int code, String message, String content) {
                    failed[0] = message;
                }
            });
            // Polls until onFailure has stored a message.
            Shown.until(() -> failed[0] != null);
        } finally {
            // Restarted on the same directory whether or not the failure arrived, so the server is
            // running again for later tests and for stopServer.
            server = StubServer.start(data);
        }
        assertNotNull(failed[0]);
    }
}
