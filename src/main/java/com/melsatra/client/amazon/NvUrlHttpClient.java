/*
 * Carries the AWS SDK's requests over the single OkHttp client built in the constructor. execute
 * copies the SDK request's URL, headers and method into an OkHttp request, with createBody
 * wrapping the request content as the body. It then runs the call on the caller's thread and
 * copies status, headers and the body stream back into the SDK's response. Redirects are not
 * followed, so a 3xx reaches the SDK as it came. shutdown releases the threads and pooled
 * connections of the client that every call shares.
 */
package com.melsatra.client.amazon;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.http.HttpClient;
import com.amazonaws.http.HttpRequest;
import com.amazonaws.http.HttpResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * The AWS SDK's HTTP transport over OkHttp, so AWS calls pass through the app's interceptors.
 * Timeouts come from the ClientConfiguration; the response body is handed to the SDK as a
 * stream, which the SDK closes.
 */
public class NvUrlHttpClient implements HttpClient {
    private final OkHttpClient client;

    /**
     * @param networkInterceptor  added as a network interceptor when not null
     * @param interceptor         added as an application interceptor when not null
     */
    public NvUrlHttpClient(ClientConfiguration configuration, okhttp3.Interceptor networkInterceptor, okhttp3.Interceptor interceptor) {
        // Connect timeout is the SDK's connection timeout; read and write both use its socket
        // timeout, all in milliseconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(configuration.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(configuration.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(configuration.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .followRedirects(false);
        // Network interceptors see each request as it goes on the wire, after OkHttp adds its own
        // headers; the application interceptor below runs once per call.
        if (networkInterceptor != null) {
            builder.addNetworkInterceptor(networkInterceptor);
        }
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
    }

    @Override
    public HttpResponse execute(HttpRequest request) throws IOException {
        Request.Builder builder = new Request.Builder().url(request.getUri().toString());
        // Content-Type is remembered so createBody can give the body a media type; the header
        // itself is still copied below.
        String contentType = null;
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            // OkHttp sets these from the body and the connection itself.
            if ("Content-Length".equalsIgnoreCase(header.getKey()) || "Host".equalsIgnoreCase(header.getKey())) {
                continue;
            }
            if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                contentType = header.getValue();
            }
            builder.header(header.getKey(), header.getValue());
        }
        // OkHttp's method() refuses POST, PUT or PATCH without a body, which is why createBody
        // supplies an empty one when there is no content.
        builder.method(request.getMethod(), createBody(request, contentType));

        // A non-2xx status is not an exception here and reaches the SDK as a normal response; only
        // network failures throw IOException.
        Response response = client.newCall(builder.build()).execute();
        HttpResponse.Builder result = HttpResponse.builder()
                .statusCode(response.code())
                .statusText(response.message());
        Headers headers = response.headers();
        // headers.get returns the last value for a name, so a header sent several times reaches
        // the SDK with one value.
        for (String name : headers.names()) {
            result.header(name, headers.get(name));
        }
        ResponseBody body = response.body();
        // Closing this stream is what releases the call's connection; a missing body becomes an
        // empty stream so the SDK never sees null content.
        InputStream content = body == null ? new ByteArrayInputStream(new byte[0]) : body.byteStream();
        return result.content(content).build();
    }

    /**
     * Returns null for a request with no content that needs no body, an empty body for POST, PUT
     * or PATCH without content, and otherwise a streaming body over the content whatever the
     * method.
     */
    private static RequestBody createBody(HttpRequest request, String contentType) {
        final String method = request.getMethod();
        final InputStream content = request.getContent();
        final boolean needsBody = "POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method);
        if (content == null) {
            return needsBody ? RequestBody.create(new byte[0], null) : null;
        }
        // MediaType.parse gives null for text it can't parse, leaving the body without a type.
        final MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        final long length = request.getContentLength();
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                // A length of 0 or less is reported as -1, unknown, so OkHttp sends the body
                // chunked.
                return length > 0 ? length : -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = Okio.source(content);
                // With a known length exactly that many bytes are copied, and Okio throws
                // EOFException if the stream ends sooner; otherwise the stream is copied to its
                // end.
                if (length > 0) {
                    sink.write(source, length);
                } else {
                    sink.writeAll(source);
                }
            }
        };
    }

    @Override
    public void shutdown() {
        // The dispatcher's executor serves only enqueued calls; evictAll closes idle pooled
        // connections.
        client.dispatcher().executorService().shutdown();
        client.connectionPool().evictAll();
    }
}
