/*
 * Declares two callbacks: one takes a video channel's parameters, the other a single media frame.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

interface PTSHandler {

    void handleChannelInfo(final NvCameraChannelParamVideo channelInfo);

    void handleFrame(final NvCameraMediaFrame frame);

}
