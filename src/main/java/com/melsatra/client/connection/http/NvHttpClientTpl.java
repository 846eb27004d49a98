/*
 * Runs typed HTTP calls as a template. execute passes the request through the request interceptors
 * in insertion order, then hands it to the subclass's process together with a response bound to
 * the original request. It then runs the response interceptors and parses the body according to
 * the status code. The constructor installs a common request interceptor and a common response
 * interceptor first. As a result, index 0 of the request list always holds the common interceptor,
 * and getHeaders and the shortcut path rely on it. Registration and chain execution are
 * synchronized on the client instance.
 */
package com.melsatra.client.connection.http;

import com.google.common.base.Throwables;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NvHttpClientTpl {
    protected static final Logger LOG = LoggerFactory.getLogger(NvHttpClientTpl.class.getSimpleName());
    
    /**
     * Insertion order is execution order, and an interceptor already present (by equals) is
     * skipped when added again.
     */
    private final List<AbsNvHttpRequestInterceptor> requestInterceptors = new ArrayList<>();
    private final List<AbsNvHttpResponseInterceptor> responseInterceptors = new ArrayList<>();
    
    protected NvHttpClientTpl(NVKeyManager kManager, final NvHttpClientConfig config) {
        addRequestInterceptor(new NvCommonHttpRequestInterceptor(kManager, config));
        addResponseInterceptor(new NvCommonHttpResponseInterceptor(kManager, config));
    }
    
    public void addRequestInterceptor(AbsNvHttpRequestInterceptor... interceptors) {
        addInterceptors(this.requestInterceptors, interceptors);
    }
    
    public void addResponseInterceptor(AbsNvHttpResponseInterceptor... interceptors) {
        addInterceptors(this.responseInterceptors, interceptors);
    }
    
    public <Request, Response> Response execute(final NvHttpRequest<Request, Response> originRequest) throws NVAPIException {
        final NvHttpResponse<Request, Response> nsp = executeWithoutParsing(originRequest, true, true);
        return parseResponse(nsp);
    }
    
    <Request, Response> NvHttpResponse<Request, Response> executeWithoutParsing(
            final NvHttpRequest<Request, Response> originRequest, 
            final boolean withAllRequestInterceptors, final boolean withAllResponseInterceptors) throws NVAPIException {
        // When withAllRequestInterceptors is false, only the common interceptor at index 0 runs,
        // called directly rather than through executeInterceptors.
        final NvHttpRequest<Request, Response> processedRequest = withAllRequestInterceptors ? 
                previousProcess(originRequest) : getFirstRequestInterceptor().intercept(this, originRequest);
        // The response wraps originRequest, not processedRequest, so parseResponse takes
        // responseClass from the request as it was before interception.
        final NvHttpResponse<Request, Response> response = process(processedRequest, new NvHttpResponse<>(originRequest));
        final NvHttpResponse<Request, Response> processedResponse = withAllResponseInterceptors ? 
                postProcess(response) : response;
        return processedResponse;
    }
    
    <Request, Response> Response parseResponse(final NvHttpResponse<Request, Response> origin) throws NVAPIException {
        if (null == origin) {
            LOG.warn("parse with null response!");
            throw new NVAPIException(NVAPIException.NET_ERROR, null);
        }
        final int code = origin.code();
        final String stringBody = origin.content();
        final Response res;
        switch (code) {
        case NvHttpConstants.RESPONSE_CODE_SUCCESS_OK:
            try {
                res = NvHttpParser.parseResponse(stringBody, origin.request().responseClass());
            } catch(Exception e) {
                LOG.error("code:{}, content:{}, err:{}", code, stringBody, Throwables.getStackTraceAsString(e));
                throw new NVAPIException(NVAPIException.NET_ERROR, null);
            }
            break;
        case NvHttpConstants.RESPONSE_CODE_SUCCESS_NO_CONTENT: // omit 204
            res = null;
            return res;
        default:
            LOG.error("parse with invalid status code!");
            throw new NVAPIException(NVAPIException.NET_ERROR, null);
        }
        return res;
    }
    
    /**
     * Headers come from the common request interceptor at index 0, not from any added later.
     */
    public Map<String, Object> getHeaders() {
        return getFirstRequestInterceptor().getHeaders();
    }
    
    /**
     * Receives the intercepted request and a fresh response bound to the original request. What it
     * returns is what the response interceptors and parseResponse see.
     */
    protected abstract <Request, Response> NvHttpResponse<Request, Response> process(
            final NvHttpRequest<Request, Response> originRequest, final NvHttpResponse<Request, Response> origin) throws NVAPIException;
    
    private <Request, Response> NvHttpRequest<Request, Response> previousProcess(
            final NvHttpRequest<Request, Response> origin) throws NVAPIException {
        return executeInterceptors(this, this.requestInterceptors, origin);
    }
    
    private <Request, Response> NvHttpResponse<Request, Response> postProcess(
            final NvHttpResponse<Request, Response> origin) throws NVAPIException {
        return executeInterceptors(this, this.responseInterceptors, origin);
    }
    
    /**
     * The cast is valid because the constructor adds NvCommonHttpRequestInterceptor before
     * anything else.
     */
    private NvCommonHttpRequestInterceptor getFirstRequestInterceptor() {
        return (NvCommonHttpRequestInterceptor) this.requestInterceptors.get(0);
    }

    /**
     * A null element throws NullPointerException partway through, and elements earlier in the same
     * call stay added. A null or empty array only logs a warning.
     */
    private synchronized <T extends INvHttpInterceptor> void addInterceptors(
            final List<T> interceptors, T ... ints) {
        if ((null != ints) && (0 != ints.length)) {
            for (int i = 0, len = ints.length; i < len; ++ i) {
                final T each = ints[i];
                if (null == each) {
                    throw new NullPointerException("Null interceptor cannot be executed!");
                }
                if (interceptors.contains(each)) {
                    LOG.warn("interceptor({}, {}): null or already added!", i, each);
                    continue;
                }
                interceptors.add(each);
            }
        } else {            
            LOG.warn("interceptors null or empty!");
        }
    }
    
    /**
     * Each interceptor receives the previous one's output, and the last output is returned; an
     * empty list returns origin unchanged. The lock covers only the interceptor pass, so
     * concurrent calls on one client serialise here but not inside process.
     */
    private synchronized <Request, Response, M extends INvModifiable<Request, Response>, T extends INvHttpInterceptor> M executeInterceptors(
            final NvHttpClientTpl client, final List<T> interceptors, final M origin) throws NVAPIException {
        M in = origin;
        for (final T each : interceptors) {
            if (null == each) {
                throw new NullPointerException(String.format("interceptor null!"));
            }
            in = each.intercept(client, in);
        }
        return in;
    }
    
}
