/*
 * Describes a dialog: a name, localized title, text and button keys, an image name, button targets
 * and an optional nested Animation. Each property is tied to a config key through FlowProperty. It
 * goes through a Parcel as eight strings followed by the animation.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.melsatra.client.ui.device.add.config.product.Product

class Dialog : Parser {
    @[FlowProperty(name = "name", type = PropertyType.LOCALIZE_KEY)]
    var name: String? = null
    @[FlowProperty(name = "titleLocalizedKey", type = PropertyType.LOCALIZE_KEY)]
    var title: String? = null
    @[FlowProperty(name = "textLocalizedKey", type = PropertyType.LOCALIZE_KEY)]
    var content: String? = null
    /**
     * Tagged LOCALIZE_KEY, not TEXT, like the title and button keys.
     */
    @[FlowProperty(name = "imageName", type = PropertyType.LOCALIZE_KEY)]
    var imageName: String? = null
    @[FlowProperty(name = "animation", type = PropertyType.BUNDLE)]
    /**
     * A nested value, tagged BUNDLE. It is parceled last, even though it is declared in the
     * middle.
     */
    var animation: Animation? = null
    @[FlowProperty(name = "positiveLocalizedKey", type = PropertyType.LOCALIZE_KEY)]
    var positive: String? = null
    @[FlowProperty(name = "negativeLocalizedKey", type = PropertyType.LOCALIZE_KEY)]
    var negative: String? = null
    @[FlowProperty(name = "positiveTarget", type = PropertyType.TEXT)]
    var positiveAction: String? = null
    @[FlowProperty(name = "negativeTarget", type = PropertyType.TEXT)]
    var negativeAction: String? = null

    protected constructor(source: Parcel) {
        readFromParcel(source)
    }

    constructor()

    /**
     * Does nothing, so all fields are kept as loaded.
     */
    override fun update(context: Context, product: Product) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is not the declaration order: the eight strings come first and the animation
     * comes last, exactly as writeToParcel writes them. Any new field must go in the same place in
     * both methods.
     */
    override fun readFromParcel(source: Parcel) {
        name = source.readString()
        title = source.readString()
        content = source.readString()
        imageName = source.readString()
        positive = source.readString()
        negative = source.readString()
        positiveAction = source.readString()
        negativeAction = source.readString()
        // Animation's class loader is passed so the nested object can be rebuilt. If null was
        // written, the result is null.
        animation = source.readParcelable(Animation::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(imageName)
        dest.writeString(positive)
        dest.writeString(negative)
        dest.writeString(positiveAction)
        dest.writeString(negativeAction)
        dest.writeParcelable(animation, flags)
    }

    companion object CREATOR : Parcelable.Creator<Dialog> {
        override fun createFromParcel(parcel: Parcel): Dialog {
            return Dialog(parcel)
        }

        override fun newArray(size: Int): Array<Dialog?> {
            return arrayOfNulls(size)
        }
    }
}
