/*
 * Turns a raw command JSONObject into a typed packet object and back. decodePacket reads the type
 * and version through CmdUnitConstants and picks the reply or request branch by which of A or Q is
 * present. The version then routes to a per-version table, where the type selects a new packet
 * instance, and readFromTarget fills its fields. Anything the tables do not cover resolves to one
 * static NvCameraCMDUnknownPacket shared by every call. encodePacket delegates to the packet's own
 * writeToTarget.
 */
package com.melsatra.client.packet.camera.cmd;

import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.INvPacketFactory;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastDiscoveryAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastDiscoveryAckV2;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastWiFiConfigAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastWiFiConfigSucceedAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDCloseChannelAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDFaceDetectAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDHeartBeatAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDListChannelInfoAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDListPluginInfoAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDLoginToCameraAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDLoginToCameraAckV2;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSelectChannelAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSelectChannelAckV2;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSendErrorToClientAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSetPluginInfoAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDUnknownPacket;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDUpdateAudioDirectionAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDUpdateDownloadStatusAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDUpdateReplayTimeAck;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastDeviceDiscoveryReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastDeviceDiscoveryReqV2;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastWiFiConfigSucceedReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastWifiConfigReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDClientLoginReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDClientLoginReqV2;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDCloseChannelReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDFaceDetectReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDHeartBeatReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDListChannelInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDListPluginInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReqV2;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSendErrorToClientReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSetPluginInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDUpdateAudioDirectionReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDUpdateDownloadStatusReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDUpdateReplayTimeReq;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraCMDPacketFactory implements INvPacketFactory<JSONObject, JSONException, INvPacket<JSONObject, JSONException>> {
    /**
     * The logger is named by the simple class name rather than the fully qualified one.
     */
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraCMDPacketFactory.class.getSimpleName());
    /**
     * A single instance shared across all calls and all factory objects; every unrecognised unit,
     * version or type returns this same object rather than a new one.
     */
    private static final NvCameraCMDUnknownPacket UNKNOWN_PACKET = new NvCameraCMDUnknownPacket();

    @Override
    public INvPacket<JSONObject, JSONException> decodePacket(JSONObject target) throws JSONException {
        // parseUnitType prefers Q, while the branch below tests A first, so an object holding both
        // is decoded through the reply tables with the Q value as its type.
        final int type = CmdUnitConstants.parseUnitType(target);
        // A missing V gives 0, which both version switches send to their default branch, so such a
        // packet decodes to UNKNOWN_PACKET.
        final int version = CmdUnitConstants.parseUnitVersion(target);
        INvPacket<JSONObject, JSONException> packet = null;
        // Example: {"A":3,"V":2} has A, so decodeAckPacket(3, 2) runs, reaches getAckPacketV2 and
        // returns a new NvCameraCMDSelectChannelAckV2.
        if(CmdUnitConstants.hasUnitAck(target)) {
            packet = decodeAckPacket(type, version);
        } else if(CmdUnitConstants.hasUnitRequest(target)) {
            // Example: {"Q":15,"V":1} comes here and yields a new NvCameraCMDHeartBeatReq.
            packet = decodeRequestPacket(type, version);
        } else {
            LOG.error("packet with unknown unit!");
        }
        // The helpers below never return null, so this branch is reached only when neither A nor Q
        // is present; that case returns the shared object without calling readFromTarget.
        if(packet == null) {
            LOG.warn("null packet!");
            return UNKNOWN_PACKET;
        } else {
            // Runs for every non-null result, including UNKNOWN_PACKET when a type or version was
            // not recognised, so readFromTarget is then called on the shared instance with this
            // input.
            packet.readFromTarget(target);
            // The fields are filled in place and the same object is returned; a JSONException from
            // readFromTarget propagates to the caller.
            return packet;
        }

    }

    @Override
    public JSONObject encodePacket(INvPacket<JSONObject, JSONException> packet) throws JSONException {
        // A null packet still produces output: whatever the shared unknown packet writes.
        if(packet == null) {
            LOG.warn("null packet!");
            return UNKNOWN_PACKET.writeToTarget();
        }
        // Exceptions from writeToTarget propagate unchanged, and the factory adds no keys of its
        // own.
        return packet.writeToTarget();
    }

    /**
     * Routes a reply by version. Versions 1 and 2 each have their own type table, and any other
     * version, including the 0 that a missing V gives, logs an error and yields UNKNOWN_PACKET.
     */
    private INvPacket<JSONObject, JSONException> decodeAckPacket(int type, int version) {
        switch (version) {
            case 1:
                return getAckPacketV1(type);
            case 2:
                // Version 2 has its own smaller table and does not fall back to version 1 for
                // types it lacks.
                return getAckPacketV2(type);
            default:
                LOG.error("invalid version!");
        }
        return UNKNOWN_PACKET;
    }

    /**
     * Same version routing as decodeAckPacket, but into the request tables.
     */
    private INvPacket<JSONObject, JSONException> decodeRequestPacket(int type, int version) {
        switch (version) {
            case 1:
                return getRequestPacketV1(type);
            case 2:
                return getRequestPacketV2(type);
            default:
                LOG.error("invalid version!");
        }
        return UNKNOWN_PACKET;
    }

    /**
     * Covers every type code from 1 to 15, and each match creates a fresh reply instance per call.
     * Type 0, or anything above 15, logs an error and gives the shared UNKNOWN_PACKET.
     */
    public INvPacket<JSONObject, JSONException> getAckPacketV1(int type) {
        INvPacket<JSONObject, JSONException> packet;
        switch (type) {
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_LOGIN_TO_CAMERA:
                packet = new NvCameraCMDLoginToCameraAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_DISCOVERY_TO_CAMERA:
                packet = new NvCameraCMDBroadcastDiscoveryAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_BROADCAST_WIFICONFIG_DONE_TO_CLIENT:
                packet = new NvCameraCMDBroadcastWiFiConfigSucceedAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_GET_CHANNEL_INFO_FROM_CAMERA:
                packet = new NvCameraCMDListChannelInfoAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SELECT_CHANNEL_TO_CAMERA:
                packet = new NvCameraCMDSelectChannelAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_UPDATE_REPLAY_TIME_TO_CLIENT:
                packet = new NvCameraCMDUpdateReplayTimeAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_UPDATE_AUDIO_DIRECTION_TO_CAMERA:
                packet = new NvCameraCMDUpdateAudioDirectionAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_GET_PLUGIN_INFO_FROM_CAMERA:
                packet = new NvCameraCMDListPluginInfoAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SET_PLUGIN_INFO_TO_CAMERA:
                packet = new NvCameraCMDSetPluginInfoAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_UPDATE_DOWNLOAD_STATUS_TO_CLIENT:
                packet = new NvCameraCMDUpdateDownloadStatusAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_SEND_ERROR_TO_CLIENT:
                packet = new NvCameraCMDSendErrorToClientAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_CAMERA_WIFI_CONFIG:
                packet = new NvCameraCMDBroadcastWiFiConfigAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_CLOSE_CHANNEL_TO_CAMERA:
                packet = new NvCameraCMDCloseChannelAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_REQUEST_FACE_DETECT:
                packet = new NvCameraCMDFaceDetectAck();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_HEART_BEAT:
                packet = new NvCameraCMDHeartBeatAck();
                break;
            default:
                LOG.error("invalid type!");
                // Assigning the shared instance means this method never returns null, so
                // decodePacket goes on to call readFromTarget on it.
                packet = UNKNOWN_PACKET;
        }
        return packet;
    }

    /**
     * Request counterpart of getAckPacketV1, also covering types 1 through 15; the returned
     * instance stays empty until readFromTarget runs or the caller sets its fields.
     */
    public INvPacket<JSONObject, JSONException> getRequestPacketV1(int type) {
        INvPacket<JSONObject, JSONException> packet;
        switch (type) {
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_LOGIN_TO_CAMERA:
                packet = new NvCameraCMDClientLoginReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_GET_CHANNEL_INFO_FROM_CAMERA:
                packet = new NvCameraCMDListChannelInfoReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SELECT_CHANNEL_TO_CAMERA:
                packet = new NvCameraCMDSelectChannelReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_UPDATE_REPLAY_TIME_TO_CLIENT:
                packet = new NvCameraCMDUpdateReplayTimeReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_UPDATE_AUDIO_DIRECTION_TO_CAMERA:
                packet = new NvCameraCMDUpdateAudioDirectionReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_GET_PLUGIN_INFO_FROM_CAMERA:
                packet = new NvCameraCMDListPluginInfoReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SET_PLUGIN_INFO_TO_CAMERA:
                packet = new NvCameraCMDSetPluginInfoReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_DISCOVERY_TO_CAMERA:
                packet = new NvCameraCMDBroadcastDeviceDiscoveryReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_BROADCAST_WIFICONFIG_DONE_TO_CLIENT:
                packet = new NvCameraCMDBroadcastWiFiConfigSucceedReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_UPDATE_DOWNLOAD_STATUS_TO_CLIENT:
                packet = new NvCameraCMDUpdateDownloadStatusReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CAMERA_SEND_ERROR_TO_CLIENT:
                packet = new NvCameraCMDSendErrorToClientReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_CAMERA_WIFI_CONFIG:
                packet = new NvCameraCMDBroadcastWifiConfigReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_CLOSE_CHANNEL_TO_CAMERA:
                packet = new NvCameraCMDCloseChannelReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_REQUEST_FACE_DETECT:
                packet = new NvCameraCMDFaceDetectReq();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_HEART_BEAT:
                packet = new NvCameraCMDHeartBeatReq();
                break;
            default:
                LOG.error("invalid type!");
                // Same shared fallback as in getAckPacketV1.
                packet = UNKNOWN_PACKET;
        }
        return packet;
    }

    /**
     * Version 2 replies exist only for types 1, 3 and 8 (login, select channel and broadcast
     * discovery). Any other type, such as 5 with V set to 2, logs an error and returns
     * UNKNOWN_PACKET rather than using the version 1 table.
     */
    public INvPacket<JSONObject, JSONException> getAckPacketV2(int type) {
        INvPacket<JSONObject, JSONException> packet;
        switch (type) {
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_LOGIN_TO_CAMERA:
                packet = new NvCameraCMDLoginToCameraAckV2();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_DISCOVERY_TO_CAMERA:
                packet = new NvCameraCMDBroadcastDiscoveryAckV2();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SELECT_CHANNEL_TO_CAMERA:
                packet = new NvCameraCMDSelectChannelAckV2();
                break;
            default:
                LOG.error("invalid type!");
                packet = UNKNOWN_PACKET;
        }
        return packet;
    }

    /**
     * Same three types as getAckPacketV2, mapped to their version 2 request classes; a version 2
     * request of any other type decodes to UNKNOWN_PACKET.
     */
    public INvPacket<JSONObject, JSONException> getRequestPacketV2(int type) {
        INvPacket<JSONObject, JSONException> packet;
        switch (type) {
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_LOGIN_TO_CAMERA:
                packet = new NvCameraCMDClientLoginReqV2();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_BROADCAST_DISCOVERY_TO_CAMERA:
                packet = new NvCameraCMDBroadcastDeviceDiscoveryReqV2();
                break;
            case CmdUnitConstants.NETVIEW_CT2CA_CLIENT_SELECT_CHANNEL_TO_CAMERA:
                packet = new NvCameraCMDSelectChannelReqV2();
                break;
            default:
                LOG.error("invalid type!");
                packet = UNKNOWN_PACKET;
        }
        return packet;
    }

}
