/*
 * Describes one sound by a file value and a name annotated as a localize key. Both are JvmField,
 * so Java code sees them as plain fields. As a Parcelable it writes name and then file, and reads
 * them back in that order, which is the reverse of the declaration order.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.utils.removePackage

class Sound() : Parser(), Parcelable {

    @JvmField
    @FlowProperty(name = "file", type = PropertyType.TEXT)
    var file: String? = null

    @JvmField
    @FlowProperty(name = "name", type = PropertyType.LOCALIZE_KEY)
    var name: String? = null


    protected constructor(src: Parcel) : this() {
        readFromParcel(src)
    }


    /**
     * name must be read first because writeToParcel writes it first. Reordering only one of the
     * two methods would swap the two values.
     */
    override fun readFromParcel(source: Parcel) {
        name = source.readString()
        file = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(file)
    }

    /**
     * Adds name and file to the default Object string after removePackage has shortened it.
     */
    override fun toString(): String {
        return super.toString().removePackage() + "{name:$name, file:$file}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Has no body, so a sound is not changed by product updates.
     */
    override fun update(context: Context, product: Product) {
    }

    companion object CREATOR: Parcelable.Creator<Sound> {
        override fun createFromParcel(parcel: Parcel): Sound? {
            return Sound(parcel)
        }

        override fun newArray(size: Int): Array<Sound?> {
            return arrayOfNulls(size)
        }
    }
}
