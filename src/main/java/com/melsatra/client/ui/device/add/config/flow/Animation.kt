/*
 * A frame-animation description made of image names and a float duration, read from flow config
 * entries tagged with FlowProperty and passed between components as a Parcelable. The companion
 * both rebuilds instances and checks whether an animation has anything to show.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.melsatra.client.ui.device.add.config.product.Product

class Animation : Parser {
    @[FlowProperty(name = "imageNames", type = PropertyType.BUNDLE)]
    var imageNames: List<String>? = null

    @[FlowProperty(name = "duration", type = PropertyType.FLOAT)]
    var duration = 0f

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    constructor()

    /**
     * Nothing here depends on the context or product, so this does nothing.
     */
    override fun update(context: Context, product: Product) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The list is read before the float, matching writeToParcel. The two must stay in the same
     * order.
     */
    override fun readFromParcel(source: Parcel) {
        imageNames = source.createStringArrayList()
        duration = source.readFloat()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(imageNames)
        dest.writeFloat(duration)
    }

    override fun toString(): String {
        return javaClass.simpleName +
                "{dur=" + duration +
                ",images=" + imageNames +
                "}@" + Integer.toHexString(hashCode())
    }

    companion object CREATOR : Parcelable.Creator<Animation> {
        override fun createFromParcel(parcel: Parcel): Animation {
            return Animation(parcel)
        }

        override fun newArray(size: Int): Array<Animation?> {
            return arrayOfNulls(size)
        }

        /**
         * True only for a non-null animation with at least one image name. Duration is not
         * checked, so an animation whose duration is 0 still counts as valid.
         */
        fun isValid(anim: Animation?): Boolean {
            return anim?.let {
                it.imageNames.isNullOrEmpty().not()
            } ?: false
        }
    }
}
