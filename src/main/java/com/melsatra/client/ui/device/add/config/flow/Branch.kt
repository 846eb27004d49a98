/*
 * One choice in a branch list: a localized label key, mapped from "localizedKey", and a target
 * string. It goes through a Parcel as two strings.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.melsatra.client.ui.device.add.config.product.Product

class Branch : Parser {
    @[FlowProperty(name = "localizedKey", type = PropertyType.LOCALIZE_KEY)]
    var name: String? = null
    @[FlowProperty(name = "target", type = PropertyType.TEXT)]
    var target: String? = null

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    constructor()


    /**
     * Does nothing, so name and target stay exactly as they were set.
     */
    override fun update(context: Context, product: Product) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * name is read first and target second, mirroring writeToParcel. Swapping either side would
     * swap the two values.
     */
    override fun readFromParcel(source: Parcel) {
        name = source.readString()
        target = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(target)
    }

    companion object CREATOR : Parcelable.Creator<Branch> {
        override fun createFromParcel(src: Parcel): Branch {
            return Branch(src)
        }

        override fun newArray(size: Int): Array<Branch?> {
            return arrayOfNulls(size)
        }
    }
}
