/*
 * Runs NvHttpRequest objects through OkHttp and copies the status code, body text, status message
 * and headers into the NvHttpResponse it is given. One OkHttpClient is built in the constructor
 * with 30-second connect, write and read timeouts and the configured interceptor, if there is one.
 * A request with a positive timeout gets a derived client for that call only. Non-2xx statuses
 * come back as ordinary responses, while an IOException is logged and rethrown as NVAPIException
 * with NET_ERROR.
 */
package com.melsatra.client.service.rest.httpclient;

import com.google.common.base.Throwables;
import com.melsatra.client.connection.http.NvHttpClientConfig;
import com.melsatra.client.connection.http.NvHttpClientTpl;
import com.melsatra.client.connection.http.NvHttpRequest;
import com.melsatra.client.connection.http.NvHttpResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

final class NVBaseHttpClient extends NvHttpClientTpl {
    private final OkHttpClient client;
    private final NvHttpClientConfig config;
    protected final NVKeyManager keyManager;

    /**
     * The same key manager and config go to the superclass; keyManager is also kept here for
     * subclasses, and config is kept for the interceptor lookup.
     */
    NVBaseHttpClient(NVKeyManager keyManager, NvHttpClientConfig cfg) {
        super(keyManager, cfg);
        this.config = cfg;
        this.keyManager = keyManager;
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // The configured interceptor, when present, is added to the builder for this client.
        if (config.getInterceptor() != null) {
            builder.addInterceptor(config.getInterceptor());
        }
        this.client = builder
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Override
    protected <Req, Resp> NvHttpResponse<Req, Resp> process(NvHttpRequest<Req, Resp> httpRequest, NvHttpResponse<Req, Resp> httpResponse) throws NVAPIException {
        try{
            String url = httpRequest.url();
            String method = httpRequest.method();
            RequestBody requestBody = httpRequest.getBody();
            Headers headers = httpRequest.headers();

            Request request = new Request.Builder() .url(url) .method(method, requestBody).headers(headers).build();
            long timeOut = httpRequest.getTimeout();
            OkHttpClient client = this.client;
            // The timeout is in milliseconds, so 5000 sets all three timeouts to 5 seconds. Zero
            // or negative keeps the 30-second defaults. newBuilder derives a client that shares
            // the base client's connection pool and interceptors, and this.client is left
            // unchanged.
            if(timeOut > 0){
                OkHttpClient newClient = this.client.newBuilder()
                        .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                        .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                        .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                        .build();
                client = newClient;
            }
            Response response = client.newCall(request).execute();
            int code = response.code();
            // string() reads the whole body into memory and closes it, so the body can be read
            // only once here.
            String body = response.body().string();
            String message = response.message();

            Headers responseHeaders = response.headers();

            return httpResponse
                    .code(code)
                    .content(body)
                    .message(message)
                    .headers(responseHeaders);
        }catch (IOException e) {
            // Only IOException is converted; runtime exceptions from building the request or
            // reading the response propagate unchanged.
            LOG.error("request {} error. {}", httpRequest.url(), Throwables.getStackTraceAsString(e) );
            throw new NVAPIException(NVAPIException.NET_ERROR, e.getMessage());
        }
    }
}
