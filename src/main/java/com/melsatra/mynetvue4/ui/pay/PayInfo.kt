/*
 * Gathers the details of one payment: device identity copied at construction, an optional
 * third-party order id, price, discount, auto-renew and service info. The chained setters return
 * this, so a PayInfo can be filled in one expression. getOrderId returns the non-empty third-party
 * id if there is one, and otherwise asks PayUtils for a new id on every call, keeping the latest.
 * toString reports whichever id is currently in use.
 */
package com.melsatra.mynetvue4.ui.pay

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.packet.rest.local.pojo.ServicePrice

class PayInfo(device: NVLocalDeviceNode, thirdPartOrderId: String) {
    val serialNumber: String = device.serialNumber
    val webEndpoint: String = device.webEndpoint
    val deviceID: Long = device.deviceID
    private var orderId: String? = null
    private val thirdPartOrderId: String = thirdPartOrderId
    var price: ServicePrice? = null
    var useDiscount = false
    var autoRenew = false
    var serviceInfo: ServiceInfoV2? = null
    /**
     * Nullable, and nothing in this class sets it.
     */
    var processing: ObservableBoolean? = null

    fun withPrice(price: ServicePrice?): PayInfo {
        this.price = price
        return this
    }

    fun useDiscount(useDiscount: Boolean): PayInfo {
        this.useDiscount = useDiscount
        return this
    }

    fun autoRenew(autoRenew: Boolean): PayInfo {
        this.autoRenew = autoRenew
        return this
    }

    fun getOrderId(context: Context?): String {
        if (!TextUtils.isEmpty(thirdPartOrderId)) {
            return thirdPartOrderId
        }
        // Each call without a third-party id runs createOrderId again and overwrites the stored
        // id.
        orderId = PayUtils.createOrderId(context)
        return orderId!!
    }

    fun withServiceInfo(serviceInfo: ServiceInfoV2?): PayInfo {
        this.serviceInfo = serviceInfo
        return this
    }

    fun autoRenew(): Boolean {
        return autoRenew
    }


    /**
     * Is null when there is no third-party id and getOrderId has not yet run; toString then prints
     * "null".
     */
    private val usedOrderId: String?
        get() {
            return if (!TextUtils.isEmpty(thirdPartOrderId)) {
                thirdPartOrderId
            } else {
                orderId
            }
        }


    /**
     * Gives "-" when no price is set, and otherwise the service type and price joined by a comma.
     */
    private val priceInfo: String
        get() {
            return if (price == null) {
                "-"
            } else {
                java.lang.String.format("%s,%s", price!!.serviceType, price!!.price)
            }
        }

    /**
     * For example, with no price and no order id yet, the output looks like
     * "sn:<serial>;order:null;autoRenew:false;price:-".
     */
    override fun toString(): String {
        return java.lang.String.format(
            "sn:%s;order:%s;autoRenew:%s;price:%s",
            serialNumber,
            usedOrderId,
            autoRenew(),
            priceInfo
        )
    }
}
