/*
 * Holds the observable values the reset layout binds to: input text, button label, tips, hint,
 * countdown flag and icon. username and password both read the same text field, and state decides
 * which one uses the input. state starts as STATE_GET_PASSWORD, so username returns the trimmed
 * input. The presenter later rewrites btnText and countingDown while its countdown runs.
 */
package com.melsatra.mynetvue4.ui.reset2

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.utils.ObservableField2

class Reset2Model(context: Context) {

    companion object {
        const val STATE_GET_PASSWORD = 0
        const val STATE_LOG_IN = 1
    }

    private var state = STATE_GET_PASSWORD

    //user input text
    @JvmField val text = ObservableField("")
    @JvmField val btnText = ObservableField("")

    @JvmField val type = ObservableInt(0)
    @JvmField val tips = ObservableField2("")
    @JvmField val hint = ObservableInt(R.string.ForgotPassword_Placeholder_Username)
    @JvmField val countingDown = ObservableBoolean(false)
    @JvmField val icon = ObservableInt(0)

    private val storedUsername: String = ""
    private val storedPassword: String = ""

    init {
        btnText.set(context.getString(R.string.ForgotPassword_Button_ResetPwd))
    }

    /**
     * The trim drops spaces and control characters at both ends, so " bob\t" becomes "bob". The !!
     * relies on text starting as "" and never being set to null.
     */
    val username: String
        get() = if (state == STATE_GET_PASSWORD) text.get()!!.trim { it <= ' ' } else storedUsername.trim { it <= ' ' }

    /**
     * Unlike username, the password is returned untrimmed and only comes from the input in
     * STATE_LOG_IN.
     */
    val password: String
        get() = if (state == STATE_LOG_IN) text.get()!! else storedPassword

}
