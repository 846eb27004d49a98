/*
 * Event announcing the camera's channel list; it holds its own copy of the channels passed in.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

import java.util.ArrayList;
import java.util.List;

public class NvCameraServiceChannelEvent extends  NvCameraServiceEvent{
    private final List<NvCameraChannelInfo> channelList = new ArrayList<>();
    public NvCameraServiceChannelEvent(NvCameraServiceConfig info, List<NvCameraChannelInfo> channelList) {
        super(info, ENvCameraServiceEventType.CAMERA_CHANNELS_AVAILABLE);
        // A null or empty input leaves the list empty, never null.
        if(channelList != null && !channelList.isEmpty()) {
            this.channelList.addAll(channelList);
        }
    }

    /**
     * Returns the internal list itself, so any change a caller makes is seen by every holder of
     * this event.
     */
    public List<NvCameraChannelInfo> getChannelList() {
        return channelList;
    }
}
