/*
 * Downloads a file by first sending a HEAD request for its size and range support, then running
 * one or more Part threads. Each Part fetches its byte range with a GET and writes it at its own
 * offset into a shared .tmp file. The parts share an AtomicLong byte counter for progress and a
 * volatile failed flag. The flag stops all parts once any of them fails. run() waits for every
 * part, throws the first recorded error, and only then renames the temp file to filePath, so the
 * handler gets either FINISH_STATUS or ERROR_STATUS exactly once.
 */
package com.callelia.fitness.util.media;

import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads url to filePath in threadNum parts side by side. The handler hears what 0 with the
 * percent done in obj, then what 1 with the path, or what -1 with the error's message. The file
 * appears at filePath only once it is whole.
 */
public class DownloadTask extends Thread {

    public static final int LOADING_STATUS = 0;
    public static final int FINISH_STATUS = 1;
    public static final int ERROR_STATUS = -1;

    private final String url;
    private final int threadNum;
    private final String filePath;
    private final Handler handler;
    /**
     * Set by whichever part fails; every part checks it before each read, so one error stops the
     * others soon after.
     */
    private volatile boolean failed;

    public DownloadTask(String url, int threadNum, String filePath, Handler handler) {
        this.url = url;
        // Zero or a negative count becomes a single part.
        this.threadNum = Math.max(1, threadNum);
        this.filePath = filePath;
        this.handler = handler;
    }

    @Override
    public void run() {
        File file = new File(filePath);
        // All parts write here, so a half-written file never appears under filePath.
        File temp = new File(filePath + ".tmp");
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            HttpURLConnection head = (HttpURLConnection) new URL(url).openConnection();
            head.setRequestMethod("HEAD");
            // Without an exact "bytes" answer the file is fetched as one part.
            boolean ranges = "bytes".equals(head.getHeaderField("Accept-Ranges"));
            // -1 when the server sends no length, which also forces one part.
            long length = head.getContentLengthLong();
            head.disconnect();
            int parts = ranges && length > 0 ? threadNum : 1;
            // Block size rounded up: length 10 with 4 parts gives block 3; unknown length gives
            // -1.
            long block = length > 0 ? (length + parts - 1) / parts : -1;
            if (block > 0) {
                // Recounting drops parts that would start past the end: length 10 with 6 threads
                // gives block 2, and (10 + 1) / 2 = 5 parts.
                parts = (int) ((length + block - 1) / block);
            }
            AtomicLong done = new AtomicLong();
            Part[] workers = new Part[parts];
            for (int i = 0; i < parts; i++) {
                long start = i * block;
                // A single part sends no Range header and takes the whole body; otherwise, for
                // length 10 and block 2, part 4 covers bytes 8 to min(10, 10) - 1 = 9.
                long end = parts == 1 ? -1 : Math.min(length, start + block) - 1;
                workers[i] = new Part(temp, start, end, length, done);
                workers[i].start();
            }
            for (Part worker : workers) {
                // All parts are joined before any error is checked, so no part is still writing
                // when the temp file is deleted or renamed.
                worker.join();
            }
            for (Part worker : workers) {
                // The first failed part in order decides the error message the handler gets.
                if (worker.error != null) {
                    throw worker.error;
                }
            }
            if (!temp.renameTo(file)) {
                throw new IOException("can't move " + temp + " to " + file);
            }
            handler.obtainMessage(FINISH_STATUS, filePath).sendToTarget();
        } catch (Exception e) {
            // Any failure, including a failed rename, removes the partial temp file.
            temp.delete();
            // String.valueOf turns a null message into "null" instead of failing in the catch
            // block.
            handler.obtainMessage(ERROR_STATUS, String.valueOf(e.getMessage())).sendToTarget();
        }
    }

    /** One range [start, end] of the file (end -1: to the end), written at its place in the file. */
    private class Part extends Thread {
        private final File temp;
        private final long start;
        private final long end;
        private final long length;
        private final AtomicLong done;
        /**
         * Written on the part's own thread and read by run only after join, which makes the write
         * visible.
         */
        private Exception error;

        Part(File temp, long start, long end, long length, AtomicLong done) {
            this.temp = temp;
            this.start = start;
            this.end = end;
            this.length = length;
            this.done = done;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            // Each part opens its own handle on the shared temp file, creating it if absent; the
            // ranges do not overlap, so the writes do not clash.
            try (RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (end >= 0) {
                    connection.setRequestProperty("Range", "bytes=" + start + "-" + end);
                }
                // Any status of 400 or more fails this part, and through failed it stops the
                // others too.
                if (connection.getResponseCode() >= 400) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                // Puts this part's bytes at their place in the file.
                out.seek(start);
                byte[] buffer = new byte[8 * 1024];
                int lastPercent = -1;
                try (InputStream in = connection.getInputStream()) {
                    int read;
                    // Ends at end of stream, or early once another part has failed.
                    while (!failed && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        long total = done.addAndGet(read);
                        // Progress is over all parts: 512 of 2048 bytes done gives 25; an unknown
                        // length always reports 0.
                        int percent = length > 0 ? (int) (total * 100 / length) : 0;
                        // A message is sent only when this part's percent changes, though two
                        // parts may send the same percent.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            handler.obtainMessage(LOADING_STATUS, percent).sendToTarget();
                        }
                    }
                }
            } catch (Exception e) {
                error = e;
                failed = true;
            } finally {
                if (connection != null) {
                    // Runs on success and failure alike.
                    connection.disconnect();
                }
            }
        }
    }
}
