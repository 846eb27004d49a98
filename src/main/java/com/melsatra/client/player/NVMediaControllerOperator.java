/*
 * Pairs a visibility-listener setter with access to the controller's handler.
 */
package com.melsatra.client.player;

public interface NVMediaControllerOperator {
    void setListener(OnMediaControllerVisibilityChangedListener listener);
    NVMediaControllerHandler getHandler();
}
