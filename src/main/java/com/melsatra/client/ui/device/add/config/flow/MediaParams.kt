/*
 * Carries a page's image, video and animation settings, filled by Parser from a Bundle and then
 * resolved by update into a playable video path. videoUriPath has no FlowProperty, so Parser never
 * reads it from the Bundle; it comes only from update or from a parcel.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.ui.device.add.config.product.Product

class MediaParams() : Parser() {

    @FlowProperty(name = "imageName", type = PropertyType.ENTRY_NAME)
    var image: String? = null

    @FlowProperty(name = "videoName", type = PropertyType.ENTRY_NAME)
    var video: String? = null

    var videoUriPath: String? = null

    @FlowProperty(name = "imageWidth", type = PropertyType.FLOAT)
    var imageWidth: Float? = null

    @FlowProperty(name = "animation", type = PropertyType.BUNDLE)
    var animation: Animation? = null

    protected constructor(src: Parcel) : this() {
        readFromParcel(src)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null width is written as -1f because a float slot cannot hold null, and readFromParcel
        // gets that -1f back rather than null.
        dest.writeFloat(imageWidth ?: -1f)
        dest.writeString(image)
        dest.writeString(video)
        dest.writeString(videoUriPath)
        dest.writeParcelable(animation, flags)
    }

    override fun readFromParcel(source: Parcel) {
        imageWidth = source.readFloat()
        image = source.readString()
        video = source.readString()
        videoUriPath = source.readString()
        animation = source.readParcelable(Animation::class.java.classLoader)
    }

    /**
     * A video name starting with "http", which also covers "https", is used as is; any other
     * non-empty name goes to RxUtils.getRawResourceUriPath, and with an empty or null video
     * videoUriPath keeps its prior value.
     */
    override fun update(context: Context, product: Product) {
        if (!TextUtils.isEmpty(video)) {
            videoUriPath = video!!.takeIf { it.startsWith("http") } ?: RxUtils.getRawResourceUriPath(context, video!!)
        }
    }

    companion object CREATOR: Parcelable.Creator<MediaParams>  {

        override fun createFromParcel(parcel: Parcel) = MediaParams(parcel)

        override fun newArray(size: Int): Array<MediaParams?> = arrayOfNulls(size)
    }
}
