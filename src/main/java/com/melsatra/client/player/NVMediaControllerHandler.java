/*
 * Declares the actions a caller uses to drive media-controller visibility and to release it.
 */
package com.melsatra.client.player;

interface NVMediaControllerHandler {
    void show();
    void hide();
    void hold();
    void toggle();
    void release();
}
