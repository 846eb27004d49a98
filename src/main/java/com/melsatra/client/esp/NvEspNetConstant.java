/*
 * Defines the message-type codes, header size and packet size limits shared by the codec and the
 * connector, plus helpers that check a type's range and give a readable label for logs. The types
 * fall into two families, each a fixed offset plus a small index. getTypeName maps each known code
 * to a label, and the decoder calls assertProtocolIsValid on every incoming header.
 */
package com.melsatra.client.esp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NvEspNetConstant {
    /**
     * The offsets keep the two families apart: one spans 1 to 13 and the other spans 33 to 46. The
     * switch in getTypeName needs this, because Java rejects duplicate case labels.
     */
    private static final int OTA_OFFSET     = 0x00;
    private static final int WIFI_OFFSET    = 0x20;

    /**
     * SOURCE retention means these marker annotations are removed at compile time and are not kept
     * in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NvEspWiFiConfigType {}
    /**
     * Codes here run from 0x21 (33) to 0x2E (46). The header stores the type in one byte, so each
     * code must stay at or below 255.
     */
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_HANDSHAKE = WIFI_OFFSET + 0x01;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_C2D_HANDSHAKE = WIFI_OFFSET + 0x02;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_PREPARED = WIFI_OFFSET + 0x03;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_C2D_SCAN_SSID = WIFI_OFFSET + 0x04;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_SSID_LIST = WIFI_OFFSET + 0x05;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_C2D_SET_WIFI = WIFI_OFFSET + 0x06;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_SUCCESS = WIFI_OFFSET + 0x07;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_FAILED = WIFI_OFFSET + 0x08;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_C2D_REBOOT = WIFI_OFFSET + 0x09;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_CONNECT_SUCCESS = WIFI_OFFSET + 0x0A;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_CONNECT_FAILED = WIFI_OFFSET + 0x0B;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_GOT_IP_SUCCESS = WIFI_OFFSET + 0x0C;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_D2C_GOT_IP_FAILED = WIFI_OFFSET + 0x0D;
    public static final int NV_WIFI_CONFIG_MSG_TYPE_C2D_HEARTBEAT = WIFI_OFFSET + 0x0E;

    @Retention(RetentionPolicy.SOURCE)
    public @interface NvEspOTAType {}
    /**
     * Codes here run from 0x01 to 0x0D (1 to 13).
     */
    public static final int NV_ESP_MSG_D2C_HANDSHAKE = OTA_OFFSET + 0x01;
    public static final int NV_ESP_MSG_C2D_HANDSHAKE = OTA_OFFSET + 0x02;

    public static final int NV_ESP_MSG_C2D_V1_REQ_UPGRADE = OTA_OFFSET + 0x03;
    public static final int NV_ESP_MSG_C2D_V1_UPGRADE_LEN = OTA_OFFSET + 0x04;
    public static final int NV_ESP_MSG_D2C_V1_UPGRADE_PREPARED = OTA_OFFSET + 0x05;
    public static final int NV_ESP_MSG_D2C_V1_UPGRADE_BIN_INVALID = OTA_OFFSET + 0x06;
    public static final int NV_ESP_MSG_C2D_V1_UPGRADE_BEGIN = OTA_OFFSET + 0x07;
    public static final int NV_ESP_MSG_C2D_V1_UPGRADE_BIN_SEGMENT = OTA_OFFSET + 0x08;
    public static final int NV_ESP_MSG_D2C_V1_UPGRADE_WRITE_LEN = OTA_OFFSET + 0x09;
    public static final int NV_ESP_MSG_C2D_V1_UPGRADE_END = OTA_OFFSET + 0x0A;
    public static final int NV_ESP_MSG_D2C_V1_UPGRADE_FAILED = OTA_OFFSET + 0x0B;
    public static final int NV_ESP_MSG_D2C_V1_UPGRADE_SUCCESS = OTA_OFFSET + 0x0C;
    public static final int NV_ESP_MSG_C2D_V1_UPGRADE_REBOOT = OTA_OFFSET + 0x0D;

    /**
     * Matches the four-byte header that NvEspPacketHead parses: two bytes of size, one of type and
     * one of CRC.
     */
    public static final int NV_PKT_HEAD_SIZE = 4;
    public static final int MAX_TYPE_COUNT = 256;
    public static final int MAX_PACKET_SIZE = 4046;
    /**
     * 4046 minus the 4-byte header leaves 4042 bytes of payload.
     */
    public static final int MAX_PAYLOAD_SIZE = MAX_PACKET_SIZE - NV_PKT_HEAD_SIZE;
    /**
     * Throws if the message type is out of range.
     */
    public static void assertProtocolIsValid(int msgType) throws Exception {
        // Accepts 0 through 256 inclusive; any other value throws a checked Exception, which the
        // decoder passes on.
        if (msgType < 0x0000 || msgType > MAX_TYPE_COUNT) {
            throw new Exception("PACKET IS INVALID: " + msgType);
        }
    }

    /**
     * Returns the numeric code and a label joined by "|", for log lines. For example, 0x21 gives
     * "33|wifi_cfg_d2c_handshake", 5 gives "5|esp_d2c_upgrade_prepared", and an unlisted 99 gives
     * "99|unknown".
     */
    public static String getTypeName(int type) {
        String value = "unknown";
        switch (type) {
            case NV_ESP_MSG_D2C_HANDSHAKE:
                value = "esp_d2c_handshake";
                break;
            case NV_ESP_MSG_C2D_HANDSHAKE:
                value = "esp_c2d_handshake";
                break;

            case NV_ESP_MSG_C2D_V1_REQ_UPGRADE:
                value = "esp_c2d_req_upgrade";
                break;
            case NV_ESP_MSG_C2D_V1_UPGRADE_LEN:
                value = "esp_c2d_upgrade_length";
                break;
            case NV_ESP_MSG_D2C_V1_UPGRADE_PREPARED:
                value = "esp_d2c_upgrade_prepared";
                break;
            case NV_ESP_MSG_D2C_V1_UPGRADE_BIN_INVALID:
                value = "esp_d2c_upgrade_bin_invalid";
                break;
            case NV_ESP_MSG_C2D_V1_UPGRADE_BEGIN:
                value = "esp_c2d_upgrade_begin";
                break;
            case NV_ESP_MSG_C2D_V1_UPGRADE_BIN_SEGMENT:
                value = "esp_c2d_upgrade_begin_segment";
                break;
            case NV_ESP_MSG_D2C_V1_UPGRADE_WRITE_LEN:
                value = "esp_d2c_upgrade_write_len";
                break;
            case NV_ESP_MSG_C2D_V1_UPGRADE_END:
                value = "esp_c2d_upgrade_end";
                break;
            case NV_ESP_MSG_D2C_V1_UPGRADE_FAILED:
                value = "esp_d2c_upgrade_invalid";
                break;
            case NV_ESP_MSG_D2C_V1_UPGRADE_SUCCESS:
                value = "esp_d2c_upgrade_success";
                break;
            case NV_ESP_MSG_C2D_V1_UPGRADE_REBOOT:
                value = "esp_c2d_upgrade_reboot";
                break;

                // wifi
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_HANDSHAKE:
                value = "wifi_cfg_d2c_handshake";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_C2D_HANDSHAKE:
                value = "wifi_cfg_c2d_handshake";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_PREPARED:
                value = "wifi_cfg_d2c_prepared";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_C2D_SCAN_SSID:
                value = "wifi_cfg_c2d_scan_ssid";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_SSID_LIST:
                value = "wifi_cfg_d2c_ssid_list";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_C2D_SET_WIFI:
                value = "wifi_cfg_c2d_set_wifi";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_SUCCESS:
                value = "wifi_cfg_d2c_success";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_FAILED:
                value = "wifi_cfg_d2c_failed";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_C2D_REBOOT:
                value = "wifi_cfg_c2d_reboot";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_CONNECT_SUCCESS:
                value = "wifi_cfg_d2c_connect_success";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_CONNECT_FAILED:
                value = "wifi_cfg_d2c_connect_failed";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_GOT_IP_SUCCESS:
                value = "wifi_cfg_d2c_got_ip_success";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_D2C_GOT_IP_FAILED:
                value = "wifi_cfg_d2c_got_ip_failed";
                break;
            case NV_WIFI_CONFIG_MSG_TYPE_C2D_HEARTBEAT:
                value = "wifi_cfg_c2d_heartbeat";
                break;
        }
        // The number is always printed, so even an "unknown" label still shows which code arrived.
        return String.format("%d|%s", type, value);
    }
}
