/*
 * Chooses which playback page class to show from the ready state of full recording and of the TF
 * card.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import com.melsatra.client.service.camera.PlaybackType

import kotlin.jvm.JvmStatic

object PlaybackUtils {

    @JvmStatic
    fun getPlaybackFragmentClass(recentlyUsedType: PlaybackType, fullRecordReady: Boolean, tfCardReady: Boolean, autoPlay: Boolean): Class<out PageFragment> {
        // When both sources are ready, the recently used type decides in either autoPlay case:
        // SD_CARD gives the SD card page, and any other type gives the cloud page.
        return if (fullRecordReady && tfCardReady) {
            if (autoPlay) {
                when (recentlyUsedType) {
                    PlaybackType.SD_CARD -> SDCardPlaybackFragment::class.java
                    else -> CloudStoragePlaybackFragment::class.java
                }
            } else {
                when (recentlyUsedType) {
                    PlaybackType.SD_CARD -> SDCardPlaybackFragment::class.java
                    else -> CloudStoragePlaybackFragment::class.java
                }
            }
        } else {
            // Otherwise a ready TF card wins; with neither source ready, the cloud page is
            // returned.
            if (tfCardReady) SDCardPlaybackFragment::class.java else CloudStoragePlaybackFragment::class.java
        }
    }

}
