/*
 * Package-private contract for hooks that take the client and a request or response wrapper and
 * return the object processing continues with. They may throw NVAPIException to stop that
 * processing.
 */
package com.melsatra.client.connection.http;

import com.melsatra.client.service.rest.NVAPIException;

interface INvHttpInterceptor {

    public <Request, Response, T extends INvModifiable<Request, Response>> T intercept(NvHttpClientTpl client,
                                                                                       T modifiable)
                                                                                               throws NVAPIException;

}
