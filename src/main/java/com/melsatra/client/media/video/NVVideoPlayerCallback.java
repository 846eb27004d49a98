/*
 * Empty interface: implementors get no methods to provide.
 */
package com.melsatra.client.media.video;

public interface NVVideoPlayerCallback {
}
