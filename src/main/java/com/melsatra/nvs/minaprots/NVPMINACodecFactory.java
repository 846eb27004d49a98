/*
 * Implements MINA's ProtocolCodecFactory by forwarding to one NvMINACodecFactory built in the
 * constructor. The constructor maps its own TCP and UDP enums to the ENvEncoder and ENvDecoder
 * values. getEncoder and getDecoder pass each session straight to that delegate, so every encoder
 * or decoder MINA receives comes from it.
 */
package com.melsatra.nvs.minaprots;

import com.melsatra.client.connection.camera.codec.ENvDecoder;
import com.melsatra.client.connection.camera.codec.ENvEncoder;
import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

/**
 * The MINA codec of the camera protocol under the names the legacy camera finder uses; the work
 * is NvMINACodecFactory's.
 */
public class NVPMINACodecFactory implements ProtocolCodecFactory {

    /**
     * Each constant carries the ENvEncoder value that the constructor passes on; ENCODER_UDP maps
     * to ENvEncoder.UDP.
     */
    public enum ENCODE_MODE {
        ENCODER_TCP(ENvEncoder.TCP),
        ENCODER_UDP(ENvEncoder.UDP);

        final ENvEncoder mode;

        ENCODE_MODE(ENvEncoder mode) {
            this.mode = mode;
        }
    }

    /**
     * Each constant carries the matching ENvDecoder value; DECODER_TCP maps to ENvDecoder.TCP.
     */
    public enum DECODE_MODE {
        DECODER_TCP(ENvDecoder.TCP),
        DECODER_UDP(ENvDecoder.UDP);

        final ENvDecoder mode;

        DECODE_MODE(ENvDecoder mode) {
            this.mode = mode;
        }
    }

    private final NvMINACodecFactory factory;

    public NVPMINACodecFactory(String tag, ENCODE_MODE encodeMode, DECODE_MODE decodeMode) {
        // A null mode is passed to the delegate as null, not rejected here, and tag goes through
        // unchanged.
        factory = new NvMINACodecFactory(tag,
                encodeMode == null ? null : encodeMode.mode,
                decodeMode == null ? null : decodeMode.mode);
    }

    @Override
    public ProtocolEncoder getEncoder(IoSession session) throws Exception {
        // Nothing is cached here, so each call returns whatever the delegate gives for that
        // session.
        return factory.getEncoder(session);
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession session) throws Exception {
        return factory.getDecoder(session);
    }
}
