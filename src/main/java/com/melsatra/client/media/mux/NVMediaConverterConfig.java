package com.melsatra.client.media.mux;

import com.melsatra.client.file.NVT3Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What NVMediaConverter turns into one MP4: the NVT3 inputs, the output path, the time window,
 * the device's time zone for the burned-in clock, and the artwork (watermark, font, clip icon).
 */
public class NVMediaConverterConfig {

    /**
     * The input files, split into the device's media (video, audio, mixed) and the phone's own
     * recorded audio (names ending in the client-audio suffix).
     */
    public static class Inputs {
        /**
         * Filled once by the constructor. Each path lands in exactly one of the two lists, in the
         * given order. Neither list is wrapped, so callers can change them without touching
         * getData.
         */
        public final List<String> deviceMedias = new ArrayList<>();
        public final List<String> clientAudios = new ArrayList<>();
        private final List<String> data;

        Inputs(List<String> paths) {
            // A private copy of paths, so later changes to the builder's list never reach getData.
            data = Collections.unmodifiableList(new ArrayList<>(paths));
            for (String path : paths) {
                // A null path can't be client audio, so it goes to deviceMedias.
                if (path != null && NVT3Type.Companion.isClientAudio(path)) {
                    clientAudios.add(path);
                } else {
                    deviceMedias.add(path);
                }
            }
        }

        /**
         * Every input, in the order given.
         */
        public List<String> getData() {
            return data;
        }
    }

    private final Inputs inputs;
    private final String output;
    private final long startTime;
    private final long endTime;
    private final String timezone;
    private final long timeOffset;
    private final int dstSavings;
    private final boolean clipEnabled;
    private final boolean inputsDelete;
    private final String watermark;
    private final String font;
    private final String clipIcon;

    private NVMediaConverterConfig(Builder b) {
        inputs = new Inputs(b.inputs);
        output = b.output;
        startTime = b.startTime;
        endTime = b.endTime;
        timezone = b.timezone;
        timeOffset = b.timeOffset;
        dstSavings = b.dstSavings;
        clipEnabled = b.clipEnabled;
        inputsDelete = b.inputsDelete;
        watermark = b.watermark;
        font = b.font;
        clipIcon = b.clipIcon;
    }

    public Inputs getInputs() { return inputs; }

    /**
     * Null entries count too, so a config built from a single null path has input.
     */
    public boolean hasInput() { return !inputs.getData().isEmpty(); }

    public String getOutput() { return output; }

    public long getStartTime() { return startTime; }

    public long getEndTime() { return endTime; }

    /** The device's time-zone id, e.g. "America/Los_Angeles" or "GMT+08:00". */
    public String getTimezone() { return timezone; }

    /** The zone's offset from UTC without daylight saving, in ms. */
    public long getTimeOffset() { return timeOffset; }

    public int getDSTSavings() { return dstSavings; }

    /** Whether a short clip with the event times is made beside the video. */
    public boolean isClipEnabled() { return clipEnabled; }

    /** Whether the inputs are deleted once converted. */
    public boolean deleteInputs() { return inputsDelete; }

    public String getWatermark() { return watermark; }

    public String getFont() { return font; }

    public String getClipIcon() { return clipIcon; }

    /**
     * Defaults: start 0 and end Long.MAX_VALUE, which leaves the window open. The zone is the
     * phone's default id, read when the builder is made. Offsets are 0, clip and deletion are off,
     * and artwork paths are null.
     */
    public static class Builder {
        private final List<String> inputs = new ArrayList<>();
        private String output;
        private long startTime;
        private long endTime = Long.MAX_VALUE;
        private String timezone = java.util.TimeZone.getDefault().getID();
        private long timeOffset;
        private int dstSavings;
        private boolean clipEnabled;
        private boolean inputsDelete;
        private String watermark;
        private String font;
        private String clipIcon;

        public Builder withInputs(String... paths) {
            return withInputs(Arrays.asList(paths));
        }

        /**
         * Replaces rather than appends: earlier inputs are dropped, and null leaves the list
         * empty. The paths are copied, so changing the caller's list later has no effect.
         */
        public Builder withInputs(List<String> paths) {
            inputs.clear();
            if (paths != null) {
                inputs.addAll(paths);
            }
            return this;
        }

        public Builder withOutput(String output) { this.output = output; return this; }

        public Builder withStartTime(long startTime) { this.startTime = startTime; return this; }

        public Builder withEndTime(long endTime) { this.endTime = endTime; return this; }

        public Builder withTimezone(String timezone) { this.timezone = timezone; return this; }

        public Builder withTimeOffset(long timeOffset) { this.timeOffset = timeOffset; return this; }

        public Builder withDSTSavings(int dstSavings) { this.dstSavings = dstSavings; return this; }

        public Builder withClipEnabled(boolean clipEnabled) { this.clipEnabled = clipEnabled; return this; }

        public Builder withInputsDelete(boolean inputsDelete) { this.inputsDelete = inputsDelete; return this; }

        public Builder withWatermark(String watermark) { this.watermark = watermark; return this; }

        public Builder withFont(String font) { this.font = font; return this; }

        public Builder withClipIcon(String clipIcon) { this.clipIcon = clipIcon; return this; }

        /**
         * Each build makes its own Inputs from the current list, so the builder can be changed and
         * built again without altering configs already built.
         */
        public NVMediaConverterConfig build() {
            return new NVMediaConverterConfig(this);
        }
    }
}
