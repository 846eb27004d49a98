/*
 * Contract for getting an auth token for a request, either synchronously or through an
 * INvAsyncAuthCallback, with or without a cache. It also includes a validity test that decides
 * when a stored token must be refreshed.
 */
package com.melsatra.client.auth;

public interface INvAuthManager<Req, Resp> {

    void initialize(INvAuthCache<Req, Resp> cache) throws NvAuthException;

    Resp getAuthToken(Req request) throws NvAuthException;

    void asyncGetAuthToken(Req request, INvAsyncAuthCallback<Req, Resp> callback) throws NvAuthException;

    Resp refreshAuthToken(Req request) throws NvAuthException;

    void asyncRefreshAuthToken(Req request, INvAsyncAuthCallback<Req, Resp> callback);

    boolean isValidAuthToken(Resp token);
}
