/*
 * Mutable result of one call: status code, body text, message and headers. It stays tied to the
 * request that produced it. The transport and response interceptors set its fields through
 * chaining setters, and NvHttpClientTpl.parseResponse reads the code and content.
 */
package com.melsatra.client.connection.http;

import okhttp3.Headers;

public class NvHttpResponse<Request, Response> implements INvModifiable<Request, Response> {

    /**
     * NvHttpClientTpl binds this to the original request, so parsing uses that request's
     * responseClass.
     */
    private final NvHttpRequest<Request, Response> request;
    /**
     * Stays 0 until set, and parseResponse treats 0 as an invalid status.
     */
    private int                         code;
    private String                      content;
    private String                      message;
    private Headers                     headers;

    public NvHttpResponse(NvHttpRequest<Request, Response> request) {
        this.request = request;
    }

    public NvHttpRequest<Request, Response> request() {
        return request;
    }

    public int code() {
        return code;
    }

    public NvHttpResponse<Request, Response> code(int code) {
        this.code = code;
        return this;
    }

    public String content() {
        return content;
    }

    public NvHttpResponse<Request, Response> content(String content) {
        this.content = content;
        return this;
    }

    public String message() {
        return message;
    }

    public NvHttpResponse<Request, Response> message(String m) {
        message = m;
        return this;
    }

    public Headers headers() {
        return headers;
    }

    public NvHttpResponse<Request, Response> headers(Headers headers) {
        this.headers = headers;
        return this;
    }
}
