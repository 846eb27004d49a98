/*
 * Encodes a raw 16-bit PCM file into an AAC stream file with a platform MediaCodec encoder.
 * encodeToFile opens both files and gets a configured encoder from createACCAudioDecoder. It then
 * loops, filling each free input buffer with file bytes stamped with a timestamp derived from the
 * bytes read so far. In the same loop it drains each output frame, prefixes it with a 7-byte
 * header from addADTStoPacket and writes it. The loop ends when the encoder returns the
 * end-of-stream flag, and the finally block then closes the streams and the codec.
 */
package com.melsatra.client.media.mux;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.google.common.base.Throwables;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AACAudioEncoder extends AudioEncoder {
    /**
     * Bytes of 16-bit PCM per second: 8000 * 1 * 16 / 8 = 16000 with the
     * AudioConfig values.
     */
    private final static long audioBytesPerSecond = (long) AudioConfig.SAMPLE_RATE * AudioConfig.CHANNEL_COUNT * 16 / 8;
    private final static String AUDIO_MIME = "audio/mp4a-latm";

    private final static Logger LOG = LoggerFactory.getLogger(AACAudioEncoder.class.getSimpleName());

    AACAudioEncoder(final String rawAudio) {
        super(rawAudio);
    }


    @Override
    public boolean encodeToFile(String outEncodeFile) {

        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        MediaCodec mediaCodec = null;

        try {
            inputStream = new FileInputStream(rawAudioFile);
            outputStream = new FileOutputStream(outEncodeFile);
            mediaCodec = createACCAudioDecoder();
            mediaCodec.start();

            ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
            ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

            boolean bAudioEnd = false;
            boolean inputEOSQueued = false;
            boolean audioOutputDone = false;
            long pts = 0;
            int isReadBytes = 0;
            // Starts at 2048 bytes, matching MAX_INPUT_SIZE, and is reallocated below whenever a
            // codec input buffer has a different capacity.
            byte[] inputAudio = new byte[4096 / 2];

            int totalReadBytes = 0;

            // pts(微秒) = 已读字节数 / 每秒字节数(采样率 * 声道数 * 2字节) * 1000 * 1000
            long lastPTS = -1;
            // Input and output are interleaved in one loop; input stops once end of stream is
            // queued, but draining goes on until the encoder hands back the end-of-stream flag.
            while (!audioOutputDone) {
                if (!inputEOSQueued) {
                    int inputBufIndex = mediaCodec.dequeueInputBuffer(TIMEOUT_US);
                    if (inputBufIndex >= 0) {
                        final ByteBuffer inputBuffer = inputBuffers[inputBufIndex];
                        ((Buffer) inputBuffer).clear();
                        // After clear(), remaining() is the buffer's full capacity, so sizing
                        // inputAudio to it keeps one read from ever overflowing the put below.
                        final int inputBufferSize = inputBuffer.remaining();
                        if (inputBufferSize != inputAudio.length) {
                            inputAudio = new byte[inputBufferSize];
                        }

                        if (!bAudioEnd) {
                            // A short read is queued as is with its actual length; only -1 marks
                            // end of file.
                            isReadBytes = inputStream.read(inputAudio);
                            if (isReadBytes == -1) {
                                bAudioEnd = true;
                            }
                        }

                        if (bAudioEnd) {
                            // End of stream is sent in an empty buffer, and inputEOSQueued stops
                            // any further input dequeues.
                            mediaCodec.queueInputBuffer(inputBufIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputEOSQueued = true;
                        } else {
                            inputBuffer.put(inputAudio, 0, isReadBytes);
                            totalReadBytes += isReadBytes;
                            mediaCodec.queueInputBuffer(inputBufIndex, 0, isReadBytes, pts, 0);
                            // pts is advanced after queueing, so each buffer carries the time of
                            // the bytes before it; after 2048 bytes, pts = 2048 * 1000000 / 16000
                            // = 128000 µs.
                            pts = (long) (totalReadBytes / 1.0 * 1000 * 1000 / audioBytesPerSecond);
                        }
                    }
                }

                // A zero timeout makes this a non-blocking poll; negative codes not handled below,
                // such as try-again-later, just fall through to the next iteration.
                final int outputBufIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
                if (outputBufIndex >= 0) {
                    // codec config data 不写入文件, 直接释放
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        LOG.info("audio encoder: codec config buffer");
                        mediaCodec.releaseOutputBuffer(outputBufIndex, false);
                    } else {
                        // Empty buffers, such as a final end-of-stream-only one, are released
                        // without writing but are still checked for the end flag below.
                        if (bufferInfo.size != 0) {
                            final ByteBuffer outputBuffer = outputBuffers[outputBufIndex];
                            ((Buffer) outputBuffer).position(bufferInfo.offset);
                            ((Buffer) outputBuffer).limit(bufferInfo.offset + bufferInfo.size);

                            LOG.info(String.format(" writing audio sample : size=%s , presentationTimeUs=%s",
                                    bufferInfo.size, bufferInfo.presentationTimeUs));

                            // check bufferInfo.presentationTimeUs is correct.
                            if (lastPTS < bufferInfo.presentationTimeUs) {
                                lastPTS = bufferInfo.presentationTimeUs;
                                // The header is counted in the length, so a 200-byte frame gives
                                // 207.
                                int bitsWriteLength = bufferInfo.size + 7;
                                // codec输出的原始AAC帧没有ADTS头, 每帧前加7字节header
                                ((Buffer) outputBuffer).position(bufferInfo.offset);
                                ((Buffer) outputBuffer).limit(bufferInfo.offset + bufferInfo.size);
                                byte[] recvData = new byte[bitsWriteLength];
                                addADTStoPacket(recvData, bitsWriteLength);
                                // The payload lands after the 7 header bytes and fills the array
                                // exactly.
                                outputBuffer.get(recvData, 7, bufferInfo.size);
                                outputStream.write(recvData, 0, recvData.length);
                                LOG.info(recvData.length + " bytes written.");
                            } else {
                                LOG.warn("error sample! its presentationTimeUs should not lower than before.");
                            }
                        }
                        // Releasing returns the buffer to the codec for reuse; this runs for
                        // written, skipped and empty frames alike.
                        mediaCodec.releaseOutputBuffer(outputBufIndex, false);
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            audioOutputDone = true;
                        }
                    }
                } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // Indexes returned after this refer to the new array, so the cached array must
                    // be refreshed.
                    outputBuffers = mediaCodec.getOutputBuffers();
                } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    final MediaFormat newFormat = mediaCodec.getOutputFormat();
                    LOG.info("format change : " + newFormat);
                }
            }
            LOG.info("acc encode done");
            return true;
        } catch (Exception e) {
            LOG.error("err={}", Throwables.getStackTraceAsString(e));
            // Any failure, including codec creation or I/O, is logged and reported as false rather
            // than thrown.
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (null != mediaCodec) {
                    // stop() comes before release() so the codec leaves its running state before
                    // its resources are freed.
                    mediaCodec.stop();
                    mediaCodec.release();
                }
            } catch (Exception e) {
                LOG.error("err={}", Throwables.getStackTraceAsString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * In microseconds: an input dequeue waits up to 10 ms for a free buffer.
     */
    private static final int TIMEOUT_US = 10000;

    private final static int bitRate = AudioConfig.BIT_RATE;
    private final static int samplingRate = AudioConfig.SAMPLE_RATE;// 8000;

    /**
     * 2048 bytes is 1024 mono 16-bit samples, or 128 ms at 16000 bytes per second.
     */
    private final static int MAX_INPUT_SIZE = 1024 * 2;

    private final static int channelCount = AudioConfig.CHANNEL_COUNT;// 1;

    /**
     * Builds the format from the AudioConfig constants with the AAC LC profile and configures the
     * codec for encoding; the caller must start it.
     */
    private MediaCodec createACCAudioDecoder() throws IOException {
        MediaCodec mediaCodec = MediaCodec.createEncoderByType(AUDIO_MIME);

        final MediaFormat encodeFormat = new MediaFormat();
        encodeFormat.setString(MediaFormat.KEY_MIME, AUDIO_MIME);
        encodeFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        encodeFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
        encodeFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, samplingRate);
        encodeFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, MAX_INPUT_SIZE);
        encodeFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        mediaCodec.configure(encodeFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        return mediaCodec;
    }

    /**
     * Writes a 7-byte ADTS header into packet[0..6]; packetLen must be the total length including
     * these 7 bytes.
     */
    private void addADTStoPacket(byte[] packet, int packetLen) {
        // Matches the AACObjectLC profile set on the encoder; the header stores profile - 1.
        int profile = 2;
        int freqIdx = 11; // 8: 16KHz 11: 8KHz
        int chanCfg = 1;

        // fill in ADTS data
        packet[0] = (byte)0xFF;
        packet[1] = (byte)0xF9;
        packet[2] = (byte)(((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        // packetLen is a 13-bit field split across bytes 3 to 5: the top 2 bits go here, the next
        // 8 in byte 4 and the low 3 in byte 5. For 207 this gives 0 here, 207 >> 3 = 25 in byte 4,
        // and (7 << 5) + 0x1F = 255 in byte 5.
        packet[3] = (byte)(((chanCfg & 3) << 6) + (packetLen >> 11));
        packet[4] = (byte)((packetLen & 0x7FF) >> 3);
        packet[5] = (byte)(((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte)0xFC;
    }
}
