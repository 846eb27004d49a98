package com.melsatra.client.service.camera;

/**
 * Allows pause and resume the flow of frames.
 * */
public interface StreamController {

    /**
     * Pause the camera stream.
     * */
    void pause();

    /**
     * Resume camera produce stream.
     * */
    void resume();
}
