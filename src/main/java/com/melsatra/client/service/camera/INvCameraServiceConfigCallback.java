package com.melsatra.client.service.camera;

/**
 * Notified once the camera configuration can be used.
 */
public interface INvCameraServiceConfigCallback {

    /**
     * camera configuration is ready
     */
    public void onCameraServiceConfigReady();
}
