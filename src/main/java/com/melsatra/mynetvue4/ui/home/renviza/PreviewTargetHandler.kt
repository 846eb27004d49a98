/*
 * Lets a PreviewTarget pass a failed load's view, error drawable and position onward.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.graphics.drawable.Drawable
import android.widget.ImageView

interface PreviewTargetHandler {
    fun onPreviewTargetFailed(target: ImageView, errorDrawable: Drawable?, position: Int)
}
