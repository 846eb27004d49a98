/*
 * Transport options passed alongside ENvDecoder to NvMINACodecFactory's constructor.
 */
package com.melsatra.client.connection.camera.codec;

public enum ENvEncoder {
    TCP,
    UDP
}
