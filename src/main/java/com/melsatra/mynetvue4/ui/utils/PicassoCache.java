package com.melsatra.mynetvue4.ui.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;

/**
 * The HTTP disk cache of the S3 pictures Picasso loads. PicassoDownloader fetches those itself,
 * outside OkHttp's call chain, so it drives OkHttp's cache directly through the entry points the
 * call chain uses (reached from Java under their compiled names).
 */
public class PicassoCache implements Closeable {
    /**
     * Wraps an OkHttp Cache so Java code can reach the cache entry points that the call chain
     * uses.
     */
    private final Cache cache;

    public PicassoCache(File directory, long maxSize) {
        this.cache = new Cache(directory, maxSize);
    }

    public Response get(Request request) {
        // Returns null when nothing is stored for this request.
        return cache.get$okhttp(request);
    }

    public CacheRequest put(Response response) {
        // Returns null when OkHttp will not store this response.
        return cache.put$okhttp(response);
    }

    public void remove(Request request) throws IOException {
        cache.remove$okhttp(request);
    }

    public void update(Response cached, Response network) {
        cache.update$okhttp(cached, network);
    }

    public void trackResponse(CacheStrategy strategy) {
        // Feeds OkHttp's request, network and hit counters; call it once per response so the
        // statistics stay right.
        cache.trackResponse$okhttp(strategy);
    }

    public void trackConditionalCacheHit() {
        cache.trackConditionalCacheHit$okhttp();
    }

    public File directory() {
        return cache.directory();
    }

    public long size() throws IOException {
        return cache.size();
    }

    public long maxSize() {
        return cache.maxSize();
    }

    @Override
    public void close() throws IOException {
        cache.close();
    }
}
