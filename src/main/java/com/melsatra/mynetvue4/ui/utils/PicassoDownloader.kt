/*
 * Serves image requests for a downloader interface, splitting them by URL host. Requests to the S3
 * pseudo host are served by fetching bucket and key through AmazonClientManager, with results kept
 * in a private PicassoCache. Every other request goes to an OkHttp3Downloader whose client has its
 * own OkHttp disk cache. For S3 requests, loadS3Object asks OkHttp's CacheStrategy whether to use
 * the cache, the network or both. downloadFromS3 builds a synthetic response, and
 * cacheWritingResponse copies the body into the cache as the caller reads it. The init block must
 * create both caches before the client and downloader that depend on them.
 */
package com.melsatra.mynetvue4.ui.utils

import android.content.Context

import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.FileUtils
import com.squareup.picasso.Downloader
import com.squareup.picasso.OkHttp3Downloader

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InvalidObjectException
import java.net.HttpURLConnection
import java.net.URI
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.UTC
import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.cache.CacheStrategy
import okhttp3.internal.closeQuietly
import okhttp3.internal.discard
import okhttp3.internal.http.ExchangeCodec
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody

import okio.Buffer
import okio.Source
import okio.Timeout
import okio.buffer

import org.slf4j.LoggerFactory

class PicassoDownloader(context: Context, private val amazonClientManager: AmazonClientManager) : Downloader {
    /**
     * Disk cache for S3 responses only; loadS3Object reads, updates and writes it, and shutdown
     * closes it.
     */
    private val cache: PicassoCache
    /**
     * OkHttp cache handed to httpClient, so it serves only requests that are not for S3_HOST.
     */
    private val originalCache: Cache
    private val httpClient: OkHttpClient
    private val originalDownloader: Downloader
    /**
     * Used when an S3 object has no content stream: read returns -1 at once, so the built body is
     * empty instead of failing on null.
     */
    private val emptyInput = object : InputStream() {
        override fun read(): Int {
            return -1
        }
    }

    /**
     * Converts the OkHttp URL to java.net.URI so load can compare the host and downloadFromS3 can
     * split the path.
     */
    private fun Request.getUriCompat(): URI {
        return this.url.toUri()
    }

    private fun info(cacheControl: CacheControl): String {
        return "noCache=${cacheControl.noCache}, noStore=${cacheControl.noStore}, noTransform=${cacheControl.noTransform}"
    }

    /**
     * Dispatches on an exact, case-sensitive host match with S3_HOST. downloadFromS3 calls this
     * again for the thumbnail fallback, so that request is routed the same way.
     */
    @Throws(IOException::class)
    override fun load(request: Request): Response {
        val uri = request.getUriCompat()
        LOG.debug("download request: ${uri.scheme}, cacheCtrl:${info(request.cacheControl)}")
        return if (uri.host == S3_HOST) {
            loadS3Object(request)
        } else {
            originalDownloader.load(request)
        }
    }

    override fun shutdown() {
        originalDownloader.shutdown()
        // An IOException from closing the S3 cache is swallowed so shutdown still returns
        // normally.
        try { cache.close() } catch (ignored: IOException) {}
    }

