/*
 * Mutable description of one typed API call: payload, expected response class, URL, method,
 * headers, auth flags, version, timestamp, language and timeout. Every field except the payload
 * and response class can be changed through chaining setters. It is created by with or the
 * package-private constructor and passes through the interceptor chain. getBody turns the payload
 * into an OkHttp RequestBody via NvHttpParser.
 */
package com.melsatra.client.connection.http;

import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.LocaleUtils;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvHttpRequest<Request, Response> implements INvModifiable<Request, Response> {

    private static final Logger LOG = LoggerFactory.getLogger(NvHttpRequest.class.getSimpleName());

    private String url;
    private Headers headers;
    private ENvHttpMethod method;

    /**
     * The payload and response class are final, so interceptors can change every field except
     * these two.
     */
    private final Request request;
    private String version;
    private long timestamp;
    private final Class<Response> responseClass;
    private boolean oAuth;
    private boolean needAuth;
    private String acceptLanguage;
    /**
     * Stays 0 until setTimeout is called.
     */
    private long timeoutMills = 0;  // time in millisecond

    /**
     * Defaults are: no OAuth, auth required, and the local locale's language.
     */
    NvHttpRequest(Request request, Class<Response> responseClass) {
        super();
        this.request = request;
        this.responseClass = responseClass;
        oAuth(false);
        needAuth(true);
        acceptLanguage(LocaleUtils.getLocalLanguage());
    }
    
    public boolean needAuth() {
        return needAuth;
    }

    public NvHttpRequest<Request, Response> setTimeout(long timeout) {
        this.timeoutMills = timeout;
        return this;
    }

    public long getTimeout() {
        return this.timeoutMills;
    }

    public NvHttpRequest<Request, Response> needAuth(boolean auth) {
        this.needAuth = auth;
        return this;
    }

    public boolean oAuth() {
        return oAuth;
    }

    public NvHttpRequest<Request, Response> oAuth(boolean oAuth) {
        this.oAuth = oAuth;
        return this;
    }

    public String version() {
        return version;
    }

    public NvHttpRequest<Request, Response> version(String v) {
        version = v;
        return this;
    }

    public long timestamp() {
        return timestamp;
    }

    public NvHttpRequest<Request, Response> timestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public NvHttpRequest<Request, Response> method(ENvHttpMethod method) {
        this.method = method;
        return this;
    }

    public String method() throws NVAPIException {
        // Returns the enum name, for example "POST"; any other constant throws NO_METHOD_ERROR. A
        // null method throws NullPointerException from the switch instead.
        switch (this.method) {
          case GET:
          case POST:
          case PUT:
          case DELETE:
            return this.method.name();
          default:
            LOG.error("Unsupported method: " + this.method);
            throw new NVAPIException(NVAPIException.NO_METHOD_ERROR,
                    "Unsupported method: " + this.method);
        }

    }

    public String url() {
        return url;
    }

    public NvHttpRequest<Request, Response> url(String url) {
        this.url = url;
        return this;
    }

    public Request request() {
        return request;
    }

    public Class<Response> responseClass() {
        return responseClass;
    }

    public Headers headers() {
        return headers;
    }

    public NvHttpRequest<Request, Response> headers(Headers headers) {
        this.headers = headers;
        return this;
    }
    
    public NvHttpRequest<Request, Response> acceptLanguage(String acceptLanguage) {
        this.acceptLanguage = acceptLanguage;
        return this;
    }
    
    public String acceptLanguage() {
        return this.acceptLanguage;
    }

    public String uuid() {
        // Returns "-" only when no headers are set. If headers exist without the uuid header,
        // OkHttp returns null.
        return headers == null ? "-" : headers.get("x-nvs-uuid");
    }

    public String getBodyString() throws NVAPIException {
        return parseRequestToString();
    }
    
    /**
     * The payload is serialised even for GET, so a serialisation failure throws here regardless of
     * method. GET gives a null body. Any other method with a null payload gives an empty body with
     * no media type. Otherwise the body is the JSON text with a JSON media type.
     */
    public RequestBody getBody() throws NVAPIException {
        final String jsonStr = parseRequestToString();
        final RequestBody body;
        if (ENvHttpMethod.GET == this.method) {
            body = null;
        } else if (null == jsonStr) {
            body = RequestBody.create(null, NvHttpConstants.EMPTY_BODY);
        } else {
            body = RequestBody.create(MediaType
                    .parse("application/json; charset=utf-8;"), jsonStr);
        }
        return body;
    }

    private String parseRequestToString() throws NVAPIException {
        return NvHttpParser.parseRequest(request);
    }
    
    public static <Req, Resp> NvHttpRequest<Req, Resp> with(Req request, Class<Resp> respClass) {
        return new NvHttpRequest<>(request, respClass);
    }
}
