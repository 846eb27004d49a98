package com.melsatra.clientj.camera.control;

import com.belvenix.net.packet.app.CT2A_ALLOC_TRANSFER_V2_ACKPKT;
import com.belvenix.net.packet.app.CT2A_ALLOC_TRANSFER_V2_REQPKT;
import com.melsatra.clientj.camera.media.NVCameraChannelInfo;
import com.melsatra.clientj.camera.media.NVCameraMediaFrame;
import com.melsatra.clientj.camera.plugin.NVCameraPluginInfo;

import java.util.List;
import java.util.Map;

/**
 * The controller which allows us to control the camera.
 *
 */
public interface NVCameraControllerInterf {
    /**
     * Channel information known to the controller at call time.
     */
    List<NVCameraChannelInfo> getCurrentChannelInfos();

    //
    // set mode before open
    //

    /**
     * call on Watchdog ring.
     *
     */
    void setRingCall(boolean isRing);

    /**
     * try to connect over SSL connection.
     *
     */
    void useSSLConnect();

    /**
     * Part of the pre-open settings, like setRingCall and useSSLConnect above.
     */
    void setAudioDirection(final NVCameraAudioDirection direction);

    //
    // basic function
    //
    NVCameraConnectionType getCurrnetConnectionType();
    void closeConnection();
    /**
     * Returns whether the configuration connection succeeded.
     */
    boolean connectConfig();

    /**get transfer ticket from APP SERVER
    *
    */
    CT2A_ALLOC_TRANSFER_V2_ACKPKT getTicketFromAPPServer(CT2A_ALLOC_TRANSFER_V2_REQPKT.TRANS_MODE transMode, int timesBetweenTries);

    /**
     * open media connection.
     * @return true if connect successfully and enable to start receive/send data
     */
    boolean connectMedia(int timeoutSec, Map<NVCameraChannelInfo.NVMediaChannelMediaType, Integer> mediaTypes,
                         Long startTime, Long endTime);

    /**
     * Like connectMedia, but also carries the user, camera and task type for a ring call.
     */
    boolean connectRing(int timeoutSec, Map<NVCameraChannelInfo.NVMediaChannelMediaType, Integer> mediaTypes,
                        Long startTime, Long endTime, String username, String cameraID, int taskType);

    /**
     * Like connectMedia, but also carries the user, a server key and a network type.
     */
    boolean connectMediaV2(int timeoutSec, Map<NVCameraChannelInfo.NVMediaChannelMediaType, Integer> mediaTypes,
                           Long startTime, Long endTime, String username, String srvKey, int netType);

    /**
     * change media type for channels
     * @return return false if change occur errors
     */
    boolean changeChannel(Map<NVCameraChannelInfo.NVMediaChannelMediaType, Integer> mediaTypes, Long startTime, Long endTime);

    /**
     *
     * @param enable        true, enable plugin; false, disable plugin
     */
    void setCounter(int counterID, NVStreamCounterInterf.NVStreamCounterResultFormat counterFormat, boolean enable, boolean session, boolean total);

    //
    // camera data transmission.
    //
    boolean writeMediaFrame(NVCameraMediaFrame frame);
    /**
     * Returns whether reading channel data succeeded.
     */
    boolean readChannels();
    
    //
    // camera plugin
    //
    boolean writePluginInfo(NVCameraPluginInfo pluginInfo);
    /**
     * Requests plugins by id and by type. Both lists go to the same call.
     */
    boolean readPlugins(List<Integer> pluginIds, List<NVCameraPluginInfo.NVCameraPluginType> types);
}
