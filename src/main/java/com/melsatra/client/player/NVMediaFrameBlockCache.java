/*
 * Declares a frame queue in which publish adds frames, consume can throw InterruptedException so
 * it may wait, and size reports the count.
 */
package com.melsatra.client.player;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

interface NVMediaFrameBlockCache {
    NvCameraMediaFrame consume() throws InterruptedException;
    void publish(NvCameraMediaFrame frame);
    int size();
}
