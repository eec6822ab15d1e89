/*
 * Stand-in for ThinDownloadManager (not served): downloads files with OkHttp on a small thread pool, the
 * higher priority first, trying again as the request's retry policy allows; progress, completion and
 * failure reach the listener on the main thread. A cancelled download stops and reports nothing more.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each added request gets an id from a process-wide counter and stays in a shared map until it
 * completes, fails or is cancelled. One Task per request runs on the pool, whose priority queue
 * starts higher-priority requests first and equal ones in the order they were added. Each retry
 * multiplies the connect and read timeout by one plus the policy's backoff multiplier. Cancelling
 * only sets a flag that the worker checks between attempts and between buffers, so a running read
 * stops at its next chunk. Every listener call is posted to the main thread and dropped there if
 * the request was cancelled meanwhile or has no listener.
 */
public class ThinDownloadManager {

    /** Error code of a failure that is not an HTTP status: the address, the connection or the file. */
    public static final int ERROR_IO = 1000;

    private static final AtomicInteger sNextId = new AtomicInteger(1);
    private static final AtomicInteger sSequence = new AtomicInteger();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor mExecutor;
    private final Map<Integer, DownloadRequest> mRequests = new HashMap<>();

    public ThinDownloadManager() {
        this(3);
    }

    public ThinDownloadManager(int threadPoolSize) {
        mExecutor = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>());
        mExecutor.allowCoreThreadTimeOut(true);
    }

    /** Queues the download and returns its id. */
    public int add(DownloadRequest request) {
        request.id = sNextId.getAndIncrement();
        synchronized (mRequests) {
            mRequests.put(request.id, request);
        }
        mExecutor.execute(new Task(request));
        return request.id;
    }

    /** Cancels one download; returns 1 if it was known, else 0. */
    public int cancel(int id) {
        DownloadRequest request;
        synchronized (mRequests) {
            request = mRequests.remove(id);
        }
        if (request == null) {
            return 0;
        }
        request.cancelled = true;
        return 1;
    }

    public void cancelAll() {
        synchronized (mRequests) {
            for (DownloadRequest request : mRequests.values()) {
                request.cancelled = true;
            }
            mRequests.clear();
        }
    }

    /** Cancels every download and stops the worker threads; the manager takes no more downloads. */
    public void release() {
        cancelAll();
        mExecutor.shutdownNow();
    }

    private void finished(DownloadRequest request) {
        synchronized (mRequests) {
            mRequests.remove(request.id);
        }
    }

    private class Task implements Runnable, Comparable<Task> {

        private final DownloadRequest mRequest;
        private final int mSequence = sSequence.getAndIncrement();

        Task(DownloadRequest request) {
            mRequest = request;
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = other.mRequest.priority.ordinal() - mRequest.priority.ordinal();
            return byPriority != 0 ? byPriority : mSequence - other.mSequence;
        }

        @Override
        public void run() {
            DefaultRetryPolicy policy = mRequest.retryPolicy;
            float timeout = policy.initialTimeoutMs;
            int code = ERROR_IO;
            String message = null;
            for (int attempt = 0; attempt <= policy.maxNumRetries && !mRequest.cancelled; attempt++) {
                try {
                    download((int) timeout);
                    if (!mRequest.cancelled) {
                        finished(mRequest);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                mRequest.listener.onDownloadComplete(mRequest.id);
                            }
                        });
                    }
                    return;
                } catch (HttpException e) {
                    code = e.code;
                    message = e.getMessage();
                } catch (IOException | IllegalArgumentException e) { // a URL OkHttp cannot read fails like a connection
                    code = ERROR_IO;
                    message = String.valueOf(e.getMessage());
                }
                timeout += timeout * policy.backoffMultiplier;
            }
            if (!mRequest.cancelled) {
                finished(mRequest);
                final int errorCode = code;
                final String errorMessage = message;
                post(new Runnable() {
                    @Override
                    public void run() {
                        mRequest.listener.onDownloadFailed(mRequest.id, errorCode, errorMessage);
                    }
                });
            }
        }

        private void download(int timeoutMs) throws IOException {
            OkHttpClient client = mClient.newBuilder()
                    .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .build();
            Call call = client.newCall(new Request.Builder().url(mRequest.uri.toString()).build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new HttpException(response.code(), response.message());
                }
                ResponseBody body = response.body();
                final long total = body.contentLength();
                File file = new File(mRequest.destinationUri.getPath());
                File parent = file.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastProgress = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (mRequest.cancelled) {
                            call.cancel();
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            final long downloaded = done;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    mRequest.listener.onProgress(mRequest.id, total, downloaded, progress);
                                }
                            });
                        }
                    }
                }
            }
        }

        /** Runs r on the main thread, unless the request is cancelled by then or has no listener. */
        private void post(final Runnable r) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mRequest.cancelled && mRequest.listener != null) {
                        r.run();
                    }
                }
            });
        }
    }

    private static class HttpException extends IOException {

        final int code;

        HttpException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
