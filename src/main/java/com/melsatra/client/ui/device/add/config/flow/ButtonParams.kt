/*
 * Describes a pair of buttons: a localized title key and a target string for each of the positive
 * and negative buttons, each property tied to its config key by FlowProperty. It is parceled as
 * four strings and has a toString for debugging.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.utils.getJavaSimpleName

class ButtonParams : Parser {
    /**
     * The config key names differ from the property names. For example, "positiveTarget" fills
     * positiveAction, so searching by key needs these annotations.
     */
    @[FlowProperty(name = "positiveTitleLocalizedKey", type = PropertyType.LOCALIZE_KEY)]
    var positive: String? = null
    @[FlowProperty(name = "negativeTitleLocalizedKey", type = PropertyType.LOCALIZE_KEY)]
    var negative: String? = null
    @[FlowProperty(name = "positiveTarget", type = PropertyType.TEXT)]
    var positiveAction: String? = null
    @[FlowProperty(name = "negativeTarget", type = PropertyType.TEXT)]
    var negativeAction: String? = null

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    constructor()

    /**
     * Does nothing, so the four strings are kept as loaded.
     */
    override fun update(context: Context, product: Product) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the two title keys and then the two targets, in the same order writeToParcel writes
     * them.
     */
    override fun readFromParcel(src: Parcel) {
        positive = src.readString()
        negative = src.readString()
        positiveAction = src.readString()
        negativeAction = src.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(positive)
        dest.writeString(negative)
        dest.writeString(positiveAction)
        dest.writeString(negativeAction)
    }

    /**
     * The positive title has no label. With positive "ok", positiveAction "next" and both negative
     * values null, this gives "<simple name>[ok: next; negative: null, null]", because string
     * templates print null as "null".
     */
    override fun toString(): String {
        return "${getJavaSimpleName(this)}[" +
                    "$positive: $positiveAction; " +
                    "negative: $negative, $negativeAction" +
                "]"
    }

    companion object CREATOR : Parcelable.Creator<ButtonParams> {
        override fun createFromParcel(parcel: Parcel): ButtonParams {
            return ButtonParams(parcel)
        }

        override fun newArray(size: Int): Array<ButtonParams?> {
            return arrayOfNulls(size)
        }
    }
}
