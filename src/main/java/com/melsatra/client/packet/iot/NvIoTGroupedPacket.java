package com.melsatra.client.packet.iot;

/**
 * A grouped packet is read from and written into the JSON object of the packet that owns it,
 * instead of being nested under its own key.
 */
public class NvIoTGroupedPacket extends NvIoTPacket {
}
