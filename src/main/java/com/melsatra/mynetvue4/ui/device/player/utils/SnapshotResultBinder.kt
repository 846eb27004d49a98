/*
 * Binding callback for the snapshot-result dialog that puts the captured bitmap into the dialog's
 * image view.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.graphics.Bitmap

import androidx.databinding.ViewDataBinding

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerSnapshotResultDialogBinding

internal class SnapshotResultBinder(private val bitmap: Bitmap) : (NVDialogFragment, ViewDataBinding) -> Unit {
    /**
     * The binding must be the snapshot-result binding; any other type makes the cast throw
     * ClassCastException.
     */
    override fun invoke(dialog: NVDialogFragment, viewDataBinding: ViewDataBinding) {
        (viewDataBinding as NvUiCameraPlayerSnapshotResultDialogBinding).imageView.setImageBitmap(bitmap)
    }
}
