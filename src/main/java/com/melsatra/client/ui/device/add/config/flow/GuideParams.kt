/*
 * Holds guide text and an optional demo video link for a setup page, filled from a Bundle by
 * Parser through the FlowProperty annotations. After the fields are set, Parser calls update,
 * which fills blanks from the Product when the demo video is enabled. The object also travels
 * between Android components as a Parcelable, and writeToParcel and readFromParcel must handle the
 * fields in the same order.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.melsatra.android.utils.ParcelUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.ui.device.add.config.product.Product
import org.slf4j.LoggerFactory

class GuideParams() : Parser() {

    @FlowProperty(name = "guideStringLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var tips: String? = null

    @FlowProperty(name = "linkTextLocalizeKey", type = PropertyType.LOCALIZE_KEY)
    var linkText: String? = null

    @FlowProperty(name = "externalVideoUrlString", type = PropertyType.TEXT)
    var externalUrl: String? = null

    @FlowProperty(name = "showSetupDemoVideo", type = PropertyType.BOOLEAN)
    var showSetupDemoVideo = false

    protected constructor(src: Parcel) : this() {
        readFromParcel(src)
    }

    override fun describeContents() = 0

    /**
     * This field order is the contract readFromParcel reads back, so a new field must be added at
     * the same position in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tips)
        dest.writeString(linkText)
        dest.writeString(externalUrl)
        ParcelUtils.writeBoolean(dest, showSetupDemoVideo)
    }

    override fun readFromParcel(src: Parcel) {
        tips = src.readString()
        linkText = src.readString()
        externalUrl = src.readString()
        showSetupDemoVideo = ParcelUtils.readBoolean(src)
    }

    /**
     * Configured values win: empty link text or an empty URL is replaced only when
     * showSetupDemoVideo is true, so with the flag off both may stay null.
     */
    override fun update(context: Context, product: Product) {
        LOG.debug("linkText:{}, externalUrl:{}, show:{}, product:{}", linkText, externalUrl, showSetupDemoVideo, product.model)
        if (showSetupDemoVideo) {
            if (TextUtils.isEmpty(linkText)) {
                linkText = RxUtils.getString(context, product.setupDemoLocalizedKey)
            }
            if (TextUtils.isEmpty(externalUrl)) {
                externalUrl = product.setupDemoVideo
            }
        }
        LOG.debug("linkText:{}, externalUrl:{}", linkText, externalUrl)
    }

    companion object CREATOR : Parcelable.Creator<GuideParams> {

        private val LOG = LoggerFactory.getLogger(GuideParams::class.java.simpleName)

        override fun createFromParcel(parcel: Parcel) = GuideParams(parcel)

        override fun newArray(size: Int): Array<GuideParams?> = arrayOfNulls(size)
    }
}
