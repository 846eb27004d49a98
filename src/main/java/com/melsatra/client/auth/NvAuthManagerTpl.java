/*
 * Supplies the cache-first lookup that auth managers share. A token is loaded from the cache and
 * returned only when the subclass's isValidAuthToken accepts it; otherwise the subclass's refresh
 * path runs. The synchronous and asynchronous lookups mirror each other, and a null cache sends
 * every request straight to refresh.
 */
package com.melsatra.client.auth;

import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NvAuthManagerTpl<K, V> implements INvAuthManager<K, V> {

    private static final Logger LOG = LoggerFactory.getLogger(NvAuthManagerTpl.class.getSimpleName());

    protected INvAuthCache<K, V> cache;

    public NvAuthManagerTpl(final INvAuthCache<K, V> cache) {
        initialize(cache);
    }

    @Override
    public void initialize(INvAuthCache<K, V> cache) {
        this.cache = cache;
    }

    /**
     * Get token from cache, refreshing it when missing or invalid.
     */
    @Override
    public V getAuthToken(K request) throws NvAuthException {
        // The field is read into a local once, so the null check and the load both use the same
        // cache even if initialize replaces it concurrently.
        final INvAuthCache<K, V> cache = this.cache;
        if (null == cache) {
            return refreshAuthToken(request);
        }
        final V token = cache.load(request);
        if (!isValidAuthToken(token)) {
            return refreshAuthToken(request);
        }
        return token;
    }

    @Override
    public void asyncGetAuthToken(K request, INvAsyncAuthCallback<K, V> callback) {
        // Without a callback there is nowhere to send a result, so the call only logs and returns.
        if (null == callback) {
            LOG.error("without callback: {}!", getClass().getSimpleName());
            return;
        }

        final INvAuthCache<K, V> cache = this.cache;
        if (null == cache) {
            asyncRefreshAuthToken(request, callback);
            return;
        }

        try {
            final V token = cache.load(request);
            if (isValidAuthToken(token)) {
                callback.onAsyncAuthResponse(request, token);
            } else {
                asyncRefreshAuthToken(request, callback);
            }
        } catch (NvAuthException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            asyncRefreshAuthToken(request, callback);
        }
    }
}
