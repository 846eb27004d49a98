/*
 * Holds the progress of one device binding attempt (state, endpoint, online and existence flags,
 * result) and carries it between Android components as a Parcelable. withState, withEndpoint,
 * withOnline and withDeviceExists change the same instance and return it, so calls can be chained.
 * reset restores the per-attempt defaults but leaves hasTryOfflineBinding alone, and the no-arg
 * constructor clears that flag as well. CREATOR rebuilds an instance through the protected Parcel
 * constructor, which relies on readFromParcel reading fields in the order writeToParcel wrote
 * them.
 */
package com.melsatra.client.ui.device.add.business

import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.ui.device.add.model.DeviceBindingState

class BindingInfo : Parcelable {

    /**
     * @see DeviceBindingState;
     */
    var state: DeviceBindingState = DeviceBindingState.CONNECTING
        private set
    var endpoint: String? = null
        private set
    var deviceID: Long = 0
        private set
    var isOnline: Boolean = false
        private set
    /**
     * The initialiser says false, but every constructor path runs reset or readFromParcel, so a
     * new instance reports true here.
     */
    var isDeviceExists: Boolean = false
        private set
    var result: ENvReturnResult = ENvReturnResult.OK
        private set
    /**
     * Publicly settable and not touched by reset, so it keeps its value across reset calls between
     * attempts.
     */
    var hasTryOfflineBinding: Boolean = false

    constructor() {
        reset()
        hasTryOfflineBinding = false
    }

    fun withState(state: DeviceBindingState): BindingInfo {
        this.state = state
        return this
    }

    fun withEndpoint(endpoint: String?): BindingInfo {
        this.endpoint = endpoint
        return this
    }

    fun withOnline(online: Boolean): BindingInfo {
        isOnline = online
        return this
    }

    fun withDeviceExists(deviceExists: Boolean): BindingInfo {
        isDeviceExists = deviceExists
        return this
    }

    fun withResult(result: ENvReturnResult) {
        this.result = result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match readFromParcel exactly. Only these six values are written, so
     * deviceID comes back at its default after unparcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(endpoint)
        // Each Boolean takes one byte, 1 for true and 0 for false, and is read back as true for
        // any nonzero byte.
        dest.writeByte((if (isOnline) 1 else 0).toByte())
        dest.writeByte((if (isDeviceExists) 1 else 0).toByte())
        dest.writeByte((if (hasTryOfflineBinding) 1 else 0).toByte())
        // The result travels as its numeric code and is rebuilt with ENvReturnResult.parse.
        dest.writeInt(result.code)
        // The state travels by enum constant name, so renaming a constant breaks unparcelling of
        // data written under the old name.
        dest.writeString(state.name)
    }

    protected constructor(src: Parcel) {
        this.readFromParcel(src)
    }

    fun readFromParcel(src: Parcel) {
        endpoint = src.readString()
        isOnline = src.readByte().toInt() != 0
        isDeviceExists = src.readByte().toInt() != 0
        hasTryOfflineBinding = src.readByte().toInt() != 0
        result = ENvReturnResult.parse(src.readInt())
        // A null string falls back to CONNECTING, but a name with no matching constant makes
        // valueOf throw IllegalArgumentException.
        state = src.readString()?.let { DeviceBindingState.valueOf(it) } ?: DeviceBindingState.CONNECTING
    }

    fun reset() {
        withState(DeviceBindingState.CONNECTING)
        withEndpoint(null)
        withDeviceExists(true)
        withOnline(false)
        withResult(ENvReturnResult.OK)
    }

    /**
     * Parcelable needs a static CREATOR field, and naming the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<BindingInfo> {
        override fun createFromParcel(parcel: Parcel): BindingInfo {
            return BindingInfo(parcel)
        }

        override fun newArray(size: Int): Array<BindingInfo?> {
            return arrayOfNulls<BindingInfo>(size)
        }
    }
}
