/*
 * Obtains camera auth tickets over the IoT channel, and only asynchronously. The synchronous
 * refresh throws; the asynchronous one asks the IoT service for a play ticket and answers through
 * the caller's callback. A successful reply is wrapped as an NvCameraAuthResponse, stored in the
 * cache when there is one, and then handed to the callback. Timeouts, failures and cache errors
 * each become an ENvAuthError.
 */
package com.melsatra.client.auth;

import com.melsatra.client.amazon.iot.INvIoTCameraCallback;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.iot.message.NvIoTPlayResponse;
import com.melsatra.client.packet.iot.message.NvIoTReturnResult;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoTAuthManager extends NvCameraAuthManagerTpl {

    private static final Logger LOG = LoggerFactory.getLogger(NvIoTAuthManager.class.getSimpleName());

    public NvIoTAuthManager(INvAuthCache<NvCameraAuthRequest, NvCameraAuthResponse> cache) {
        super(cache);
    }

    @Override
    public synchronized NvCameraAuthResponse refreshAuthToken(NvCameraAuthRequest request) {
        // Any synchronous lookup that reaches refreshAuthToken ends in this exception, so callers
        // of this manager must use the asynchronous methods.
        throw new UnsupportedOperationException("Please call NvIoTAuthManager.asyncRefreshAuthToken instead!");
    }

    @Override
    public void asyncRefreshAuthToken(
            final NvCameraAuthRequest request,
            final INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> callback) {

        LOG.info("request:{}", request);

        // The anonymous callback runs later, when the IoT service answers. That is why request and
        // callback are final captures, and why this method returns before any result exists.
        NvManagers.SERVICE.iot().requestPlayTicket(request, new INvIoTCameraCallback<NvIoTPlayResponse>() {

            @Override
            public void onIoTCameraCallbackTimeout() {
                callback.onAsyncAuthThrows(ENvAuthError.IOT_REQUEST_TIMEOUT);
            }

            @Override
            public void onIoTCameraCallbackSuccess(NvIoTPlayResponse packet) {
                try {
                    LOG.info("auth done:{}", packet);
                    final NvCameraAuthResponse response = new NvCameraAuthResponse(packet.getTicketManager());
                    // The cache is optional; without one, the ticket is only passed to the
                    // callback.
                    if (null != cache) {
                        cache.store(request, response);
                    }
                    callback.onAsyncAuthResponse(request, response);
                } catch (NvAuthException e) {
                    LOG.error("req:{}, err:{}", request, Throwables.getStackTraceAsString(e));
                    callback.onAsyncAuthThrows(ENvAuthError.IOT_AUTH_EXCEPTION);
                }
            }

            @Override
            public void onIoTCameraCallbackFailed(NvIoTReturnResult result) {
                LOG.warn("auth failed: ret:{}", result);
                // Only IOT_CLIENT_OFFLINE maps to its own error. Every other result, whatever its
                // code, is reported as IOT_AUTH_FAILED.
                if (result.getResult() == ENvReturnResult.IOT_CLIENT_OFFLINE) {
                    callback.onAsyncAuthThrows(ENvAuthError.IOT_CLIENT_DISCONNECTED);
                } else {
                    callback.onAsyncAuthThrows(ENvAuthError.IOT_AUTH_FAILED);
                }
            }
        });
    }

    @Override
    public boolean isValidAuthToken(NvCameraAuthResponse ticket) {
        // The null test short-circuits before isValid is called, so a missing ticket simply counts
        // as invalid.
        return null != ticket && ticket.isValid();
    }

    @Override
    public void updateDeviceInfo(NVLocalDeviceNode device) {
        // A null device is logged and ignored; any other node refreshes itself.
        if (null == device) {
            LOG.warn("ignore refresh without device node!");
            return;
        }
        device.refresh();
    }

}
