/*
 * A packet fills itself from, and writes itself to, a T value, throwing E on failure.
 */
package com.melsatra.client.packet;

public interface INvPacket<T, E extends Exception> {

	public void readFromTarget(T target) throws E;

	public T writeToTarget() throws E;

}
