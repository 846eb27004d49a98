/*
 * Listener contract through which a camera service delivers service events and media frames.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;

public interface INvCameraServiceCallback {

    public void onCameraServiceEvent(NvCameraServiceEvent event);

    public void onCameraServiceData(NvCameraMediaFrame frame);
}
