/*
 * Describes a client version record read from JSON, including how urgent the update is. Unknown
 * JSON properties are ignored, so extra fields from the server do not make parsing fail.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NVClientVersion {
    /**
     * Update urgency, written to and read from JSON as its int code.
     */
    public enum UPDATE_LEVEL {
        LOW(0),
        MEDIUM(1),
        HIGH(2),
        ;
        
        private final int code;
        private UPDATE_LEVEL(int v) {
            this.code = v;
        }
        
        @JsonValue
        public int getCode() {
            return code;
        }
        
        @JsonCreator
        public static UPDATE_LEVEL parse(int code) {
            // Any code other than 0, 1 or 2 maps to LOW, so an unexpected level never makes
            // parsing fail.
            switch (code) {
                case 0:
                    return LOW;
                case 1:
                    return MEDIUM;
                case 2:
                    return HIGH;
                default:
                    return LOW;
            }
        }
    }
    
    @JsonProperty("vcode")
    public int vcode;
    
    @JsonProperty("vname")
    public String vname;
    
    @JsonProperty("ucid")
    public String ucid;
    
    @JsonProperty("url")
    public String url;
    
    /**
     * Forces this enum to be read and written as a number, which matches the int that getCode
     * produces.
     */
    @JsonFormat(shape = JsonFormat.Shape.NUMBER_INT)
    @JsonProperty("level")
    public UPDATE_LEVEL level;
    
    @JsonProperty("note")
    public String note;
}
