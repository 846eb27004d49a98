/*
 * Builds the two-way talk handler twice under Robolectric's audio and power shadows. The first
 * test feeds a synthetic real-time tone into the microphone source and collects the AAC frames the
 * handler sends to its sink, checking their ADTS headers. It then feeds the frames back as
 * received audio and measures the tone's frequency in the PCM written to the AudioTrack. The
 * second test checks that init takes a proximity wake lock and close releases it.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.PowerManager;

import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.media.NVAudioCodec;
import com.melsatra.client.media.audio.NVAudioHandlerV2;
import com.melsatra.client.media.audio.NvAudioConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Two-way talk's audio handler over the native AAC codec (libnvmedia's stand-in): the microphone's
 * PCM goes out as AAC frames, and AAC frames received from the camera play on the speaker.
 */
public class TalkAudioTest extends AppTestBase {
    private static final int RATE = 16000;
    private static final int TONE_HZ = 500;

    @Test
    public void microphoneToneGoesOutAsAacFramesThatPlayBackAsTheSameTone() throws Exception {
        // the user speaks: a 500 Hz tone at the microphone, in real time
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Kept across reads, so the sine continues between buffers without a phase jump.
            private long sample;

            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // Steps two bytes per 16-bit sample; the i + 1 bound leaves a trailing odd byte
                // unwritten.
                for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
                    // An amplitude of 8000 stays well inside the short range, so nothing clips.
                    final short s = (short) (8000 * Math.sin(2 * Math.PI * TONE_HZ * sample / RATE));
                    // Little-endian, low byte first, as 16-bit PCM is laid out on Android.
                    buffer[i] = (byte) s;
                    buffer[i + 1] = (byte) (s >> 8);
                }
                try {
                    // Sleeps as long as the bytes last at 16000 two-byte samples a second, so 3200
                    // bytes take 100 ms and capture runs in real time.
                    Thread.sleep(size * 1000L / (RATE * 2));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        final ByteArrayOutputStream played = new ByteArrayOutputStream();
        // Every PCM buffer written to any AudioTrack is appended here.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.write(data, 0, data.length));
        final BlockingQueue<byte[]> sent = new LinkedBlockingQueue<>();
        final NVAudioHandlerV2 handler = new NVAudioHandlerV2(app(), new NvAudioConfig(AudioManager.STREAM_VOICE_CALL,
                AudioFormat.ENCODING_PCM_16BIT).useMic(true).twoWay(true).input(RATE, 1).output(RATE, 1));
        handler.init(new NVAudioCodec(), sent::add);

        final List<byte[]> frames = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // Waits up to 10 s for each frame; a null means no frame came in time.
            final byte[] frame = sent.poll(10, TimeUnit.SECONDS);
            assertNotNull("AAC frame " + i, frame);
            // an ADTS frame: sync word, and its length field is the frame's length
            assertEquals(0xFFF, ((frame[0] & 0xFF) << 4) | ((frame[1] & 0xF0) >> 4));
            // The 13-bit frame length field spans bytes 3 to 5 and includes the header, so it must
            // equal the whole array's length.
            assertEquals(frame.length, ((frame[3] & 0x03) << 11) | ((frame[4] & 0xFF) << 3) | ((frame[5] & 0xE0) >> 5));
            frames.add(frame);
        }
        // the camera sends the same frames back
        for (byte[] frame : frames) {
            handler.onAudioDataSunk(NVTMediaType.AAC, frame, 0);
        }
        // Waits up to 100 × 100 ms for one second of audio, which is 32000 bytes.
        for (int i = 0; i < 100 && played.size() < RATE * 2; i++) {
            Thread.sleep(100);
        }
        handler.close();

        final byte[] pcm = played.toByteArray();
        assertTrue("played " + pcm.length + " bytes", pcm.length >= RATE * 2);
        // after the encoder's start-up delay, the tone: two zero crossings a period
        int crossings = 0;
        // Skips the first 4096 bytes (2048 samples, 128 ms) of start-up delay and measures up to
        // the one-second mark.
        final int from = 4096, to = RATE * 2;
        for (int i = from + 2; i < to; i += 2) {
            // The high byte is not masked, so its sign carries into the short.
            final short previous = (short) ((pcm[i - 2] & 0xFF) | (pcm[i - 1] << 8));
            final short current = (short) ((pcm[i] & 0xFF) | (pcm[i + 1] << 8));
            if ((previous < 0) != (current < 0)) {
                crossings++;
            }
        }
        // Two crossings a period over (32000 − 4096) / 2 / 16000 = 0.872 s: about 872 crossings
        // give 500 Hz, and 5 % (25 Hz) is allowed.
        final double hz = crossings / 2.0 / ((to - from) / 2.0 / RATE);
        assertEquals(TONE_HZ, hz, TONE_HZ * 0.05);
    }

    @Test
    public void talkTurnsTheScreenOffAtTheEarUntilItEnds() throws Exception {
        // a phone with a proximity sensor: the screen goes dark at the ear while the lock is held
        shadowOf(app().getSystemService(PowerManager.class))
                .setIsWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, true);
        final NVAudioHandlerV2 handler = new NVAudioHandlerV2(app(), new NvAudioConfig(AudioManager.STREAM_VOICE_CALL,
                AudioFormat.ENCODING_PCM_16BIT).useMic(true).twoWay(true).input(RATE, 1).output(RATE, 1));
        handler.init(new NVAudioCodec(), frame -> { });
        // The most recent wake lock, which here is the one init took.
        final PowerManager.WakeLock proximity = ShadowPowerManager.getLatestWakeLock();
        assertTrue(proximity.isHeld());

        handler.close();
        assertFalse(proximity.isHeld());
    }
}
