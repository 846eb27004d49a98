/*
 * Holds the state of one add-device flow: its type, the router and product used to look up page
 * configs, an AddDeviceModel for device details, and help paths and service data. Each with*
 * method sets one value and returns the same instance, so calls can be chained. Serial number,
 * Wi-Fi and token calls are passed on to the model. loadPageConfig looks up and stores the current
 * page's config, which showInterruptAlert then reads. The object is written to and rebuilt from a
 * Parcel field by field in a fixed order, and pageConfig is not part of that.
 */
package com.melsatra.client.ui.device.add.config

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.melsatra.android.utils.NvParcelable
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.config.flow.PageConfig
import com.melsatra.client.ui.device.add.config.flow.RouterConfig
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.ui.device.add.model.AddDeviceModel
import com.melsatra.client.utils.FastJSONUtils

class FlowConfig : NvParcelable {
    var router: RouterConfig? = null
    @JvmField
    var product: Product? = null

    @JvmField
    var model: AddDeviceModel? = null
    var footprint: String? = null
    var helpFootprint: String? = null

    @JvmField
    var type: FlowType? = null
    /**
     * Outside this class this can only be changed through withServiceGroup, and readFromParcel can
     * also set it.
     */
    var serviceGroup: ECloudServiceGroup? = null
        private set
    var serviceInfo: ServiceInfoV2? = null
        private set
    /**
     * Starts at 0 and is carried through the Parcel as a plain int.
     */
    var degreeOfCompletion = 0
    /**
     * Set only by loadPageConfig. It is not parceled, so it is null after the object is rebuilt
     * from a Parcel until loadPageConfig runs again.
     */
    var pageConfig: PageConfig? = null

    /**
     * A new AddDeviceModel is created here so that the serial, Wi-Fi and token calls have a model
     * to write to. The Parcel constructor instead takes whatever model was written, and that can
     * be null.
     */
    constructor(type: FlowType?) {
        model = AddDeviceModel()
        withType(type)
    }

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    fun withType(type: FlowType?): FlowConfig {
        this.type = type
        return this
    }

    fun withServiceGroup(group: ECloudServiceGroup?): FlowConfig {
        serviceGroup = group
        return this
    }

    fun withServiceInfo(info: ServiceInfoV2?): FlowConfig {
        serviceInfo = info
        return this
    }

    fun withProduct(product: Product?): FlowConfig {
        this.product = product
        return this
    }

    fun withRouter(router: RouterConfig?): FlowConfig {
        this.router = router
        return this
    }

    fun withFootprint(path: String?): FlowConfig {
        footprint = path
        return this
    }

    fun withHelpFootprint(path: String?): FlowConfig {
        helpFootprint = path
        return this
    }

    /**
     * Does nothing if model is null.
     */
    fun withSerialNumber(serialNumber: String?): FlowConfig {
        model?.withSerialNumber(serialNumber)

        return this
    }

    fun withWifiSSID(ssid: String?): FlowConfig {
        model?.withWifiSSID(ssid)
        return this
    }

    fun withWifiPassword(password: String?): FlowConfig {
        model?.withWifiPassword(password)
        return this
    }

    /**
     * This returns Unit, not the config, so it can only come last in a chain.
     */
    fun withToken(token: String?) {
        model?.withToken(token)
    }

    val serialNumber: String? get() = model?.serialNumber

    /**
     * Returns null and leaves pageConfig as it is when no router is set. With a router, context
     * and product must both be non-null, or the !! throws a NullPointerException. The footprint is
     * used as the page key, and the result is both stored and returned.
     */
    fun loadPageConfig(context: Context?): PageConfig? {
        router?.let {
            pageConfig = it.getConfig(context!!, product!!, footprint)
            return pageConfig
        }

        return null
    }

    /**
     * If there is no product or its model is null, this returns "-".
     */
    val productName: String get() {
        val product = product
        var name = product?.model
        return name ?: "-"
    }

    /**
     * Returns false until loadPageConfig has stored a page config.
     */
    fun showInterruptAlert(): Boolean {
        return pageConfig?.showInterruptAlert() ?: false
    }

    fun clearCachedInfo(deepClean: Boolean) {
        model?.cleanCachedInfo(deepClean)
    }

    fun hasPage(context: Context, page: String): Boolean {
        return getPage(context, page) != null
    }

    /**
     * Returns null if either router or product is missing, so hasPage is false in that case too.
     * Unlike loadPageConfig, this does not store the result in pageConfig.
     */
    fun getPage(context: Context, page: String): PageConfig? {
        router?.let {
            product?.let {
                return router!!.getConfig(context, product!!, page)
            }
        }

        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reads must match writeToParcel exactly in order and type. Adding, removing or reordering
     * a field in one method without the other shifts every later read.
     */
    override fun readFromParcel(source: Parcel) {
        router = source.readParcelable(RouterConfig::class.java.classLoader)
        product = source.readParcelable(Product::class.java.classLoader)
        model = source.readParcelable(AddDeviceModel::class.java.classLoader)
        footprint = source.readString()
        helpFootprint = source.readString()
        type = FlowType.parse(source.readInt())
        serviceGroup = ECloudServiceGroup.parse(source.readInt())
        // serviceInfo is carried as a JSON string. Any exception while parsing it leaves
        // serviceInfo null instead of stopping the rebuild.
        val serviceInfoJson = source.readString()
        serviceInfo = try {
            FastJSONUtils.parseObject(serviceInfoJson, ServiceInfoV2::class.java)
        } catch (e: Exception) {
            null
        }
        degreeOfCompletion = source.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(router, flags)
        dest.writeParcelable(product, flags)
        dest.writeParcelable(model, flags)
        dest.writeString(footprint)
        dest.writeString(helpFootprint)
        // A null type or serviceGroup is written as the UNKNOWN entry's code, so readers always
        // get an int here.
        dest.writeInt((type ?: FlowType.UNKNOWN).code)
        dest.writeInt((serviceGroup ?: ECloudServiceGroup.UNKNOWN).code)
        dest.writeString(FastJSONUtils.toJSONString(serviceInfo))
        dest.writeInt(degreeOfCompletion)
    }

    /**
     * The Android framework uses this to rebuild a FlowConfig from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FlowConfig> {
        override fun createFromParcel(parcel: Parcel): FlowConfig {
            return FlowConfig(parcel)
        }

        override fun newArray(size: Int): Array<FlowConfig?> {
            return Array(size, {null})
        }
    }
}
