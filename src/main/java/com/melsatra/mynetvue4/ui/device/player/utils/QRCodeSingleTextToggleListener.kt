/*
 * Long-click listener that flips the QR code binding's singleText flag on every long press.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.view.View

import com.melsatra.mynetvue4.ui.home.renviza.QRCodeGenerateDialogBinding

internal class QRCodeSingleTextToggleListener(private val binding : QRCodeGenerateDialogBinding)
    : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        binding.singleText = !binding.singleText
        // Returning true marks the long click as consumed.
        return true
    }
}
