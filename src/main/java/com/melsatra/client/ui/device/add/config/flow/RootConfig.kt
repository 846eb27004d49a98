/*
 * Holds the top-level flow settings: a version string and two RouterConfig sections, one annotated
 * with the key AddDevice and one with WiFiConfig. It moves between Android components as a
 * Parcelable. writeToParcel writes the two sections and then the version. The Parcel constructor,
 * reached through CREATOR, calls readFromParcel to read them back in that same order.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.ui.device.add.config.product.Product

class RootConfig() : Parser(), Parcelable {

    @FlowProperty(name = "version", type = PropertyType.TEXT)
    var version: String? = null

    @FlowProperty(name = "AddDevice", type = PropertyType.BUNDLE)
    var addDevice: RouterConfig? = null

    @FlowProperty(name = "WiFiConfig", type = PropertyType.BUNDLE)
    var wifiConfig: RouterConfig? = null

    constructor(src: Parcel) : this() {
        readFromParcel(src)
    }

    /**
     * Reads must follow the write order exactly. Swapping two calls would feed a section's bytes
     * to readString, or the reverse. The RouterConfig class loader lets the Parcel find that class
     * when it rebuilds each section.
     */
    override fun readFromParcel(source: Parcel) {
        addDevice = source.readParcelable(RouterConfig::class.java.classLoader)
        wifiConfig = source.readParcelable(RouterConfig::class.java.classLoader)
        version = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(addDevice, flags)
        dest.writeParcelable(wifiConfig, flags)
        dest.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Has no body, so a product update leaves this object unchanged.
     */
    override fun update(context: Context, product: Product) {
    }


    companion object CREATOR: Parcelable.Creator<RootConfig> {
        override fun createFromParcel(parcel: Parcel): RootConfig? {
            return RootConfig(parcel)
        }

        override fun newArray(size: Int): Array<RootConfig?> {
            return arrayOfNulls(size)
        }
    }
}
