package com.melsatra.client.ui.device.add.model

import android.os.Parcel
import android.os.Parcelable

import com.melsatra.android.utils.ParcelUtils

/**
 * State collected while adding a device. Setters are private, so values change only through the
 * chained with methods, which return this.
 */
class AddDeviceModel() : Parcelable {

    var serialNumber: String? = null
        private set
    var wifiSSID: String? = null
        private set
    var wifiPassword: String? = null
        private set
    var iP: String? = null
        private set
    var endpoint: String? = null
        private set
    var token: String? = null
        private set
    var isWifiConfig = false
        private set
    /**
     * -1 means no last network id has been recorded.
     */
    var lastNetworkId = -1
        private set
    /**
     * Holds NETWORK_CONNECTION_METHOD_WIRED (1) or NETWORK_CONNECTION_METHOD_WIRELESS (2).
     */
    var networkConnectionMethod = NETWORK_CONNECTION_METHOD_WIRELESS // 1-有线连接 2-无线连接
        private set

    protected constructor(src: Parcel) : this() {
        readFromParcel(src)
    }

    fun withSerialNumber(serialNumber: String?) : AddDeviceModel {
        this.serialNumber = serialNumber
        return this
    }

    /**
     * WiFi SSID
     * @param wifiSSID WiFi SSID
     */
    fun withWifiSSID(wifiSSID: String?): AddDeviceModel {
        this.wifiSSID = wifiSSID
        return this
    }

    /**
     * WiFi password
     * @param wifiPassword WiFi password
     */
    fun withWifiPassword(wifiPassword: String?) :AddDeviceModel{
        this.wifiPassword = wifiPassword
        return this
    }

    /**
     * @param isWifiConfig whether WiFi is being configured
     */
    fun withWiFiConfig(isWifiConfig: Boolean) : AddDeviceModel{
        this.isWifiConfig = isWifiConfig
        return this
    }

    /**
     * Set network connection method, default wireless.
     */
    fun withNetworkConnectionMethod(method: Int) : AddDeviceModel {
        networkConnectionMethod = method
        return this
    }

    /**
     * @param iP IP of the device
     */
    fun withIP(iP: String?) : AddDeviceModel{
        this.iP = iP
        return this
    }

    /**
     * @param endpoint device endpoint
     */
    fun withEndpoint(endpoint: String?) : AddDeviceModel{
        this.endpoint = endpoint
        return this
    }

    /**
     * Last connected WiFi (Network Id)
     * @param lastNetworkId Network Id
     */
    fun withLastNetworkId(lastNetworkId: Int) : AddDeviceModel{
        this.lastNetworkId = lastNetworkId
        return this
    }

    /**
     * @param token device token
     */
    fun withToken(token: String?) : AddDeviceModel{
        this.token = token
        return this
    }

    /**
     * WARNING=======================================
     * When you add a new ParcelableItem
     * You need to ensure the sequence of ParcelableItem
     * is the same as {NvParcelable#readFromParcel} &
     * {NvParcelable#writeToParcel}
     */
    fun readFromParcel(src: Parcel) {
        serialNumber = src.readString()
        wifiSSID = src.readString()
        wifiPassword = src.readString()
        iP = src.readString()
        endpoint = src.readString()
        token = src.readString()
        // The ints and the boolean must keep this order: lastNetworkId, isWifiConfig,
        // networkConnectionMethod, mirroring writeToParcel.
        lastNetworkId = src.readInt()
        isWifiConfig = ParcelUtils.readBoolean(src)
        networkConnectionMethod = src.readInt()
    }

    /**
     * WARNING=======================================
     * When you add a new ParcelableItem
     * You need to ensure the sequence of ParcelableItem
     * is the same as {NvParcelable#readFromParcel} &
     * {NvParcelable#writeToParcel}
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serialNumber)
        dest.writeString(wifiSSID)
        dest.writeString(wifiPassword)
        dest.writeString(iP)
        dest.writeString(endpoint)
        dest.writeString(token)
        dest.writeInt(lastNetworkId)
        ParcelUtils.writeBoolean(dest, isWifiConfig)
        dest.writeInt(networkConnectionMethod)
    }

    override fun describeContents(): Int = 0

    /**
     * Always clears the per-attempt values: IP, token and endpoint. A deep clean also resets
     * serial number, WiFi credentials, the config flag and the connection method to wireless.
     * lastNetworkId is kept in both cases.
     */
    fun cleanCachedInfo(deepClean: Boolean) {
        iP = null
        token = null
        endpoint = null
        if(deepClean) {
            serialNumber = null
            wifiSSID = null
            wifiPassword = null
            isWifiConfig = false
            networkConnectionMethod = NETWORK_CONNECTION_METHOD_WIRELESS
        }
    }

    companion object CREATOR : Parcelable.Creator<AddDeviceModel> {
        /**
         * Values stored in networkConnectionMethod and also sent through the Parcel as plain ints.
         */
        const val NETWORK_CONNECTION_METHOD_WIRED = 1
        const val NETWORK_CONNECTION_METHOD_WIRELESS = 2

        override fun createFromParcel(parcel: Parcel): AddDeviceModel {
            return AddDeviceModel(parcel)
        }

        override fun newArray(size: Int): Array<AddDeviceModel?> {
            return arrayOfNulls(size)
        }
    }

}
