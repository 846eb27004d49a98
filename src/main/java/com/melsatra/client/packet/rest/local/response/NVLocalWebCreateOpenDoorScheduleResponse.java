/*
 * Holds the single code string returned when an open-door schedule is created. It carries no
 * Jackson annotations, so binding goes by the public field name "code".
 */
package com.melsatra.client.packet.rest.local.response;

public class NVLocalWebCreateOpenDoorScheduleResponse {
    public String code;

    public NVLocalWebCreateOpenDoorScheduleResponse() {
    }

    public NVLocalWebCreateOpenDoorScheduleResponse(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "NVLocalWebCreateOpenDoorScheduleResponse{" +
                "code='" + code + '\'' +
                '}';
    }
}
