/*
 * Shared constants for the HTTP layer: server message texts, timeout values, status codes compared
 * by NvHttpClientTpl, header names and values, and an empty body. It has no behaviour of its own.
 */
package com.melsatra.client.connection.http;

public class NvHttpConstants {
    
    public static final String MSG_PASSWORD_IS_INVALID = "PASSWORD IS INVALID";
    public static final String MSG_INVALID_REFRESH_TOKEN = "INVALID REFRESH TOKEN";
    public static final String MSG_REFRESH_TOKEN_NOT_MATCH = "Refresh Token Does Not Match";
    public static final String MSG_MEMBER_TOKEN_NULL = "Member Token Entity Is Null";

    /**
     * Each of the three timeouts is 30, with no unit attached here.
     */
    public static final int    CONNECT_TIMEOUT              = 30;
    public static final int    READ_TIMEOUT                 = 30;
    public static final int    WRITE_TIMEOUT                = 30;
    
    public static final int    RESPONSE_CODE_NOT_AUTH       = 401;
    public static final int    RESPONSE_CODE_FORBIDDEN      = 403;
    public static final int    RESPONSE_CODE_SERVER_IS_BUSY = 503;
    /**
     * Although named for an invalid time, 400 gets no special case in parseResponse and fails like
     * any code other than 200 or 204.
     */
    public static final int    RESPONSE_CODE_TIME_INVALID   = 400;
    public static final int    RESPONSE_CODE_SUCCESS_NO_CONTENT = 204;
    public static final int    RESPONSE_CODE_SUCCESS_OK     = 200;

    public static final String NVHEADER_NAME_ACCEPT         = "Accept";
    public static final String NVHEADER_NAME_ACCEPT_LANGUAGE= "Accept-Language";
    public static final String NVHEADER_NAME_CONTENT_TYPE   = "Content-Type";
    public static final String NVHEADER_NAME_CACHE_CONTROL  = "Cache-Control";
    /**
     * Custom header names; NvHttpRequest.uuid() reads the uuid header by the same literal text as
     * NVHEADER_NAME_UUID.
     */
    public static final String NVHEADER_NAME_VERSION        = "x-nvs-version";
    public static final String NVHEADER_NAME_SIGNATURE      = "x-nvs-signature";
    public static final String NVHEADER_NAME_UCID           = "x-nvs-ucid";
    public static final String NVHEADER_NAME_UDID           = "x-nvs-udid";
    public static final String NVHEADER_NAME_UUID           = "x-nvs-uuid";
    public static final String NVHEADER_NAME_TIME           = "x-nvs-time";
    public static final String NVHEADER_NAME_USERID         = "x-nvs-userID";

    public static final String NVHEADER_VALUE_ACCEPT_JSON          = "application/json";
    public static final String NVHEADER_VALUE_CONTENT_TYPE_JSON    = "application/json";
    public static final String NVHEADER_VALUE_CACHE_CONTROL_NOCACHE= "no-cache";
    /**
     * This is a lower-case spelling of the same header as NVHEADER_NAME_ACCEPT_LANGUAGE; HTTP
     * header names are case-insensitive.
     */
    public static final String COMMON_HEADER_ACCESS_LANGUAGE = "accept-language";
    
    
    /**
     * Zero-length payload that NvHttpRequest.getBody sends for a non-GET request whose payload is
     * null.
     */
    public static final byte[] EMPTY_BODY = new byte[0];
    
}