    @Throws(IOException::class)
    private fun loadS3Object(request: Request): Response {
        // Null when nothing is stored for this request; otherwise its body holds an open cache
        // stream that must be closed if unused.
        var cacheCandidate: Response? = cache.get(request)
        val now = System.currentTimeMillis()
        // The strategy yields four cases. Network and cache both null means fail, network null
        // means serve from cache, cache null means plain download, and both set means a
        // conditional request.
        val strategy = CacheStrategy.Factory(now, request, cacheCandidate).compute()
        val networkRequest = strategy.networkRequest
        val cacheResponse = strategy.cacheResponse
        // Records hit or miss statistics in the cache before any branch returns.
        cache.trackResponse(strategy)
        if (cacheCandidate != null && cacheResponse == null) {
            cacheCandidate.body?.closeQuietly() // The cache candidate wasn't applicable. Close it.
        }

        // If we're forbidden from using the network and the cache is insufficient, fail.
        if (networkRequest == null && cacheResponse == null) {
            // Reached when the request forbids the network (only-if-cached) and no usable cache
            // entry exists; a 504 is built locally with an empty body.
            val response = Response.Builder() //
                    .request(request) //
                    .protocol(Protocol.HTTP_1_1) //
                    .code(504) //
                    .message("Unsatisfiable Request (only-if-cached)") //
                    .body(EMPTY_RESPONSE) //
                    .sentRequestAtMillis(-1L) //
                    .receivedResponseAtMillis(System.currentTimeMillis()) //
                    .build()
            LOG.warn("satisfactionFailure(call, it)")
            return response
        }

        // If we don't need the network, we're done.
        if (networkRequest == null) {
            // The cached response is returned with its body intact, while its cacheResponse field
            // gets a bodyless copy.
            val response = cacheResponse !!.newBuilder() //
                    .cacheResponse(stripBody(cacheResponse)) //
                    .build()
            LOG.debug("cacheHit(call, cacheResponse.new)")
            return response
        }
        if (cacheResponse != null) {
            LOG.debug("cacheConditionalHit: cacheResponse")
        } else {
            LOG.debug("cacheMiss: call")
        }
        var networkResponse: Response? = null
        try {
            // Any failure, including the InvalidObjectException from downloadFromS3, closes the
            // cache candidate's body before rethrowing so no cache stream stays open.
            networkResponse = downloadFromS3(request)
        } catch (e: Throwable) {
            if (cacheCandidate != null) {
                cacheCandidate.body?.closeQuietly()
            }
            throw e
        }
        if (networkResponse == null && cacheCandidate != null) {
            cacheCandidate.body?.closeQuietly()
        }
        if (cacheResponse != null) {
            // On 304 the cached body is served with merged headers, and the stored entry is
            // rewritten with the fresher headers via update.
            if (networkResponse != null && networkResponse.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                val response = cacheResponse.newBuilder() //
                        .headers(combine(cacheResponse.headers, networkResponse!!.headers)) //
                        .sentRequestAtMillis(networkResponse!!.sentRequestAtMillis) //
                        .receivedResponseAtMillis(networkResponse!!.receivedResponseAtMillis) //
                        .cacheResponse(stripBody(cacheResponse)) //
                        .networkResponse(stripBody(networkResponse)) //
                        .build()
                // Only the 304's body is closed here; the cached body is passed on to the caller.
                networkResponse.body!!.close()
                cache.trackConditionalCacheHit()
                cache.update(cacheResponse, response)
                LOG.debug("cacheHit(call, it)")
                return response
            } else {
                // The network result replaces the cached one, so the cached body is released.
                cacheResponse.body?.closeQuietly()
            }
        }
        // Both attached responses must be bodyless: OkHttp's Response.Builder rejects a
        // cacheResponse or networkResponse that still carries a body.
        val response: Response = networkResponse !!.newBuilder() //
                .cacheResponse(stripBody(cacheResponse)) //
                .networkResponse(stripBody(networkResponse)) //
                .build()
        // Only responses that carry a body and pass CacheStrategy's cacheability checks are
        // stored. The body is then wrapped so that reading it also fills the cache entry.
        if (response.promisesBody() && CacheStrategy.isCacheable(response, networkRequest)) {
            // Offer this request to the cache.
            val cacheRequest = cache.put(response)
            val response = cacheWritingResponse(cacheRequest, response)
            if (cacheResponse != null) LOG.warn("cacheMiss(call)")
            return response
        }
        // For methods such as POST or DELETE, any stored entry for the URL is dropped; write
        // failures are ignored.
        if (HttpMethod.invalidatesCache(networkRequest.method)) {
            try {
                cache.remove(networkRequest)
            } catch (ignored: IOException) { // The cache cannot be written.
            }
        }
        return response
    }

