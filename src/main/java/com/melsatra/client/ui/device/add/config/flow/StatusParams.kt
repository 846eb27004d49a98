/*
 * Groups the text keys for three outcomes of a step: success, failed and timeout. Each outcome has
 * a message key and a target, and all six are annotated as LOCALIZE_KEY. Three property names drop
 * the LocalizedKey suffix of their annotation names, for example failed maps to
 * failedLocalizedKey. Only successTarget is a JvmField. All six strings cross Parcel boundaries as
 * one fixed sequence.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.ui.device.add.config.product.Product

class StatusParams(): Parser(), Parcelable {

    @FlowProperty(name = "successLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var success: String? = null

    @JvmField
    @FlowProperty(name = "successTarget", type = PropertyType.LOCALIZE_KEY)
    var successTarget: String? = null

    @FlowProperty(name = "failedLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var failed: String? = null

    @FlowProperty(name = "failedTarget", type = PropertyType.LOCALIZE_KEY)
    var failedTarget: String? = null

    @FlowProperty(name = "timeoutLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var timeout: String? = null

    @FlowProperty(name = "timeoutTarget", type = PropertyType.LOCALIZE_KEY)
    var timeoutTarget: String? = null

    protected constructor(src: Parcel) : this() {
        readFromParcel(src)
    }

    /**
     * Reads six strings in the exact order writeToParcel writes them. A new field must go in the
     * same position in both methods, or every later value shifts by one.
     */
    override fun readFromParcel(src: Parcel) {
        success = src.readString()
        successTarget = src.readString()
        failed = src.readString()
        failedTarget = src.readString()
        timeout = src.readString()
        timeoutTarget = src.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(success)
        dest.writeString(successTarget)
        dest.writeString(failed)
        dest.writeString(failedTarget)
        dest.writeString(timeout)
        dest.writeString(timeoutTarget)
    }

    /**
     * No file descriptors are carried, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Has no body, so the keys are not changed per product.
     */
    override fun update(context: Context, product: Product) {
    }

    /**
     * Naming the companion CREATOR lets the Android Parcel find it when rebuilding instances
     * through the protected Parcel constructor.
     */
    companion object CREATOR: Parcelable.Creator<StatusParams> {
        override fun createFromParcel(parcel: Parcel): StatusParams? {
            return StatusParams(parcel)
        }

        override fun newArray(size: Int): Array<StatusParams?> {
            return arrayOfNulls(size)
        }
    }
}
