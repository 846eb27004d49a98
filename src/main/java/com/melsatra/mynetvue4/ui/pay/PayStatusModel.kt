/*
 * Holds one observable flag, enabled by default, for data-bound payment status views.
 */
package com.melsatra.mynetvue4.ui.pay

import androidx.databinding.ObservableBoolean

class PayStatusModel {
    @JvmField
    var enabled = ObservableBoolean(true)
}
