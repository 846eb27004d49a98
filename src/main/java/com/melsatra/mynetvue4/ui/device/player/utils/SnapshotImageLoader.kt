/*
 * Loads a stored image path into the image view of a snapshot result dialog binding when it is
 * invoked as a dialog callback.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import androidx.databinding.ViewDataBinding
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerSnapshotResultDialogBinding
import com.melsatra.mynetvue4.utils.NVUtils

class SnapshotImageLoader(private val imagePath: String): Function2<NVDialogFragment, ViewDataBinding, Unit> {
    override fun invoke(p1: NVDialogFragment, p2: ViewDataBinding) {
        // The binding must be a NvUiCameraPlayerSnapshotResultDialogBinding; any other binding
        // type makes the cast throw.
        NVUtils.loadImage((p2 as NvUiCameraPlayerSnapshotResultDialogBinding).imageView, imagePath, R.drawable.image_placeholder)
    }
}
