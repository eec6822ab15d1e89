/*
 * Reads a 100,000-byte video and a 404 path through HttpProxyCache, backed by a FileCache in a
 * temporary directory. Both are served by a JDK HttpServer on a free loopback port. On success the
 * bytes must arrive whole and the cache must complete, with the listener's last percentage at 100.
 * A reopened cache must still be complete before its file is deleted. On failure an error must
 * reach the listener and no cache file may be left.
 */
package com.callelia.fitness.cache.videocache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.callelia.fitness.business.feed.Shown;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A video played through the local proxy as the exercise screens do: served whole, cached, then complete. */
@RunWith(RobolectricTestRunner.class)
public class HttpProxyCacheTest {

    private final byte[] video = new byte[100_000];
    private HttpServer origin;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Bytes follow i * 7 wrapped to a byte, so a shifted or misordered chunk would not match.
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 7);
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        origin.createContext("/v.mp4", ex -> {
            // The body length is declared up front, so the response carries the full size.
            ex.sendResponseHeaders(200, video.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(video); }
        });
        // A length of -1 sends the 404 with no body.
        origin.createContext("/gone.mp4", ex -> { ex.sendResponseHeaders(404, -1); ex.close(); });
        origin.start();
        base = "http://127.0.0.1:" + origin.getAddress().getPort();
    }

    @After
    public void tearDown() {
        origin.stop(0);
    }

    @Test
    public void playsThroughCacheAndCompletesIt() throws Exception {
        File file = new File(Files.createTempDirectory("vc").toFile(), "v.mp4");
        Cache cache = new FileCache(file);
        assertFalse(cache.isCompleted());
        HttpProxyCache proxy = new HttpProxyCache(new HttpUrlSource(base + "/v.mp4"), cache);
        List<Integer> percents = new ArrayList<>();
        proxy.setCacheListener(listener(percents, new ArrayList<>()));

        // The proxy's URL is read like any HTTP URL, and the bytes must equal the origin's
        // exactly.
        assertArrayEquals(video, read(proxy.getUrl()));
        Shown.until(cache::isCompleted);
        // Runs the main looper's pending tasks before the listener's percentages are read.
        ShadowLooper.idleMainLooper();
        proxy.shutdown();

        assertTrue(file.exists());
        assertEquals(100, (int) percents.get(percents.size() - 1));
        // A new FileCache on the same file also reports complete, so completion holds across
        // reopening the file.
        assertTrue(new FileCache(file).isCompleted());
        FileCache.deleteCacheFile(file.getPath());
        assertFalse(file.exists());
    }

    @Test
    public void reportsSourceErrorToListener() throws Exception {
        File file = new File(Files.createTempDirectory("vc").toFile(), "gone.mp4");
        HttpProxyCache proxy = new HttpProxyCache(new HttpUrlSource(base + "/gone.mp4"), new FileCache(file));
        List<ProxyCacheException> errors = new ArrayList<>();
        proxy.setCacheListener(listener(new ArrayList<>(), errors));

        // Reading a source that answers 404 yields no bytes through the proxy.
        assertEquals(0, read(proxy.getUrl()).length);
        ShadowLooper.idleMainLooper();
        proxy.shutdown();

        // Fails with a null when no error was reported; otherwise it passes the first error.
        assertNotNull(errors.isEmpty() ? null : errors.get(0));
        assertFalse(file.exists());
    }

    private static CacheListener listener(List<Integer> percents, List<ProxyCacheException> errors) {
        return new CacheListener() {
            @Override public void onCacheDataAvailable(int p) { percents.add(p); }
            @Override public void onError(ProxyCacheException e) { errors.add(e); }
        };
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1.
     */
    private static byte[] read(String url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
        }
        return out.toByteArray();
    }
}
