/*
 * Jackson-mapped common result body for REST API replies: "ret" is read and written as a number,
 * "msg" carries the message text, and unknown JSON fields are skipped. The error code lives only
 * in memory, because it is excluded from JSON in both directions.
 */
package com.melsatra.client.packet.rest.api.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.rest.api.enums.NVRestAPIReturnErrorCode;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NVRestAPICommonResultResponse {

    /**
     * Never read from JSON, so a parsed reply keeps whatever the constructor set here.
     */
    @JsonIgnore
    public NVRestAPIReturnErrorCode code;

    @JsonFormat(shape=JsonFormat.Shape.NUMBER_INT)
    @JsonProperty(value = "ret")
    public ENvReturnResult result ;

    @JsonProperty(value = "msg")
    public String message;

    public NVRestAPICommonResultResponse() {
        // Jackson builds replies through this constructor, so every parsed reply starts as
        // BUSINESS_ERROR with an OK result until "ret" overwrites it.
        code = NVRestAPIReturnErrorCode.BUSINESS_ERROR;
        result = ENvReturnResult.OK;
    }

    public NVRestAPICommonResultResponse(NVRestAPIReturnErrorCode code,
                                         ENvReturnResult result, String message) {
        this.code = code;
        this.result = result;
        this.message = message;
    }

}
