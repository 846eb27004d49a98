/*
 * Describes one device product from the product configuration JSON: display keys and images,
 * serial-number prefixes that ProductConfig.select matches against, a setup demo, and flags for
 * the connection modes it supports. Jackson fills it through the no-arg constructor. Between
 * Android components it travels as a Parcel written field by field, with lists and booleans going
 * through ParcelUtils. A Parcel carries no field names, so readFromParcel and writeToParcel must
 * cover the same fields in the same order, or every later value shifts.
 */
package com.melsatra.client.ui.device.add.config.product

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.melsatra.android.utils.NvParcelable
import com.melsatra.android.utils.ParcelUtils

class Product() : NvParcelable {
    @JsonProperty("category")
    @JvmField
    var category: String? = null
    @JsonProperty("nameLocalizedKey")
    @JvmField
    var nameLocalizedKey: String? = null
    @JsonProperty("imageName")
    @JvmField
    var imageName: String? = null
    /**
     * ProductConfig.select picks this product only when this list contains the given string as a
     * whole entry; the match is equality, not a startsWith test.
     */
    @JsonProperty("snPrefix")
    @JvmField
    var snPrefix: List<String>? = null
    /**
     * The JSON key recommendNameLocalizedKeys differs from the Kotlin name, and this annotation is
     * what binds the two.
     */
    @JsonProperty("recommendNameLocalizedKeys")
    @JvmField
    var recommendNames: List<String>? = null
    @JsonProperty("model")
    @JvmField
    var model: String? = null
    @JsonProperty("bigImageName")
    @JvmField
    var bigImageName: String? = null
    @JsonProperty("setupDemoLocalizedKey")
    var setupDemoLocalizedKey: String? = null
    @JsonProperty("setupDemoVideo")
    var setupDemoVideo: String? = null
    @JsonProperty("supportSmartLink")
    var supportSmartLink = false
    @JsonProperty("supportIndoorChime")
    var supportIndoorChime = false
    @JsonProperty("supportAP")
    var supportAP = false
    @JsonProperty("supportEthernetCable")
    var supportEthernetCable = false
    @JsonProperty("support5GBandwidth")
    var support5GBandwidth = false
    @JsonProperty("disable5GInstructions")
    var disable5GInstructions: Boolean = false // 5G相关说明是否不显示
    @JsonProperty("disableShowCaseCover")
    var disableShowCaseCover: Boolean = false // 产品预览页面是否显示遮起来的图片

    protected constructor(src: Parcel) : this() {
        readFromParcel(src)
    }

    /**
     * WARNING=======================================
     * When you add a new ParcelableItem
     * You need to ensure the sequence of ParcelableItem
     * is the same as {NvParcelable#readFromParcel} &
     * {NvParcelable#writeToParcel}
     */
    override fun readFromParcel(source: Parcel) {
        category = source.readString()
        nameLocalizedKey = source.readString()
        imageName = source.readString()
        // The lists sit between the first three strings and model on both sides. Moving one breaks
        // every value read after it.
        snPrefix = ParcelUtils.readList(source, snPrefix, String::class.java)
        recommendNames = ParcelUtils.readList(source, recommendNames, String::class.java)
        model = source.readString()
        bigImageName = source.readString()
        setupDemoLocalizedKey = source.readString()
        setupDemoVideo = source.readString()
        supportSmartLink = ParcelUtils.readBoolean(source)
        // The booleans go smart link, ethernet, indoor chime, AP, 5G, then the two disable flags.
        // This differs from the declaration order, but it only has to match writeToParcel.
        supportEthernetCable = ParcelUtils.readBoolean(source)
        supportIndoorChime = ParcelUtils.readBoolean(source)
        supportAP = ParcelUtils.readBoolean(source)
        support5GBandwidth = ParcelUtils.readBoolean(source)
        disable5GInstructions = ParcelUtils.readBoolean(source)
        disableShowCaseCover = ParcelUtils.readBoolean(source)
    }

    /**
     * WARNING=======================================
     * When you add a new ParcelableItem
     * You need to ensure the sequence of ParcelableItem
     * is the same as {NvParcelable#readFromParcel} &
     * {NvParcelable#writeToParcel}
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(nameLocalizedKey)
        dest.writeString(imageName)
        ParcelUtils.writeList(dest, snPrefix, String::class.java)
        ParcelUtils.writeList(dest, recommendNames, String::class.java)
        dest.writeString(model)
        dest.writeString(bigImageName)
        dest.writeString(setupDemoLocalizedKey)
        dest.writeString(setupDemoVideo)
        // This boolean order must stay the same as the one in readFromParcel.
        ParcelUtils.writeBoolean(dest, supportSmartLink)
        ParcelUtils.writeBoolean(dest, supportEthernetCable)
        ParcelUtils.writeBoolean(dest, supportIndoorChime)
        ParcelUtils.writeBoolean(dest, supportAP)
        ParcelUtils.writeBoolean(dest, support5GBandwidth)
        ParcelUtils.writeBoolean(dest, disable5GInstructions)
        ParcelUtils.writeBoolean(dest, disableShowCaseCover)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns false for both a null list and an empty JSON array, so callers can treat "no
     * prefixes" as one case.
     */
    fun hasSnPrefix(): Boolean {
        return snPrefix != null && snPrefix!!.isNotEmpty()
    }

    /**
     * ProductConfig uses this creator to rebuild its product list from a Parcel. newArray returns
     * only null slots.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

}
