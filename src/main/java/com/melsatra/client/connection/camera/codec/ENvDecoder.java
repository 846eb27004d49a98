/*
 * Transport choice that selects which decoder NvMINACodecFactory builds.
 */
package com.melsatra.client.connection.camera.codec;

public enum ENvDecoder {
    TCP,
    UDP
}
