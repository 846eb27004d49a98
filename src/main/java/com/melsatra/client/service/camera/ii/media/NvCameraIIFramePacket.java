/*
 * Holds one sub-packet of a media frame: sequence id, frame index, sub index, sub total, key-frame
 * flag and data bytes. Two constructors parse a decoded audio or video payload, reading a
 * big-endian sequence int, a four-byte frame index, then sub total and sub index as shorts when
 * fragmented, and keeping the remaining bytes as data. A header payload or a read past the end
 * raises NvCameraIIProtocolException.
 */
package com.melsatra.client.service.camera.ii.media;

import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocolException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public class NvCameraIIFramePacket {
    private boolean keyFrame;
    private byte[]  data = null;
    /**
     * Until set, sub index, sequence id and frame index read -1 and the sub total 0.
     */
    private int     index = -1;
    private int     seqId = -1;
    private int     frameIndex = -1;
    private int     subTotal = 0;

    public NvCameraIIFramePacket(int seqId, int frameIndex, int index, int subTotal, boolean isKeyFrame, byte[] data) {
        this.setSeqId( seqId );
        this.setFrameIndex( frameIndex );
        this.setSubIndex( index );
        this.setData( data );
        this.setSubTotal( subTotal );
        this.setKeyFrame( isKeyFrame );
    }

    /**
     * Only sub index and data are set; sequence id and frame index stay -1, sub total 0 and the
     * key flag false.
     */
    public NvCameraIIFramePacket(int index, byte[] data) {
        this.setSubIndex( index );
        this.setData( data );
    }

    /**
     * parser for decoded audio data
     */
    public NvCameraIIFramePacket(NvCameraIIAudioData packet) throws NvCameraIIProtocolException {
        if (packet.isHeader()) throw new NvCameraIIProtocolException( "Audio header is not in a frame packet" );

        try {
            byte[] payload = packet.getData();

            byte[] frameIdx = new byte[4];
            DataInputStream stream = new DataInputStream(new ByteArrayInputStream(payload));

            // --- parse header ---
            this.setSeqId( stream.readInt() );

            // --- frame index ---
            frameIdx[3] = stream.readByte();
            frameIdx[2] = stream.readByte();
            frameIdx[1] = stream.readByte();
            frameIdx[0] = stream.readByte();

            // The four bytes were stored in reverse, so the frame index is read little-endian:
            // wire bytes 05 00 00 00 give 5.
            this.setFrameIndex( (new DataInputStream(new ByteArrayInputStream(frameIdx))).readInt() );
            this.setKeyFrame  ( packet.isKeyframe() );

            // --- fragmented ---
            if (packet.isFragmented()) {
                // readShort is signed, so values above 32767 come out negative.
                this.setSubTotal( stream.readShort() );
                this.setSubIndex( stream.readShort() );
            }
            else {
                // An unfragmented payload is a single packet, sub index 0 of a total of 1.
                this.setSubTotal( 1 );
                this.setSubIndex( 0 );
            }

            // --- payload data ---
            byte[] data = new byte[stream.available()];
            // For a byte-array stream available() is exactly the bytes left after the header, so
            // this takes the whole rest.
            stream.readFully( data );
            this.setData( data );
        }
        catch (Throwable t) {
            throw new NvCameraIIProtocolException("Error when parsing audio packet", t);
        }
    }

    /**
     * Parses decoded video data laid out as:
     * seq (int), frame index (4 bytes, byte order depends on the generation),
     * and, when fragmented, sub total (short) and sub index (short); the rest is frame data.
     */
    public NvCameraIIFramePacket(NvCameraIIVideoData packet, int generation) throws NvCameraIIProtocolException {
        if (packet.isHeader()) throw new NvCameraIIProtocolException( "Video header is not in a frame packet" );

        try {
            byte[] payload = packet.getData();
            DataInputStream stream = new DataInputStream(new ByteArrayInputStream(payload));

            // --- parse header ---
            this.setSeqId( stream.readInt() );

            // --- frame index ---
            byte[] frameIdx = new byte[4];
            // Generations 2 and 3 store the frame index little-endian and generation 1 big-endian;
            // bytes 00 00 00 05 read as 5 under generation 1 but as 83886080 under 2 or 3.
            if (generation == NvCameraIIVideoChannel.GENERATION_2_AV ||
                generation == NvCameraIIVideoChannel.GENERATION_3_PHONE) {
                frameIdx[3] = stream.readByte();
                frameIdx[2] = stream.readByte();
                frameIdx[1] = stream.readByte();
                frameIdx[0] = stream.readByte();
            }
            else if (generation == NvCameraIIVideoChannel.GENERATION_1_VIDEO) {
                frameIdx[0] = stream.readByte();
                frameIdx[1] = stream.readByte();
                frameIdx[2] = stream.readByte();
                frameIdx[3] = stream.readByte();
            }
            else System.out.println("Wrong avGenenration Judgement!");

            // Any other generation leaves all four bytes zero, so the frame index becomes 0.
            this.setFrameIndex( (new DataInputStream(new ByteArrayInputStream(frameIdx)) ).readInt() );
            this.setKeyFrame  (packet.isKeyframe());

            // --- fragmented ---
            if (packet.isFragmented()) {
                this.setSubTotal( stream.readShort() );
                this.setSubIndex( stream.readShort() );
            }
            else {
                this.setSubTotal( 1 );
                this.setSubIndex( 0 );
            }

            // --- payload data ---
            byte[] data = new byte[stream.available()];
            stream.readFully( data );
            this.setData( data );
        }
        catch (Throwable t) {
            // Catching Throwable also turns an EOFException from a short payload into this
            // protocol exception.
            throw new NvCameraIIProtocolException( "Error when parsing video packet", t );
        }
    }

    public int getSeqId() { return seqId; }
    public void setSeqId(int seqId) { this.seqId = seqId; }
    public int getFrameIndex() { return frameIndex; }
    public void setFrameIndex(int frameIndex) {this.frameIndex = frameIndex; }
    public void setData(byte[] data) { this.data = data; }
    public byte[] getData() { return data; }
    /**
     * The index field holds the sub index, the packet's position within its frame.
     */
    public void setSubIndex(int index) { this.index = index; }
    public int getSubIndex() { return index; }
    public void setSubTotal(int subTotal) { this.subTotal = subTotal; }
    public int getSubTotal() { return subTotal; }
    public void setKeyFrame(boolean keyFrame) { this.keyFrame = keyFrame; }
    public boolean isKeyFrame() { return keyFrame; }
}
