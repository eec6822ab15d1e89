/*
 * Serves a generated 50 001-byte video from a local HTTP server that honours Range requests. The
 * app's file host is pointed at that server, and the test checks that Mp4Manager writes the whole
 * file and posts message 1 to the notify handler. setUp redirects the static
 * URLs.URL_API_FILEHOST, and tearDown restores it and stops the server, so later tests see the
 * original host. Progress callbacks and notified messages are collected in lists for the test to
 * inspect.
 */
package com.callelia.fitness.util.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** An exercise video fetched from the file host in parts (ranges) and announced when whole. */
@RunWith(RobolectricTestRunner.class)
public class Mp4ManagerTest {

    private final byte[] video = new byte[50_001];
    private HttpServer host;
    private final List<Integer> progress = new ArrayList<>();
    private final List<Integer> notified = new ArrayList<>();
    private String oldHost;

    @Before
    public void setUp() throws Exception {
        // The pattern i*13, wrapped to a byte, makes the content depend on position, so a swapped
        // or repeated range would not match the file.
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 13);
        host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HEAD gets headers only and GET gets bytes. With no Range header the whole video is sent
        // with 200; with one, the inclusive span from–to is sent with 206.
        host.createContext("/v/a.mp4", ex -> {
            ex.getResponseHeaders().add("Accept-Ranges", "bytes");
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = 0, to = video.length - 1;
            if (range != null) {
                // Reads bytes=from-to with both ends given and inclusive, so bytes=0-999 sends
                // 1000 bytes.
                String[] p = range.substring("bytes=".length()).split("-");
                from = Integer.parseInt(p[0]);
                to = Integer.parseInt(p[1]);
            }
            boolean head = "HEAD".equals(ex.getRequestMethod());
            ex.getResponseHeaders().add("Content-Length", String.valueOf(to - from + 1));
            // A length of -1 tells HttpServer that no body follows, as HEAD requires; otherwise
            // the span size is used.
            ex.sendResponseHeaders(range == null ? 200 : 206, head ? -1 : to - from + 1);
            if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(video, from, to - from + 1); }
            ex.close();
        });
        host.start();
        oldHost = URLs.URL_API_FILEHOST;
        // Port 0 let the system pick a free port, so the port actually bound is read back here.
        URLs.URL_API_FILEHOST = "http://127.0.0.1:" + host.getAddress().getPort();
    }

    @After
    public void tearDown() {
        URLs.URL_API_FILEHOST = oldHost;
        host.stop(0);
    }

    @Test
    public void downloadsVideoThenNotifies() throws Exception {
        // The handler runs on the main looper, so its messages arrive only when that looper is
        // run.
        Handler notify = new Handler(Looper.getMainLooper(), msg -> notified.add(msg.what) );
        Mp4Manager manager = new Mp4Manager(RuntimeEnvironment.getApplication(), progress::add, null, notify);
        manager.loadMP4("/v/a.mp4");

        // The expected local name is the full URL with ':' removed and each '/' turned into '_',
        // placed under the video directory.
        File file = new File(AppConfig.Path.VIDEOPATH, (URLs.URL_API_FILEHOST + "/v/a.mp4").replace(":", "").replace("/", "_"));
        // Waits until a notification has arrived, since the download does not finish on the test
        // thread before loadMP4 returns.
        Shown.until(() -> !notified.isEmpty());
        assertEquals(1, (int) notified.get(0));
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
        // No .tmp file may remain once the download is complete.
        assertFalse(new File(file.getPath() + ".tmp").exists());

        notified.clear();
        manager.loadMP4("/v/a.mp4"); // a whole file is announced at once
        // The second request finds the file already whole, so running the queued main-looper work
        // must be enough to deliver message 1.
        ShadowLooper.idleMainLooper();
        assertTrue(notified.contains(1));
        file.delete();
    }
}
