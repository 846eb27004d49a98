/*
 * Contract for camera packet parameters that convert themselves to and from a JSON array.
 */
package com.melsatra.client.packet.camera;

import org.json.JSONArray;
import org.json.JSONException;

public interface INvCameraPacketParam {
  JSONArray writeToJSON() throws JSONException;
  
  INvCameraPacketParam readFromJSON(JSONArray jsonArray) throws JSONException;
}
