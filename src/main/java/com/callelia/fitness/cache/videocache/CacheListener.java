package com.callelia.fitness.cache.videocache;

/**
 * Listener for {@link Cache} changes.
 */
public interface CacheListener {

    /**
     * Invoked when data was changed.
     *
     * @param percentsAvailable percents of data loaded into cache.
     */
    void onCacheDataAvailable(int percentsAvailable);

    /**
     * Reports a caching failure together with its cause.
     */
    void onError(ProxyCacheException exception);
}
