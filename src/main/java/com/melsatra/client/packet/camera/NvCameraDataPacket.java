/*
 * Carries one media frame as the packet body. doDecode builds an NvCameraMediaFrame from the body
 * bytes and decodes it, while doEncode encodes the held frame and returns its raw bytes, or null
 * when no frame is set.
 */
package com.melsatra.client.packet.camera;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

public class NvCameraDataPacket extends NetviewAbstractPacket {
  
  public NvCameraMediaFrame      mediaFrame;
  
  public NvCameraDataPacket() {
    super(201);
  }
  
  @Override
  protected boolean doDecode(final NvProtocolPacket packet) throws Exception {
    mediaFrame = new NvCameraMediaFrame(packet.bodyBuf).decode(true);
    return true;
  }

  @Override
  protected byte[] doEncode() throws Exception {
    return (mediaFrame == null) ? null : mediaFrame.encode().getRawData();
  }
}
