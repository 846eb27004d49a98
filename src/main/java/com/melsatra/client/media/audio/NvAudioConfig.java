/*
 * Holds the audio session settings: stream type and format, fixed at construction, plus input and
 * output sample rate and channel count, two-way mode, microphone use and three audio-effect
 * switches. Setters return this so a config can be built in one chained expression. Fields that
 * are never set keep 0 or false. NVAudioHandlerV2 reads the sample rates, output channel count,
 * stream type and microphone flag from it.
 */
package com.melsatra.client.media.audio;

import java.util.Locale;

public class NvAudioConfig {
    private final int audioStreamType;
    private int audioFormat;
    private int sampleRateIn;
    private int channelTypeIn;
    private int sampleRateOut;
    private int channelTypeOut;
    private boolean twoWay;
    private boolean useMicrophone;
    private boolean useAcousticEchoCanceler;
    private boolean useNoiseSuppressor;
    private boolean useAutomaticGainControl;

    public NvAudioConfig(int streamType, int audioFormat) {
        this.audioStreamType = streamType;
        this.audioFormat = audioFormat;
    }

    /**
     * channelType is kept as a count; getInputChannelCount returns it and getInputChannelConfig
     * compares it with 1.
     */
    public NvAudioConfig input(int sampleRate, int channelType) {
        this.sampleRateIn = sampleRate;
        this.channelTypeIn = channelType;

        return this;
    }

    public NvAudioConfig output(int sampleRate, int channelType) {
        this.sampleRateOut = sampleRate;
        this.channelTypeOut = channelType;

        return this;
    }

    public NvAudioConfig twoWay(boolean twoWay) {
        this.twoWay = twoWay;

        return this;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public boolean isTwoWay() {
        return twoWay;
    }

    public int getInputSampleRate() {
        return  sampleRateIn;
    }

    public int getInputChannelCount() {
        return channelTypeIn;
    }

    /**
     * Maps a channel count of 1 to 4 and every other value, including an unset 0, to 12.
     */
    public int getInputChannelConfig() {
        return channelTypeIn == 1 ? 4 : 12;
    }

    public int getOutputSampleRate() {
        return sampleRateOut;
    }

    public int getOutputChannelCount() {
        return channelTypeOut;
    }

    /**
     * A count of 1 gives 16 here rather than the 4 of the input side; any other value gives 12.
     */
    public int getOutputChannelConfig() {
        return channelTypeOut == 1 ? 16 : 12;
    }

    public int getStreamType() {
        return audioStreamType;
    }

    public NvAudioConfig useMic(boolean useMic) {
        this.useMicrophone = useMic;

        return this;
    }

    public boolean useMic() {
        return useMicrophone;
    }

    public NvAudioConfig useAcousticEchoCanceler(boolean useAEC) {
        this.useAcousticEchoCanceler = useAEC;

        return this;
    }

    public boolean useAcousticEchoCanceler() {
        return this.useAcousticEchoCanceler;
    }

    public NvAudioConfig useNoiseSuppressor(boolean useNS) {
        this.useNoiseSuppressor = useNS;

        return this;
    }

    public boolean useNoiseSuppressor() {
        return this.useNoiseSuppressor;
    }

    public NvAudioConfig useAutomaticGainControl(boolean useAGC) {
        this.useAutomaticGainControl = useAGC;

        return this;
    }

    public boolean useAutomaticGainControl() {
        return this.useAutomaticGainControl;
    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps the numbers in ASCII digits whatever the device locale. The in and
        // out groups show rate, count and the derived channel config.
        return String.format(
                Locale.ENGLISH,
                "stream[%d];fmt[%d];tw[%s];in[%d, %d, %d];out[%d, %d, %d], ae[%s, %s, %s]",
                audioStreamType,
                audioFormat,
                twoWay,
                sampleRateIn,
                channelTypeIn,
                getInputChannelConfig(),
                sampleRateOut,
                channelTypeOut,
                getOutputChannelConfig(),
                useAcousticEchoCanceler,
                useNoiseSuppressor,
                useAutomaticGainControl
        );
    }
}
