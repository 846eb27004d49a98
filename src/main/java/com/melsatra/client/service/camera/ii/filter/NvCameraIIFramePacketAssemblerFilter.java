/*
 * Builds whole video frames out of NvCameraIIFramePacket objects and passes every other object
 * straight on. One frame object, current, is filled packet by packet. Assembly begins only at a
 * key-frame packet, and packets with the current frame index are added to it. A higher index sends
 * the current frame downstream and reuses the same object for the new index, while a lower index
 * is dropped. A frame goes out only when a packet with a higher index arrives.
 */
package com.melsatra.client.service.camera.ii.filter;

import com.melsatra.client.service.camera.ii.media.NvCameraIIFramePacket;
import com.melsatra.client.service.camera.ii.media.NvCameraIIVideoFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraIIFramePacketAssemblerFilter implements NvCameraIIVideoFilter {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraIIFramePacketAssemblerFilter.class.getName());

    private NvCameraIIVideoFrame current;

    @Override
    public void filter(Object o, NvCameraIIVideoFilterPipeline pipeline) {
        if (o instanceof NvCameraIIFramePacket) filterFramePacket(pipeline, (NvCameraIIFramePacket)o);
        else pipeline.doFilter(o);
    }

    private void filterFramePacket(NvCameraIIVideoFilterPipeline pipeline, NvCameraIIFramePacket packet) {
        int packFrameIdx = packet.getFrameIndex();
        if (this.current == null) {
            if (!packet.isKeyFrame()) {
                LOG.warn( "The first frame must be key frame" );
                return;
            }
            this.current = new NvCameraIIVideoFrame(packFrameIdx, packet.isKeyFrame(), packet.getSubTotal());
            this.current.addPacket( packet );
            LOG.warn( "first key frame ready: frame(idx:{}, seq:{}), sub(idx:{}, total:{})",
                    packFrameIdx, packet.getSeqId(), packet.getSubIndex(), packet.getSubTotal() );
        }
        else {
            int currentFrameIdx = this.current.getFrameIndex();
            if (packFrameIdx == currentFrameIdx) {
                this.current.addPacket( packet );
            }
            else if (packFrameIdx > currentFrameIdx) {
                if (!current.isDone()) LOG.warn( "Current frame is incomplete before sending it out" );
                pipeline.doFilter( this.current );
                // The frame just handed to doFilter is this same object, so later stages and the
                // sink must be done with it before doFilter returns.
                this.current.resetBy( packet );
                this.current.addPacket( packet );
            }
            else {
                LOG.warn( "Some late frame packet arrived. Dropped it" );
            }
        }
    }
}
