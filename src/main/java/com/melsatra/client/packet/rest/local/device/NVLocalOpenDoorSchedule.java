package com.melsatra.client.packet.rest.local.device;

/**
 * A door-lock schedule: a named window (startTime..endTime, ms) in which the code opens the
 * door. status 1 is active and 2 deleted; other values count as scheduled or expired by the
 * clock.
 */
public class NVLocalOpenDoorSchedule {
    public String name;
    public String code;
    /**
     * Times are in ms. A schedule built without them has the window 0..0, and status defaults to
     * 0, which is neither active nor deleted.
     */
    public long startTime;
    public long endTime;
    public int status;

    public NVLocalOpenDoorSchedule() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "NVLocalOpenDoorSchedule{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", status=" + status +
                '}';
    }

    public static final class Builder {
        private final NVLocalOpenDoorSchedule schedule = new NVLocalOpenDoorSchedule();

        /**
         * Builders come only from newBuilder.
         */
        private Builder() {
        }

        public Builder withName(String name) { schedule.name = name; return this; }

        public Builder withCode(String code) { schedule.code = code; return this; }

        public Builder withStartTime(long startTime) { schedule.startTime = startTime; return this; }

        public Builder withEndTime(long endTime) { schedule.endTime = endTime; return this; }

        public Builder withStatus(int status) { schedule.status = status; return this; }

        /**
         * Returns the same instance every time, so a with call after build also changes schedules
         * already built.
         */
        public NVLocalOpenDoorSchedule build() {
            return schedule;
        }
    }
}
