/*
 * Carries camera commands as a JSON array in the packet body. wrapCommand gathers request units
 * into jsonArray, doEncode turns that array into body bytes, and doDecode parses a received body
 * back into the same public field.
 */
package com.melsatra.client.packet.camera;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraCommandPacket extends NetviewAbstractPacket {
  private static final Logger LOG = LoggerFactory.getLogger(NvCameraCommandPacket.class.getSimpleName());
  public JSONArray jsonArray;
  
  public NvCameraCommandPacket() {
    super(200);
  }
  
  @Override
  protected boolean doDecode(final NvProtocolPacket packet) throws Exception {
    jsonArray = new JSONArray(new String(packet.bodyBuf));
    return true;
  }
  
  @Override
  protected byte[] doEncode() throws Exception {
    // A packet whose array was never set encodes to null rather than to an empty array.
    return (jsonArray == null) ? null : jsonArray.toString().getBytes();
  }
  
  /**
   * Null units are skipped, and any unit whose writeToTarget throws JSONException is logged and
   * left out, so the array can hold fewer entries than there are arguments. With no arguments the
   * packet still carries an empty array, not null.
   */
  public static NvCameraCommandPacket wrapCommand(final BasicCMDUnitReq ... commands) {
    final NvCameraCommandPacket commandPacket = new NvCameraCommandPacket();
    commandPacket.jsonArray = new JSONArray();
    for (final BasicCMDUnitReq unit : commands) {
      if (unit == null) {
        continue;
      }
      try {
        commandPacket.jsonArray.put(unit.writeToTarget());
      } catch (JSONException e) {
        LOG.warn(Throwables.getStackTraceAsString(e));
      }
    }
    return commandPacket;
  }
}
