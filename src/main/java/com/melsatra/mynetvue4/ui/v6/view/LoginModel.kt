/*
 * Holds login form input, reports whether submission can proceed, and builds the login request
 * with the password MD5-hashed.
 */
package com.melsatra.mynetvue4.ui.v6.view

import androidx.databinding.ObservableBoolean
import com.melsatra.client.packet.rest.local.api2.LoginApi2Request
import com.melsatra.client.utils.MD5Utils
import com.melsatra.mynetvue4.utils.NVUtils

class LoginModel {
    internal var target = ""
    private var password = ""
    val isInputValid = ObservableBoolean(false)

    internal fun isUserNameValid(): Boolean {
        return NVUtils.validateEmail(target) || NVUtils.validatePhoneNumber(target)
    }

    internal fun isPasswordValid(): Boolean {
        return NVUtils.validatePassword(password)
    }

    fun updateTarget(text: String) {
        this.target = text
        validateInput()
    }
    fun updatePassword(text: String) {
        this.password = text
        validateInput()
    }

    /**
     * Only checks that both fields are non-empty; format checks live in isUserNameValid and
     * isPasswordValid, which callers must invoke separately.
     */
    private fun validateInput() {
        isInputValid.set(target.isNotEmpty() && password.isNotEmpty())
    }

    /**
     * Built fresh on each read from the current fields.
     */
    internal val loginRequest: LoginApi2Request
        get() = LoginApi2Request()
            .withUsername(target)
            .withPassword(MD5Utils.getMD5(password))
}
