/*
 * Lists the stages of binding a device, and ties each stage to a string resource for its status
 * text. FAILED has resource 0, so getText returns an empty string for it. isWorking and
 * isCompleted group the stages into in-progress and finished ones. UNKNOWN and both router-failure
 * stages belong to neither group.
 */
package com.melsatra.client.ui.device.add.model

import android.content.Context

import androidx.annotation.StringRes

import com.melsatra.client.ui.device.add.R

enum class DeviceBindingState constructor(@StringRes val resId : Int) {

    UNKNOWN(R.string.NVErrorCode_Uknown),

    CONNECTING(R.string.AddDevTip_Text_ConnectingToRouter),

    FAILED_TO_OBTAIN_IP_ADDRESS(R.string.AddDevTip_Text_GetIPFromRouterFailed),

    FAILED_TO_CONNECT_ROUTER(R.string.AddDevTip_Text_ConnectRouterFailed),

    WAIT_TILL_DEVICE_ONLINE(R.string.AddDevice_Text_WaitingDeviceOnline),

    DEVICE_REGISTERING(R.string.AddDevice_Text_BindingDeviceToAccount),

    SUCCESS(R.string.AddDevice_Text_BindingSuccess),

    FAILED(0),

    TIMEOUT(R.string.AddDevice_Text_BindingTimeout);

    fun getText(context:Context):String{
        return if(resId != 0){
            context.getString(resId)
        }else{
            ""
        }
    }

    val isWorking : Boolean get() = when(this){
        CONNECTING, WAIT_TILL_DEVICE_ONLINE, DEVICE_REGISTERING -> true
        else -> false
    }

    val isCompleted : Boolean get() = when(this){
        FAILED, SUCCESS, TIMEOUT -> true
        else -> false
    }
}
