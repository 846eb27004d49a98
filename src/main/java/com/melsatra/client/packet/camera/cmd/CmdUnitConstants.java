/*
 * Defines the integer type codes that name each command unit, plus helpers that pull the type and
 * version out of a raw JSONObject. A request carries its type under Q and a reply carries it under
 * A, with V holding the version. The factory uses hasUnitAck and hasUnitRequest to choose the
 * branch, and parseUnitType and parseUnitVersion to choose the concrete class.
 */
package com.melsatra.client.packet.camera.cmd;

import com.melsatra.client.packet.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdUnitConstants {
    private static final String KEY_Q = "Q";
    private static final String KEY_A = "A";
    private static final String KEY_V = "V";

    /**
     * Returned by the parse helpers when the key they need is absent, so a type of 0 and a version
     * of 0 both mean missing.
     */
    public static final int UNKNOWN_PACKET                              = 0;

    public static final int NETVIEW_CT2CA_CLIENT_LOGIN_TO_CAMERA        = 1;
    public static final int NETVIEW_CT2CA_CLIENT_GET_CHANNEL_INFO_FROM_CAMERA   = 2;
    public static final int NETVIEW_CT2CA_CLIENT_SELECT_CHANNEL_TO_CAMERA       = 3;
    public static final int NETVIEW_CT2CA_CAMERA_UPDATE_REPLAY_TIME_TO_CLIENT   = 4;
    public static final int NETVIEW_CT2CA_CLIENT_UPDATE_AUDIO_DIRECTION_TO_CAMERA  = 5;
    public static final int NETVIEW_CT2CA_CLIENT_GET_PLUGIN_INFO_FROM_CAMERA    = 6;
    public static final int NETVIEW_CT2CA_CLIENT_SET_PLUGIN_INFO_TO_CAMERA      = 7;
    public static final int NETVIEW_CT2CA_CLIENT_BROADCAST_DISCOVERY_TO_CAMERA  = 8;
    public static final int NETVIEW_CT2CA_CAMERA_BROADCAST_WIFICONFIG_DONE_TO_CLIENT    = 9;

    public static final int NETVIEW_CT2CA_CAMERA_UPDATE_DOWNLOAD_STATUS_TO_CLIENT = 10;
    public static final int NETVIEW_CT2CA_CAMERA_SEND_ERROR_TO_CLIENT               = 11;
    public static final int NETVIEW_CT2CA_CLIENT_BROADCAST_CAMERA_WIFI_CONFIG       = 12;
    public static final int NETVIEW_CT2CA_CLIENT_CLOSE_CHANNEL_TO_CAMERA            = 13;
    public static final int NETVIEW_CT2CA_CLIENT_REQUEST_FACE_DETECT                = 14;

    public static final int NETVIEW_CT2CA_HEART_BEAT                                = 15;


    /**
     * Q is checked before A, so an object holding both, such as {"Q":3,"A":5}, yields 3.
     */
    public static int parseUnitType(JSONObject clientPacket) throws JSONException {
        if(JSONUtils.isValid(clientPacket, KEY_Q)) {
            return clientPacket.getInt(KEY_Q);
        } else if(JSONUtils.isValid(clientPacket, KEY_A)) {
            return clientPacket.getInt(KEY_A);
        } else {
            return UNKNOWN_PACKET;
        }
    }

    /**
     * Reuses UNKNOWN_PACKET as the missing-version value, so {"Q":3} yields version 0, which
     * neither version switch in the factory accepts.
     */
    public static int parseUnitVersion(JSONObject clientPacket) throws JSONException {
        if(JSONUtils.isValid(clientPacket, KEY_V)) {
            return clientPacket.getInt(KEY_V);
        } else {
            return UNKNOWN_PACKET;
        }
    }

    public static boolean hasUnitRequest(JSONObject clientPacket) {
        return JSONUtils.isValid(clientPacket, KEY_Q);
    }

    public static boolean hasUnitAck(JSONObject clientPacket) {
        return JSONUtils.isValid(clientPacket, KEY_A);
    }
}
