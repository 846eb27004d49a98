/*
 * Collects the packets of one frame, keyed by sub index in a TreeMap so getPackets returns them in
 * ascending sub-index order. The frame is flagged done once the stored count equals the expected
 * total. The same object can be reused for a new frame through resetBy or reset.
 */
package com.melsatra.client.service.camera.ii.media;

import java.util.ArrayList;
import java.util.TreeMap;

public class NvCameraIIVideoFrame {

    private int frameIndex;
    private boolean keyFrame;
    private TreeMap<Integer, NvCameraIIFramePacket> packets = new TreeMap<>();

    private int totalPacketNum = 0;
    private boolean isDone = false;

    public NvCameraIIVideoFrame(int frameIndex, boolean keyFrame, int packetNum) {
        this.resetTo(frameIndex, keyFrame, packetNum );
    }

    private void resetTo(int frameIndex, boolean keyFrame, int packetNum) {
        this.setFrameIndex( frameIndex );
        this.setKeyFrame ( keyFrame );
        this.totalPacketNum = packetNum;
        this.isDone = false;
        this.packets.clear();
    }

    public boolean isKeyFrame() { return keyFrame; }
    public void setKeyFrame(boolean keyFrame) {
        this.keyFrame = keyFrame;
    }

    public void setVideoFrame(int frameIndex, int packetNum) {
        setFrameIndex(frameIndex);
        totalPacketNum = packetNum;
    }

    public int getPacketsCount(){
        return packets.size();
    }

    public void removeAllPackets() {
        packets.clear();
    }

    /**
     * Returns false only for a packet of another frame. A repeated sub index keeps the stored
     * packet, and a sub index at or beyond the total is not stored; with a total of 3, sub indexes
     * 0, 2 and 1 make the frame done on the third. With a total of 0 the first packet marks it
     * done, since zero stored equals zero expected.
     */
    public boolean addPacket(NvCameraIIFramePacket packet) {
        if (packet.getFrameIndex() != this.frameIndex)
            return false;

        NvCameraIIFramePacket p = this.packets.get( packet.getSubIndex() );
        if ( p != null) {
            int seq1 = p.getSeqId();
            int seq2 = packet.getSeqId();
        }
        else {
            if (packet.getSubIndex() < this.totalPacketNum)
                this.packets.put( packet.getSubIndex(), packet );

            if (packets.size() == this.totalPacketNum) this.setDone( true );
        }

        return true;
    }

    /**
     * Unlike addPacket, stores at any packet index, replacing one already there, without checking
     * the total.
     */
    public boolean insertPacket(int frameIndex, int packetIndex, byte[] data) {
        if (frameIndex != this.frameIndex)
            return false;
        this.packets.put(packetIndex, new NvCameraIIFramePacket(packetIndex, data));
        if (this.packets.size() == totalPacketNum)
            this.setDone(true);
        return true;
    }

    public void setDone(boolean isDone) { this.isDone = isDone; }

    public boolean isDone() {
        return isDone;
    }

    public void setFrameIndex(int frameIndex) { this.frameIndex = frameIndex; }

    public int getFrameIndex() {
        return frameIndex;
    }

    public int getTotalPacketNum() { return totalPacketNum; }

    public ArrayList<NvCameraIIFramePacket> getPackets() {
        ArrayList<NvCameraIIFramePacket> frames = new ArrayList<NvCameraIIFramePacket>();
        for (Integer i : this.packets.keySet()) {
            frames.add(this.packets.get(i));
        }
        return frames;
    }

    public byte[] getPacket(int index) {
        // Throws NullPointerException when no packet is stored at that index.
        return this.packets.get(index).getData();
    }

    /**
     * Keeps the key-frame flag; resetBy instead takes frame index, key flag and total from a
     * packet.
     */
    public void reset() {
        this.isDone = false;
        this.totalPacketNum = 0;
        this.frameIndex = 0;
        this.removeAllPackets();
    }

    public void resetBy(NvCameraIIFramePacket packet) {
        this.resetTo( packet.getFrameIndex(), packet.isKeyFrame(), packet.getSubTotal() );
    }
}
