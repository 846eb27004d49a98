/*
 * Sizes silent frames as signed 16-bit PCM using Android's minimum AudioRecord buffer for the
 * configured rate and channel layout, at a fixed 25 frames per second.
 */
package com.melsatra.client.media.track;

import android.media.AudioFormat;
import android.media.AudioRecord;

class NVAudioS16LEFrameProducer extends NVAudioFrameProducerTpl {

    NVAudioS16LEFrameProducer(int sampleRate, int channels) {
        super(sampleRate, channels);
    }

    @Override
    protected int getMiniBuffer() {
        final int sampleRate = this.getSampleRate();
        final int channels = this.getChannels();
        if(this.isValidSampleRate(sampleRate) == false || this.isValidChannel(channels) == false) {
            return 0;
        } else {
            final int sampleFormat = AudioFormat.ENCODING_PCM_16BIT; //S16LE: 2 bytes
            final int channelLayout = (channels == 1) ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
            // A negative error code from getMinBufferSize, like the 0 above, makes the base class
            // reject the producer.
            return AudioRecord.getMinBufferSize(sampleRate, channelLayout, sampleFormat);
        }
    }

    @Override
    public int getFramesPerSecond() {
        return 25;
    }
}
