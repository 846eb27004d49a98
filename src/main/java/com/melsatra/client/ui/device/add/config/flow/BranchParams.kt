/*
 * Configures a branch choice: a list of Branch entries, plus localized key strings for its title
 * and its cancel option, each mapped from a FlowProperty name. It is parceled with the list first
 * and then the two strings.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.melsatra.android.utils.ParcelUtils
import com.melsatra.client.ui.device.add.config.product.Product

class BranchParams : Parser {
    @[FlowProperty(name = "branches", type = PropertyType.BUNDLE)]
    /**
     * Each entry is parceled with Branch's own field order, so changes to Branch also change this
     * layout.
     */
    var branches: List<Branch>? = null
    @[FlowProperty(name = "titleLocalizedKey", type = PropertyType.LOCALIZE_KEY)]
    var title: String? = null
    @[FlowProperty(name = "cancelLocalizedKey", type = PropertyType.LOCALIZE_KEY)]
    var cancelText: String? = null

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    constructor()

    /**
     * Does nothing and leaves the branch list as it was loaded.
     */
    override fun update(context: Context, product: Product) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun readFromParcel(source: Parcel) {
        // Reads the list with ParcelUtils and Branch.CREATOR. This must stay paired with the
        // ParcelUtils.writeTypedList call below, and it must come before the two strings.
        branches = ParcelUtils.readTypedList(source, branches, Branch.CREATOR)
        title = source.readString()
        cancelText = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeTypedList(dest, branches)
        dest.writeString(title)
        dest.writeString(cancelText)
    }

    companion object CREATOR : Parcelable.Creator<BranchParams> {
        override fun createFromParcel(parcel: Parcel): BranchParams {
            return BranchParams(parcel)
        }

        override fun newArray(size: Int): Array<BranchParams?> {
            return arrayOfNulls(size)
        }
    }
}
