/*
 * Serves the video on a loopback ServerSocket while a single background fill copies it from the
 * Source into the Cache. Each player connection runs serve() on the pooled executor: it reads an
 * optional Range start, starts the fill unless one runs or the cache is whole, waits for the total
 * length, writes a 200 or 206 header, then streams cached bytes, waiting while it is ahead of the
 * cache. fill() and serve() share length, filling and the cache under the wc monitor, and each
 * change is followed by notifyAll so waiters recheck.
 */
package com.callelia.fitness.cache.videocache;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Local HTTP proxy for a video: the player reads getUrl() on this device, and the bytes it is
 * served are read once from the source into the cache, so a completed cache plays offline.
 * The listener hears the percent cached and errors on the main thread.
 */
public class HttpProxyCache {

    /**
     * Captures only the start of a bytes=N- range; an end value, if sent, is ignored and
     * everything from N on is served.
     */
    private static final Pattern RANGE = Pattern.compile("[Rr]ange:\\s*bytes=(\\d+)-");

    private final Source source;
    private final Cache cache;
    private final ServerSocket serverSocket;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Monitor for filling, length changes and cache appends and reads; waits on it use a
     * one-second timeout, so a missed notify delays a waiter by at most a second.
     */
    private final Object wc = new Object();
    private volatile CacheListener cacheListener;
    private volatile boolean stopped;
    /**
     * Integer.MIN_VALUE means the total is not known yet; fill sets it from the source, and a
     * completed cache sets it in the constructor.
     */
    private volatile int length = Integer.MIN_VALUE;
    /**
     * Read and written only while holding wc.
     */
    private boolean filling;

    public HttpProxyCache(Source source, Cache cache) throws ProxyCacheException {
        this.source = source;
        this.cache = cache;
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new ProxyCacheException("Error starting local proxy", e);
        }
        // A whole cache gives the length at once, so serve() doesn't wait and startFilling()
        // starts no fill.
        if (cache.isCompleted()) {
            length = cache.available();
        }
        // Accepting starts before the constructor returns, so getUrl() can be handed to a player
        // right away.
        executor.submit(this::acceptClients);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/video";
    }

    public void setCacheListener(CacheListener cacheListener) {
        this.cacheListener = cacheListener;
    }

    /** Stops serving and filling and closes the source, the cache and the port. */
    public void shutdown() {
        // stopped is set before notifyAll so woken waiters see it and leave their loops.
        stopped = true;
        synchronized (wc) {
            wc.notifyAll();
        }
        try {
            // Closing the socket makes the blocked accept() throw, which ends acceptClients.
            serverSocket.close();
            source.close();
            cache.close();
        } catch (IOException | ProxyCacheException e) {
            e.printStackTrace();
        }
        // shutdownNow interrupts pooled threads; a serve() blocked in wait gets
        // InterruptedException and closes its socket.
        executor.shutdownNow();
    }

    private void acceptClients() {
        while (!stopped) {
            try {
                final Socket socket = serverSocket.accept();
                // Each client gets its own pooled thread, so the loop goes straight back to
                // accept.
                executor.submit(() -> serve(socket));
            } catch (IOException e) {
                return; // the port was closed by shutdown
            }
        }
    }

    private void serve(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            long offset = 0;
            String line;
            // Headers are read up to the blank line; the last Range line found sets offset, which
            // stays 0 without one.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                Matcher m = RANGE.matcher(line);
                if (m.find()) {
                    offset = Long.parseLong(m.group(1));
                }
            }
            // Every request calls this, and the filling flag keeps it to one fill at a time.
            startFilling();
            // Returns once fill knows the length, fill ends or shutdown starts, so it can still be
            // Integer.MIN_VALUE when the source gave no length.
            int total = waitForLength();
            OutputStream out = socket.getOutputStream();
            StringBuilder head = new StringBuilder(offset > 0 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
            head.append("Accept-Ranges: bytes\r\nContent-Type: video/mp4\r\n");
            if (total >= 0) {
                // Example: total 5000 and offset 1000 give Content-Length 4000 and Content-Range
                // bytes 1000-4999/5000; with no known total neither header is sent.
                head.append("Content-Length: ").append(total - offset).append("\r\n");
                if (offset > 0) {
                    head.append("Content-Range: bytes ").append(offset).append('-').append(total - 1).append('/').append(total).append("\r\n");
                }
            }
            out.write(head.append("\r\n").toString().getBytes("UTF-8"));
            byte[] buffer = new byte[8 * 1024];
            while (!stopped) {
                int read;
                synchronized (wc) {
                    // Waits while the reader has caught up with the stored bytes and more may
                    // come; a completed cache or an ended fill stops the wait, so after a failed
                    // fill the loop still sends what is stored and then ends.
                    while (!stopped && offset >= cache.available() && !cache.isCompleted() && filling) {
                        wc.wait(1000);
                    }
                    read = cache.read(buffer, offset, buffer.length);
                }
                if (read <= 0) {
                    break; // all stored bytes were sent and no more come
                }
                out.write(buffer, 0, read);
                offset += read;
            }
            out.flush();
        } catch (IOException | ProxyCacheException | InterruptedException e) {
            // the player closed the connection or the cache failed: nothing more to send
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void startFilling() {
        synchronized (wc) {
            // Checked and set under wc, so two requests arriving together start only one fill.
            if (filling || cache.isCompleted()) {
                return;
            }
            filling = true;
        }
        // Submitted outside the lock; filling is already true, so waitForLength keeps waiting
        // until fill runs.
        executor.submit(this::fill);
    }

    private int waitForLength() throws InterruptedException {
        synchronized (wc) {
            while (!stopped && length == Integer.MIN_VALUE && filling) {
                wc.wait(1000);
            }
            return length;
        }
    }

    private void fill() {
        try {
            // Opens the source at the count of bytes already stored, so those bytes are not
            // fetched again.
            source.open(cache.available());
            synchronized (wc) {
                length = source.available();
                wc.notifyAll();
            }
            byte[] buffer = new byte[8 * 1024];
            int read;
            while (!stopped && (read = source.read(buffer)) != -1) {
                synchronized (wc) {
                    cache.append(buffer, read);
                    wc.notifyAll();
                }
                // The long multiply keeps available() times 100 from overflowing int on large
                // files; 2,500 of 5,000 gives 50, and an unknown or zero length reports 0.
                notifyPercents(length > 0 ? (int) (cache.available() * 100L / length) : 0);
            }
            // A stop during the copy skips complete(), so a partial copy is not marked whole.
            if (!stopped) {
                synchronized (wc) {
                    cache.complete();
                    length = cache.available();
                }
                notifyPercents(100);
            }
        } catch (final ProxyCacheException e) {
            // Errors reach the listener on the main thread only while not stopped; failures caused
            // by shutdown are dropped.
            final CacheListener listener = cacheListener;
            if (listener != null && !stopped) {
                mainHandler.post(() -> listener.onError(e));
            }
        } finally {
            // Runs on success, error and stop alike, so serve() and waitForLength() waiters can
            // leave.
            synchronized (wc) {
                filling = false;
                wc.notifyAll();
            }
            try {
                source.close();
            } catch (ProxyCacheException ignored) {
            }
        }
    }

    private void notifyPercents(final int percents) {
        // Read once into a local, so a concurrent setCacheListener(null) can't null it between the
        // check and the post.
        final CacheListener listener = cacheListener;
        if (listener != null && !stopped) {
            mainHandler.post(() -> listener.onCacheDataAvailable(percents));
        }
    }
}
