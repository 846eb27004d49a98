/*
 * Encodes packets of type P into T values and decodes them back, throwing E on failure.
 */
package com.melsatra.client.packet;

public interface INvPacketFactory<T, E extends Exception, P extends INvPacket<T, E>> {

	public T encodePacket(P packet) throws E;
	
	public P decodePacket(T src) throws E;
	
}
