package com.melsatra.android.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * A Parcelable that can also refill an existing instance from a Parcel.
 */
interface NvParcelable : Parcelable {
    fun readFromParcel(source: Parcel)
}
