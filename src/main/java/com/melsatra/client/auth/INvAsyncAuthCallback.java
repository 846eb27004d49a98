package com.melsatra.client.auth;

/**
 * Receives the result of an asynchronous auth token request.
 */
public interface INvAsyncAuthCallback<Req, Resp> {
    void onAsyncAuthResponse(Req request, Resp response);
    /**
     * Called instead of onAsyncAuthResponse when the request fails.
     */
    void onAsyncAuthThrows(ENvAuthError err);
}
