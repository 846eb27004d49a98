/*
 * Single-method listener told whether the media controller became visible or hidden.
 */
package com.melsatra.client.player;

interface OnMediaControllerVisibilityChangedListener {
    void onMediaControllerVisibilityChanged(boolean visible);
}