    /**
     * Expects a path of the form /bucket/key. For example, /photos/a/b.jpg gives bucket "photos"
     * and key "a/b.jpg", because only the first slash splits. A path with no slash after the
     * bucket makes indexOf return -1, and substring then throws.
     */
    private fun downloadFromS3(request: Request): Response? {
        val url = request.getUriCompat()
        var resource = url.path
        if (resource.startsWith("/")) {
            resource = resource.substring(1)
        }
        val bucketEndSplitIndex = resource.indexOf("/")
        val bucket = resource.substring(0, bucketEndSplitIndex)
        val key = resource.substring(bucketEndSplitIndex + 1)
        val s3obj = amazonClientManager.downloadAwsFile(bucket, key)
        if (s3obj != null) {
            val inputStream = if (s3obj.objectContent == null) emptyInput else s3obj.objectContent
            // Metadata length is preferred; without metadata, available() on the stream gives the
            // size.
            val size = if (s3obj.objectMetadata != null) s3obj.objectMetadata.contentLength else inputStream.available().toLong()
            var mediaType: MediaType? = null
            if (s3obj.objectMetadata != null && s3obj.objectMetadata.contentType != null) {
                mediaType = s3obj.objectMetadata.contentType.toMediaTypeOrNull()
            }
            // Only ETag, Expires and Last-Modified are set, which is what CacheStrategy reads for
            // freshness and validation. The whole object is read into memory before the response
            // is returned.
            return Response.Builder() //
                    .headers(
                            with(Headers.Builder()) {
                                if (s3obj.objectMetadata != null) {
                                    if (s3obj.objectMetadata.eTag != null) {
                                        add("ETag", s3obj.objectMetadata.eTag)
                                    }
                                    if (s3obj.objectMetadata.expirationTime != null) {
                                        // Dates are formatted per RFC 1123 in GMT, e.g. Tue, 01
                                        // Jan 2030 00:00:00 GMT, the form HTTP date headers use.
                                        add("Expires", s3obj.objectMetadata.expirationTime.toHttpDateString())
                                    }
                                    if (s3obj.objectMetadata.lastModified != null) {
                                        add("Last-Modified", s3obj.objectMetadata.lastModified.toHttpDateString())
                                    }
                                }
                                this
                            } //
                                    .build()
                    )
                    .request(request)
                    .protocol(Protocol.HTTP_2)
                    .code(HttpURLConnection.HTTP_OK) //
                    .message("OK") //
                    .body(ResponseBody.create(mediaType, size, Buffer().readFrom(inputStream)))
                    .build()
        } else if (AmazonUtils.isThumbnailKey(key)) {
            // A missing thumbnail is replaced by its source image. The new URL uses S3_HOST, so
            // load sends it back through loadS3Object and caches it under the source image's URL.
            val originKey = AmazonUtils.revertMotionImageKey(key)
            val originBucket = AmazonUtils.revertMotionImageBucket(bucket)
            LOG.info("thumbnails not exists, change to origin image. {}:{}", originBucket, originKey)
            val originUrl = generateUrl(originBucket, originKey)
            val newRequest = request.newBuilder().url(originUrl).build()
            return load(newRequest)
        } else {
            // Neither the object nor a thumbnail fallback exists. This exception is an IOException
            // and propagates out of load.
            throw InvalidObjectException("Failed to download: $bucket:$key")
        }
    }

    /**
     * Creates a named subdirectory under the image LRU directory and returns it; the two caches
     * get separate directories.
     */
    private fun generateCachePath(context: Context, dirName: String): File {
        var cacheRoot = NVAppConfig.getImageLruDir(context)
        val firstCache = File(cacheRoot, dirName)
        FileUtils.checkAndMkdirs(firstCache.absolutePath)
        return firstCache
    }

    /**
     * Builds the client behind originalDownloader with redirects, connection retries and the
     * OkHttp disk cache. The optional interceptor from NvManagers is added at network level, so it
     * sees only requests that actually reach the network.
     */
    private fun createOkHttpClient(cache: Cache): OkHttpClient {
        val builder = OkHttpClient.Builder() //
                .followRedirects(true) //
                .followSslRedirects(true) //
                .retryOnConnectionFailure(true) //
                .cache(cache)
        val vNetworkInterceptor = NvManagers.getNetworkInterceptor()
        if (vNetworkInterceptor != null) {
            builder.addNetworkInterceptor(vNetworkInterceptor)
        }
        return builder.build()
    }

    @Throws(IOException::class)
    private fun cacheWritingResponse(cacheRequest: CacheRequest?, response: Response): Response {
        // A null CacheRequest means the cache declined to store the entry, so the response is
        // passed through untouched.
        if (cacheRequest == null) return response
        val cacheBodyUnbuffered = cacheRequest.body()
        val source = response.body!!.source()
        val cacheBody = cacheBodyUnbuffered.buffer()
        val cacheWritingSource: Source = object : Source {
            // Ensures the cache entry is either committed or aborted at most once, whichever of
            // read error, end of stream or close comes first.
            var cacheRequestClosed = false
            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead: Long
                try {
                    bytesRead = source.read(sink, byteCount)
                } catch (e: IOException) {
                    if (!cacheRequestClosed) {
                        cacheRequestClosed = true
                        cacheRequest.abort() // Failed to write a complete cache response.
                    }
                    throw e
                }
                if (bytesRead == -1L) {
                    if (!cacheRequestClosed) {
                        cacheRequestClosed = true
                        cacheBody.close() // The cache response is complete!
                    }
                    return -1
                }
                // Copies only the bytes just read from the tail of sink. For example, if sink
                // holds 150 bytes after reading 50, bytes 100 to 149 go to the cache.
                sink.copyTo(cacheBody.buffer, sink.size - bytesRead, bytesRead)
                // Pushes full segments to the cache file as they fill, so a large image is not
                // held twice in memory.
                cacheBody.emitCompleteSegments()
                return bytesRead
            }

            override fun timeout(): Timeout {
                return source.timeout()
            }

            @Throws(IOException::class)
            override fun close() {
                // Closing early tries to read the rest of the body within the timeout so the entry
                // can still be completed. If that fails, the partial entry is aborted.
                if (!cacheRequestClosed && !this.discard(ExchangeCodec.DISCARD_STREAM_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
                    cacheRequestClosed = true
                    cacheRequest.abort()
                }
                source.close()
            }
        }
        // Keeps the original content length, and the caller reads through the cache-writing
        // source.
        return response.newBuilder()
                .body(RealResponseBody(response.header("Content-Type"), response.body!!.contentLength(), cacheWritingSource.buffer())) //
                .build()
    }

