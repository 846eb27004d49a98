/*
 * Holds one product category read from JSON through Jackson's @JsonProperty keys and passes it
 * between Android components as a Parcelable. Jackson uses the no-arg constructor. CREATOR
 * rebuilds an instance through the Parcel constructor, which reads the three strings in the order
 * writeToParcel wrote them.
 */
package com.melsatra.client.ui.device.add.config.product

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.melsatra.android.utils.NvParcelable

class Category() : NvParcelable {
    @JsonProperty("category")
    var category: String? = null
    @JsonProperty("nameLocalizedKey")
    @JvmField
    var nameLocalizedKey: String? = null
    @JsonProperty("imageName")
    @JvmField
    var imageName: String? = null

    protected constructor(src: Parcel) : this() {
        readFromParcel(src)
    }

    /**
     * The read order must stay category, nameLocalizedKey, imageName to match writeToParcel. A
     * null written with writeString is read back as null.
     */
    override fun readFromParcel(source: Parcel) {
        category = source.readString()
        nameLocalizedKey = source.readString()
        imageName = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(nameLocalizedKey)
        dest.writeString(imageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

}
