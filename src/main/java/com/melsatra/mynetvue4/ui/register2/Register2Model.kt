/*
 * Observable form state for registration: entered email, phone and passwords, per-field error
 * tips, editor icons and visibility flags that the layout binds to.
 */
package com.melsatra.mynetvue4.ui.register2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.utils.ObservableField2

class Register2Model {
    @JvmField val email = ObservableField("")
    @JvmField val phone = ObservableField("")
    @JvmField val emailTips = ObservableField2("")
    @JvmField val phoneTips = ObservableField2("")
    @JvmField val password = ObservableField("")
    @JvmField val passwordTips = ObservableField2("")
    @JvmField val passwordConfirm = ObservableField("")
    @JvmField val passwordConfirmTips = ObservableField2("")
    @JvmField val emailIcon = ObservableInt()
    @JvmField val phoneIcon = ObservableInt()
    @JvmField val passwordIcon = ObservableInt()
    val phoneVisible = ObservableBoolean(false)
    @JvmField val tipsVisible = ObservableBoolean(false)

    init {
        // Phone input visibility follows the phone-registration feature flag and is fixed when the
        // model is created.
        phoneVisible.set(AppFeatures.USE_PHONE_NUMBER_REGISTRATION)
    }

    val emailVal: String
        get() = email.get()!!.trim()
}
