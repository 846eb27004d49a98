/*
 * Builds one encoder and one decoder at construction and hands the same two instances to every
 * session that asks. The encoder is always the TCP one, and the decoder is UDP only when asked
 * for, otherwise TCP.
 */
package com.melsatra.client.connection.camera.codec;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

public class NvMINACodecFactory implements ProtocolCodecFactory {
    private final ProtocolEncoder encoder;
    private final ProtocolDecoder decoder;

    public NvMINACodecFactory(String tag, ENvEncoder en, ENvDecoder de) {
        encoder = new NvMINAEncoderTCP(tag);
        // A null choice falls back to the TCP decoder, because a switch on a null enum would throw
        // a NullPointerException.
        if (de == null) {
            de = ENvDecoder.TCP;
        }
        switch (de) {
            case UDP:
                decoder = new NvMINADecoderUDP();
                break;
            default:
                decoder = new NvMINADecoderTCP(tag);
                break;
        }
    }

    @Override
    public ProtocolEncoder getEncoder(IoSession session) {
        return encoder;
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession session) {
        return decoder;
    }
}
