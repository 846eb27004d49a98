/*
 * Observable state bound by the title bar layout: the title text and a back flag.
 */
package com.melsatra.mynetvue4.ui.v6.view

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class TitleBarModel {
    val text = ObservableField<String>("")
    val canGoBack = ObservableBoolean(true)
}
