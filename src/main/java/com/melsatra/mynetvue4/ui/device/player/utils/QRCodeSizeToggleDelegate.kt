/*
 * Click delegate that flips the QR code binding's inSmallSize flag on every click, so successive
 * clicks alternate between the two states.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.view.View

import com.melsatra.android.view.ClickDelegate
import com.melsatra.mynetvue4.ui.home.renviza.QRCodeGenerateDialogBinding

class QRCodeSizeToggleDelegate(private val binding : QRCodeGenerateDialogBinding) :ClickDelegate() {

    override fun performClick(v: View) {
        binding.inSmallSize = !binding.inSmallSize;
    }
}
