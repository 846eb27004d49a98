/*
 * Declares the actions the event detail screen delegates: save, share, image loading, replay.
 */
package com.melsatra.mynetvue4.ui.history.event.detail

import android.content.Context
import android.widget.ImageView

interface EventDetailPresenterInterface {
    fun saveToAlbum()

    fun shareImage()

    fun loadImage(context: Context, v: ImageView)

    fun replay()
}
