/*
 * Wraps the list of Sound entries under the sounds key. The list goes through a Parcel with the
 * ParcelUtils typed-list helpers, and Sound.CREATOR rebuilds each element on the way back.
 * toString shows each element through the Sound toString.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.android.utils.ParcelUtils
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.utils.removePackage

class SoundParams(): Parser(), Parcelable {

    @JvmField
    @FlowProperty(name = "sounds", type = PropertyType.BUNDLE)
    var sounds: List<Sound>? = null


    protected constructor(src: Parcel): this() {
        readFromParcel(src)
    }


    override fun readFromParcel(source: Parcel) {
        // Passes the current sounds value along with the creator. When this is called from the
        // Parcel constructor, that value is still null.
        sounds = ParcelUtils.readTypedList(source, sounds, Sound.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeTypedList(dest, sounds)
    }

    /**
     * The list prints through its own toString, so each Sound shows its name and file.
     */
    override fun toString(): String {
        return super.toString().removePackage() + "{sounds:$sounds}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Has no body, so product updates do not touch the sound list.
     */
    override fun update(context: Context, product: Product) {
    }

    companion object CREATOR: Parcelable.Creator<SoundParams> {
        override fun createFromParcel(parcel: Parcel): SoundParams? {
            return SoundParams(parcel)
        }

        override fun newArray(size: Int): Array<SoundParams?> {
            return arrayOfNulls(size)
        }
    }
}
