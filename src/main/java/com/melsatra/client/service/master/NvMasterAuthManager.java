/*
 * Provides camera auth tokens from the master server, backed by an auth cache that is the shared
 * NvMasterAuthCache unless another is passed in. Only the asynchronous path does work: the request
 * goes to NvMasterHelper, and a wrapping callback first stores a returned response in the cache
 * and then hands it to the caller's callback, while errors pass through unchanged. The synchronous
 * refresh always throws.
 */
package com.melsatra.client.service.master;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.auth.INvAsyncAuthCallback;
import com.melsatra.client.auth.INvAuthCache;
import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvMasterAuthManager extends NvCameraAuthManagerTpl {
    final private static Logger LOG = LoggerFactory.getLogger(NvMasterAuthManager.class.getSimpleName());

    public NvMasterAuthManager() {
        this(NvMasterAuthCache.getInstance());
    }

    /**
     * The cache goes to the base class; the wrapping callback in asyncRefreshAuthToken checks it
     * for null and skips storing when there is none.
     */
    public NvMasterAuthManager(INvAuthCache<NvCameraAuthRequest, NvCameraAuthResponse> cache) {
         super(cache);
    }

    @Override
    public boolean isValidAuthToken(NvCameraAuthResponse response) {
        // A null response counts as invalid instead of throwing.
        return response != null && response.isValid();
    }

    @Override
    public NvCameraAuthResponse refreshAuthToken(NvCameraAuthRequest request)
            throws NvAuthException {
        throw new NvAuthException(
                "refreshAuthToken is deprecated! Please call asyncRefreshAuthToken instead!");
    }

    @Override
    public void asyncRefreshAuthToken(NvCameraAuthRequest request,
                                      final INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> callback) {
        NvMasterHelper.asyncRequestAuth(request, new INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse>() {
            @Override
            public void onAsyncAuthResponse(NvCameraAuthRequest request, NvCameraAuthResponse response) {
                try {
                    if (null != cache) {
                        // With NvMasterAuthCache, an invalid request or a null response makes
                        // store throw, so the caller then gets UNKNOWN_ERROR instead of the
                        // response.
                        cache.store(request, response);
                    }
                    // Storing comes before the caller is told, so code run from the caller's
                    // callback can already load the token from the cache.
                    if (null == callback) {
                        LOG.error("You should setup a callback before request!");
                    } else {
                        callback.onAsyncAuthResponse(request, response);
                    }
                } catch (NvAuthException e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                    if (null == callback) {
                        LOG.error("You should setup a callback before request!");
                    } else {
                        callback.onAsyncAuthThrows(ENvAuthError.UNKNOWN_ERROR);
                    }
                }
            }

            @Override
            public void onAsyncAuthThrows(ENvAuthError error) {
                if (null == callback) {
                    LOG.error("You should setup a callback before request!, err: {}", error);
                } else {
                    callback.onAsyncAuthThrows(error);
                }
            }
        });
    }

    @Override
    public void updateDeviceInfo(NVLocalDeviceNode device) {
        // A null device is only logged; otherwise the node refreshes itself.
        if (null == device) {
            LOG.warn("ignore refresh without device node!");
            return;
        }

        device.refresh();
    }
}
