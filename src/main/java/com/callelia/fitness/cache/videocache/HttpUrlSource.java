/*
 * Opens one HTTP connection per open() call, asking for the bytes from offset on through a Range
 * header, and then hands out reads straight from the response stream. available() reports the
 * whole source size worked out at open, not what is left to read. Only 200 and 206 answers are
 * accepted; any other code fails the open.
 */
package com.callelia.fitness.cache.videocache;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** {@link Source} read over HTTP from a url, from an offset on through a Range request. */
public class HttpUrlSource implements Source {

    private final String url;
    private HttpURLConnection connection;
    private InputStream inputStream;
    /**
     * Integer.MIN_VALUE before open() and after an open whose answer had no Content-Length.
     */
    private int length = Integer.MIN_VALUE;

    public HttpUrlSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int available() throws ProxyCacheException {
        return length;
    }

    @Override
    public void open(int offset) throws ProxyCacheException {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Offset 0 sends no Range, so the answer is expected to be 200 with the whole body.
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new ProxyCacheException("Error opening " + url + ": HTTP " + code);
            }
            // Example: offset 1000 answered 206 with Content-Length 4000 gives length 5000;
            // answered 200 with 5000 it gives 5000 as well.
            int contentLength = connection.getContentLength();
            // A server that ignores the Range answers 200 with the whole length.
            length = contentLength < 0 ? Integer.MIN_VALUE
                    : code == HttpURLConnection.HTTP_PARTIAL ? offset + contentLength : contentLength;
            inputStream = connection.getInputStream();
            // When the server ignored the Range, the first offset bytes are dropped here so reads
            // start where the cache ends; a body shorter than offset fails the open.
            if (code == HttpURLConnection.HTTP_OK && offset > 0 && skipFully(inputStream, offset) < offset) {
                throw new ProxyCacheException("Error skipping to " + offset + " of " + url);
            }
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening " + url, e);
        }
    }

    /**
     * skip may return 0 without being at the end, so one byte is read instead and only -1 from
     * read stops early; count 1000 on a 600-byte body returns 600.
     */
    private static long skipFully(InputStream in, long count) throws IOException {
        long skipped = 0;
        while (skipped < count) {
            long n = in.skip(count - skipped);
            if (n <= 0) {
                if (in.read() < 0) {
                    break;
                }
                n = 1;
            }
            skipped += n;
        }
        return skipped;
    }

    @Override
    public void close() throws ProxyCacheException {
        // Only disconnects; before open() there is nothing to close and the call does nothing.
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public int read(byte[] buffer) throws ProxyCacheException {
        if (inputStream == null) {
            throw new ProxyCacheException("Error reading " + url + ": not opened");
        }
        try {
            return inputStream.read(buffer, 0, buffer.length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading " + url, e);
        }
    }
}
