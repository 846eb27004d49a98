/*
 * Holds the texts and click callbacks that a coupon detail popup shows and calls. The observable
 * fields can refresh bound views when changed, while the callbacks and descriptions are read by
 * the window's setup code.
 */
package com.melsatra.mynetvue4.ui.window

import android.content.Context
import android.text.SpannableString

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class CouponDetailModel {
    val title = ObservableField("")
    val content = ObservableField(SpannableString(""))
    val button = ObservableField("")
    var onButtonClicked: ((Context, CouponDetailWindow) -> Unit)? = null
    val linkText = ObservableField("")
    var onTextLinkClicked: ((Context, CouponDetailWindow) -> Unit)? = null
    val hasTextLink = ObservableBoolean(false)
    // When set, replaces the default dismissal on close
    var onClose: ((Context, CouponDetailWindow) -> Unit)? = null
    /**
     * This is a plain list, not observable: the window copies it into its adapter once when built,
     * so later changes are not shown.
     */
    var descriptions: List<String> = listOf()
}
