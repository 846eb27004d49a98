/*
 * Plain holder for an open-door schedule's name, time window and status; with no Jackson
 * annotations, Jackson would use the field names as keys.
 */
package com.melsatra.client.packet.rest.local.request;

public class NVLocalWebCreateOrUpdateOpenDoorScheduleRequest {
    public String   name;
    public long startTime;
    public long endTime;

    public int    status;

    /**
     * Renders all four fields on one line.
     */
    @Override
    public String toString() {
        return "NVLocalWebCreateOrUpdateOpenDoorScheduleRequest{" +
                "name='" + name + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", status=" + status +
                '}';
    }
}
