/*
 * Creates a new NVCameraPlayerImpl on every call, passing the context, mute flag and audio config
 * straight through.
 */
package com.melsatra.client.player;

import android.content.Context;

import com.melsatra.client.media.audio.NvAudioConfig;

public class NVCameraPlayerFactory {

    public static INvCameraPlayer getPlayer(Context context, boolean alwaysMuted, NvAudioConfig nvAudioConfig) {
            return new NVCameraPlayerImpl(context, alwaysMuted, nvAudioConfig);
    }

}
