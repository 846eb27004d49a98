/*
 * Callback that a player implements so the audio-only button can answer a doorbell call, given a
 * media type to connect with.
 */
package com.melsatra.mynetvue4.ui.device.player.view.presenter;

import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;

public interface AudioOnlyButtonPresenter {
    void answerTheDoorBellCalling(final ENvConnectionMediaType mockMediaType);
}
