/*
 * Mirrors the request-side adapter for responses. The inherited intercept returns null for null
 * input, returns non-response modifiables unchanged with a warning, and hands NvHttpResponse
 * instances to the abstract response-typed intercept. The result of that hook is cast back to the
 * caller's type T.
 */
package com.melsatra.client.connection.http;

import com.melsatra.client.service.rest.NVAPIException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbsNvHttpResponseInterceptor implements INvHttpInterceptor {
    private static final Logger                                                LOG             = LoggerFactory.getLogger(AbsNvHttpResponseInterceptor.class.getSimpleName());

    @Override
    public <Request, Response, T extends INvModifiable<Request, Response>> T intercept(NvHttpClientTpl client,
                                                                                       T modifiable)
                                                                                               throws NVAPIException {
        // Null is logged and returned rather than thrown, so the caller receives null.
        if (modifiable == null) {
            LOG.warn("intercept with null obj!");
            return null;
        }

        // Requests or other modifiables pass through unchanged, so only responses reach the
        // subclass hook.
        if ((modifiable instanceof NvHttpResponse<?, ?>) == false) {
            LOG.warn("intercept with wrong type:{}", modifiable.getClass().getSimpleName());
            return modifiable;
        }
        // The instanceof test guarantees the raw type; the generic arguments and the cast of the
        // hook's result to T are unchecked.
        return (T)intercept(client, (NvHttpResponse<Request, Response>)modifiable);
    }

    /**
     * Subclass hook; through the dispatcher it only receives non-null NvHttpResponse instances.
     */
    public abstract <Request, Response, T extends NvHttpResponse<Request, Response>> NvHttpResponse intercept(NvHttpClientTpl client,
                                                                                           T response) throws NVAPIException;

}
