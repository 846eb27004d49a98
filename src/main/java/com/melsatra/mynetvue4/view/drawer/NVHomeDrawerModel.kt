/*
 * Observable drawer state for data binding. The names and version text start empty and the version
 * line starts hidden until NVHomeDrawer or its presenter sets them.
 */
package com.melsatra.mynetvue4.view.drawer

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.mynetvue4.view.TipsUtils

class NVHomeDrawerModel {

    val nickname = ObservableField<String>("")

    val username = ObservableField<String>("")

    val appVersion = ObservableField<String>("")

    val appInfoVisible = ObservableBoolean(false)

    val network = TipsUtils.NetworkTipsModel()
}
