/*
 * Observable home-screen state: discoveryDataUpdated starts false and follows the activity's
 * discovery updates.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context

import androidx.databinding.ObservableBoolean

import com.melsatra.mynetvue4.base.BaseModel

class HomeRenviZaModel(context: Context) : BaseModel() {
    @JvmField
    var discoveryDataUpdated = ObservableBoolean(false)

}
