/*
 * Holds the character currently selected on screen alongside the device's stored preference, and
 * reports whether the two differ.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.character;

import androidx.annotation.NonNull;

import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class CharacterSettingModel extends PreferenceModelTpl<NvCameraVoiceCharacterPreference> {
    /**
     * Starts as an empty string, not null, until a received preference sets it.
     */
    private String character = "";

    CharacterSettingModel(@NonNull NVLocalDeviceNode node) {
        super(node);
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getCharacter() {
        return character;
    }

    /**
     * A null selection never counts as a change. Otherwise, for example, "NVSGCuteFemale" against
     * a stored "NVSGInformalMale" gives true. getPreference() must already be set.
     */
    public boolean isSettingChanged() {
        return character != null &&
                !character.equals(getPreference().voiceCharacter);
    }
}
