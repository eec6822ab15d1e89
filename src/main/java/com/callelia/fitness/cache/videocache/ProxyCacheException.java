package com.callelia.fitness.cache.videocache;

/**
 * Failure of the video cache: the source can't be read, the cache file can't be written or the
 * local proxy can't serve.
 */
public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