    /**
     * Returns a copy without a body, or the input unchanged when it is null or already bodyless.
     */
    private fun stripBody(response: Response?): Response? {
        return if (response != null && response.body != null) {
            response.newBuilder().body(null).build()
        } else response
    }

    /**
     * Cached headers are kept unless the network sends a newer end-to-end value; content headers
     * always come from the cache. For example, cached Warning 110, ETag a and Content-Type
     * image/jpeg merged with network ETag b, Content-Type text/plain and Date d gives Content-Type
     * image/jpeg, ETag b and Date d.
     */
    private fun combine(cachedHeaders: Headers, networkHeaders: Headers): Headers {
        val result = Headers.Builder()
        var i = 0
        var size = cachedHeaders.size
        while (i < size) {
            val fieldName = cachedHeaders.name(i)
            val value = cachedHeaders.value(i)
            if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) {
                i++
                continue  // Drop 100-level freshness warnings.
            }
            if (isContentSpecificHeader(fieldName) || !isEndToEnd(fieldName) || networkHeaders[fieldName] == null) {
                result.add(fieldName, value)
            }
            i++
        }
        i = 0
        size = networkHeaders.size
        while (i < size) {
            val fieldName = networkHeaders.name(i)
            if (!isContentSpecificHeader(fieldName) && isEndToEnd(fieldName)) {
                result.add(fieldName, networkHeaders.value(i))
            }
            i++
        }
        return result.build()
    }

    /**
     * Returns false for hop-by-hop header names, which apply to one connection and are never
     * copied from the network side.
     */
    private fun isEndToEnd(fieldName: String): Boolean {
        return ! "Connection".equals(fieldName, ignoreCase = true) && ! "Keep-Alive".equals(fieldName, ignoreCase = true) && ! "Proxy-Authenticate".equals(fieldName, ignoreCase = true) && ! "Proxy-Authorization".equals(fieldName, ignoreCase = true) && ! "TE".equals(fieldName, ignoreCase = true) && ! "Trailers".equals(fieldName, ignoreCase = true) && ! "Transfer-Encoding".equals(fieldName, ignoreCase = true) && ! "Upgrade".equals(fieldName, ignoreCase = true)
    }

    private fun isContentSpecificHeader(fieldName: String): Boolean {
        return "Content-Length".equals(fieldName, ignoreCase = true) || "Content-Encoding".equals(fieldName, ignoreCase = true) || "Content-Type".equals(fieldName, ignoreCase = true)
    }

    companion object {
        /**
         * Routing marker matched in load; in this file it is only used to build and recognise
         * URLs, never dialled directly.
         */
        private const val S3_HOST = "s3-pseudo.videocloud.example"
        private val LOG = LoggerFactory.getLogger(PicassoDownloader::class.java)
        /**
         * SimpleDateFormat is not thread-safe, so each thread gets its own non-lenient formatter
         * fixed to UTC.
         */
        private val STANDARD_DATE_FORMAT = object : ThreadLocal<DateFormat>() {
            override fun initialValue(): DateFormat {
                val rfc1123: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                rfc1123.isLenient = false
                rfc1123.timeZone = UTC
                return rfc1123
            }
        }

        @JvmStatic
        fun generateUrl(bucket: String, key: String): String {
            return String.format("http://%s/%s/%s", S3_HOST, bucket, key)
        }

        private fun Date.toHttpDateString(): String {
            return STANDARD_DATE_FORMAT.get().format(this)
        }
    }

    /**
     * Runs after the property initializers, so emptyInput and the companion are ready. Each cache
     * is sized by AndroidUtils from its own directory, and the client is built only after
     * originalCache exists.
     */
    init {
        val cacheDirPicasso: File = generateCachePath(context, "picasso-cache")
        val cacheDirOkhttp : File = generateCachePath(context, "okhttp3-cache")
        cache = PicassoCache(cacheDirPicasso, AndroidUtils.calculateDiskCacheSize(cacheDirPicasso))
        originalCache = Cache(cacheDirOkhttp, AndroidUtils.calculateDiskCacheSize(cacheDirOkhttp))
        LOG.debug("picasso-cache:${cache.directory()}, size:${cache.size()}, maxSize:${cache.maxSize()}")
        LOG.debug("okhttp3-cache:${originalCache.directory}, size:${originalCache.size()}, maxSize:${originalCache.maxSize()}")
        httpClient = createOkHttpClient(originalCache)
        originalDownloader = OkHttp3Downloader(httpClient)
    }
}
