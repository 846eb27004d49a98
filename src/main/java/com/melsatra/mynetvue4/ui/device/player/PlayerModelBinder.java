/*
 * Implemented by components that accept a PlayerModel to work with.
 */
package com.melsatra.mynetvue4.ui.device.player;

@Deprecated
public interface PlayerModelBinder {

    void setPlayerModel(PlayerModel model);
}
