/*
 * Callback contract for reporting a payment's success or failure, with its info and method, and
 * whether third-party processing applies.
 */
package com.melsatra.mynetvue4.ui.pay

import android.content.Context
import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD

interface PayResultHandler {
    fun onPaySuccess(context: Context?, info: PayInfo?, method: PAYMENT_METHOD?, thirdPartyProcessing: Boolean)
    fun onPayFailed(context: Context?, info: PayInfo?, method: PAYMENT_METHOD?)
}
