/*
 * Holds observable edit-mode state, so bound views update whenever it changes.
 */
package com.melsatra.mynetvue4.ui.pay

import androidx.databinding.ObservableBoolean
import com.melsatra.mynetvue4.base.BaseModel

class PayListModel : BaseModel() {
    @JvmField
    var inEditMode = ObservableBoolean(false)
}
