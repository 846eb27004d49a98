/*
 * Holds the two-way bound login form state: the entered username and password, a tip text for each
 * field, and the editor icon resource ids, which stay 0 unless the activity sets them.
 */
package com.melsatra.mynetvue4.ui.login2

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.melsatra.mynetvue4.utils.ObservableField2

class Login2Model {
    @JvmField
    val username = ObservableField<String>("")
    @JvmField
    val usernameTips = ObservableField2<String>("")

    @JvmField
    val password = ObservableField<String>("")
    @JvmField
    val passwordTips = ObservableField2<String>("")

    @JvmField
    val emailIcon = ObservableInt(0)

    @JvmField
    val passwordIcon = ObservableInt(0)

    val userNameVal: String
        get() = username.get()!!.trim { it <= ' ' }

    val passwordVal: String?
        get() = password.get()
}
