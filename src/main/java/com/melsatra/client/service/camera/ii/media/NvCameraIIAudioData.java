/*
 * Splits an audio payload: byte 0 becomes the channel id, bits 0x01, 0x02 and 0x04 of byte 1 the
 * header, key-frame and fragmented flags, and bytes from index 2 on the data.
 */
package com.melsatra.client.service.camera.ii.media;

import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocolException;

public class NvCameraIIAudioData extends NvCameraIIMediaData {

    public NvCameraIIAudioData(byte[] payload) throws NvCameraIIProtocolException {
        super(payload);
    }

    @Override
    protected void onDecodePayload(final byte[] payload) throws NvCameraIIProtocolException {
        try {
            this.setChannelId( payload[0] );
            this.setHeader   ( (payload[1] & 0x01) != 0x00 );
            this.setKeyframe ( (payload[1] & 0x02) != 0x00 );
            this.setFragmented( (payload[1] & 0x04) != 0x00 );

            byte[] data = new byte[payload.length - 2];
            System.arraycopy( payload, 2, data, 0, payload.length - 2 );
            this.setData( data );
        }
        catch (Throwable t) {
            // A payload under two bytes fails while indexing or copying and is rethrown here.
            throw new NvCameraIIProtocolException( "Error when parsing audio packet", t );
        }
    }
}
