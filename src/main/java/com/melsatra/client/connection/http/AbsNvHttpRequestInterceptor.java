/*
 * Adapts the generic interceptor contract to request objects only. The inherited intercept checks
 * its argument and passes NvHttpRequest instances on to the abstract request-typed intercept that
 * subclasses implement. A null argument yields null. Any other modifiable is returned unchanged
 * with a warning, so a request interceptor given a response lets it through untouched.
 */
package com.melsatra.client.connection.http;

import com.melsatra.client.service.rest.NVAPIException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbsNvHttpRequestInterceptor implements INvHttpInterceptor {
    private static final Logger                                                LOG             = LoggerFactory.getLogger(AbsNvHttpRequestInterceptor.class.getSimpleName());

    @SuppressWarnings("unchecked")
    @Override
    public <Request, Response, T extends INvModifiable<Request, Response>> T intercept(NvHttpClientTpl client,
                                                                                       T modifiable) throws NVAPIException {
        // Null is logged and returned, not thrown, so callers of this dispatcher must handle a
        // null result.
        if (modifiable == null) {
            LOG.warn("intercept with null obj!");
            return null;
        }

        // Non-request modifiables, such as responses, go back to the caller as they came.
        if ((modifiable instanceof NvHttpRequest<?, ?>) == false) {
            LOG.warn("intercept with wrong type:{}", modifiable.getClass().getSimpleName());
            return modifiable;
        }

        // The instanceof test above guarantees the raw type at runtime; the generic arguments are
        // not checked, hence the suppressed warning.
        return (T)intercept(client, (NvHttpRequest<Request, Response>)modifiable);
    }

    /**
     * Subclass hook; when reached through the dispatcher above it only ever sees non-null
     * NvHttpRequest instances.
     */
    public abstract <Request, Response, T extends NvHttpRequest<Request, Response>> T intercept(NvHttpClientTpl client,
                                                                                           T request)
                                                                                                   throws NVAPIException;

}
