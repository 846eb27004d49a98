/*
 * Defines the calls for starting a ranged replay and for pausing, resuming and stopping it.
 */
package com.melsatra.client.service.cloudstorage;

import com.melsatra.client.service.camera.INvCameraServiceCallback;

interface Stream {
    void setCameraServiceCallback(INvCameraServiceCallback callback );
    void start(long time, long end);
    void resume();
    void pause();
    void stop();
}
