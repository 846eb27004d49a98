/*
 * Maps router tags to page settings. routers is a Bundle whose entries are nested Bundles keyed by
 * tag, and firstRouter names where the flow starts. getConfig looks up the Bundle for a tag and
 * passes it, with the context and product, to the inherited parse to build a PageConfig. It then
 * calls withPath on the result with that tag. The object is parcelled as routers, then
 * firstRouter.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.melsatra.client.ui.device.add.config.product.Product
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class RouterConfig() : Parser(), Parcelable {

    @FlowProperty(name = "routers", type = PropertyType.BUNDLE)
    var routers: Bundle? = null

    @FlowProperty(name = "firstRouter", type = PropertyType.TEXT)
    var firstRouter: String? = null

    protected constructor(src: Parcel) : this() {
        readFromParcel(src)
    }

    /**
     * This getter has a side effect. A null or empty firstRouter is overwritten with the default
     * path, so later reads of firstRouter also return that path.
     */
    val startupPath: String? get() {
        if(TextUtils.isEmpty(firstRouter)) firstRouter = "/AddDeviceV3/ScanDeviceID"
        return firstRouter
    }

    /**
     * Returns null in four cases: the tag is null or empty (a warning is logged), routers is null,
     * the tag has no nested Bundle, or parse returns null.
     */
    fun getConfig(context: Context, product: Product, routerTag: String?): PageConfig? {
        if(TextUtils.isEmpty(routerTag)) {
            LOG.warn("routerTag invalid")
            return null
        }
        return routers
            ?.getBundle(routerTag)
            ?.run { parse(context, this, product, PageConfig::class.java)?.withPath(routerTag) }
    }

    /**
     * The read order matches writeToParcel: the Bundle first, then the first route string.
     */
    override fun readFromParcel(src: Parcel) {
        routers = src.readBundle()
        firstRouter = src.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(routers)
        dest.writeString(firstRouter)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun update(context: Context, product: Product) {
    }

    companion object CREATOR: Parcelable.Creator<RouterConfig> {
        private val LOG: Logger = LoggerFactory.getLogger(RouterConfig::class.java.simpleName)

        override fun createFromParcel(parcel: Parcel): RouterConfig? {
            return RouterConfig(parcel)
        }

        override fun newArray(size: Int): Array<RouterConfig?> {
            return arrayOfNulls(size)
        }
    }
}
