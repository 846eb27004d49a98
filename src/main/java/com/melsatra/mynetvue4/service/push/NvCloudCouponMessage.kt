/*
 * Models a coupon push notification that is built from a JSON payload, passed between Android
 * components as a Parcelable, and can be written back to JSON. parse fills the top-level coupon
 * fields, then reads a nested limit object that the payload carries as a JSON string.
 * writeToParcel and readFromParcel must keep the same field order, because the parcel holds no
 * field names. A notification is shown only when both couponId and couponType are non-empty, and
 * createNotification lets the given template fill the result.
 */
package com.melsatra.mynetvue4.service.push

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.toInt
import com.melsatra.mynetvue4.notification.NotificationTemplate
import com.melsatra.mynetvue4.notification.NvNotification
import org.json.JSONObject
import org.slf4j.LoggerFactory

class NvCloudCouponMessage(
    override val platform: NVPushPlatform
) : NvCloudMessageTpl() {

    /**
     * Starts empty, so isValid stays false until a payload or parcel supplies an id.
     */
    var couponId:           String?     = ""
    var couponType:         String?     = null
    var couponValue:        Int?        = 0
    var expireAt:           Long?       = 0
    var isTrial:            Boolean?    = false
    var showDialog:         Boolean?    = false
    var inAppMessaging:     Boolean?    = false


    /**
     * These four come from the nested limit object and stay null if that object is missing or
     * cannot be parsed.
     */
    var planType:           String?     = null
    var priceType:          String?     = null
    var serviceType:        String?     = null
    var onlyForUpgrade:     Boolean?    = null

    companion object CREATOR : Parcelable.Creator<NvCloudCouponMessage> {
        private val LOG = LoggerFactory.getLogger(NvCloudCouponMessage::class.java.simpleName)

        override fun createFromParcel(parcel: Parcel): NvCloudCouponMessage = NvCloudCouponMessage(parcel)
        override fun newArray(size: Int): Array<NvCloudCouponMessage?> = arrayOfNulls(size)

        /**
         * Returns null only when data is null; a null platform falls back to FCM.
         */
        fun parse(data: JSONObject?, platform: NVPushPlatform?): NvCloudCouponMessage? {
            return data?.let { _ ->
                NvCloudCouponMessage(platform ?: NVPushPlatform.FCM).also {
                    it.doParseFromJSONObject(data)
                }
            }
        }
    }

    /**
     * Does nothing, because getType always reports COUPON_NOTIFICATION.
     */
    override fun setType(type: NVDeviceEventTypeV2) {

    }

    override fun getType(): NVDeviceEventTypeV2 = NVDeviceEventTypeV2.COUPON_NOTIFICATION

    override fun isExpired(): Boolean = false

    override fun isVisible(context: Context): Boolean = isValid()

    /**
     * For example, couponId "A1" with an empty couponType gives false, so isVisible hides the
     * message.
     */
    fun isValid(): Boolean = !couponId.isNullOrEmpty() && !couponType.isNullOrEmpty()

    override fun createNotification(context: Context, tpl: NotificationTemplate): NvNotification = NvNotification(this).also {
        tpl.fill(context, this, it)
    }

    /**
     * Joins four fields with colons, so id "A1", type "pct", value 10 and expireAt 0 give
     * "A1:pct:10:0"; a null field appears as "null".
     */
    override fun getTag(): String = "$couponId:$couponType:$couponValue:$expireAt"

    override fun getImageUrl(): String? = null

    override fun log() {
        LOG.debug("[$platform] $this")
    }

    override fun describeContents(): Int = 0

    /**
     * Reads in exactly the order writeToParcel writes. Booleans travel as ints and are compared to
     * 1, so after reading they are never null.
     */
    private fun readFromParcel(source: Parcel) {
        couponId            = source.readString()
        couponType          = source.readString()
        couponValue         = source.readInt()
        expireAt            = source.readLong()
        isTrial             = source.readInt() == 1
        showDialog          = source.readInt() == 1

        planType            = source.readString()
        priceType           = source.readString()
        serviceType         = source.readString()
        onlyForUpgrade      = source.readInt() == 1

        inAppMessaging      = source.readInt() == 1
    }

    /**
     * The platform is not written to the parcel, so every parcel-built instance reports FCM.
     */
    constructor(source: Parcel) : this(NVPushPlatform.FCM) {
        readFromParcel(source)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponId)
        parcel.writeString(couponType)
        parcel.writeInt(couponValue ?: 0)
        parcel.writeLong(expireAt ?: 0L)
        parcel.writeInt(isTrial.toInt())
        parcel.writeInt(showDialog.toInt())

        parcel.writeString(planType)
        parcel.writeString(priceType)
        parcel.writeString(serviceType)
        parcel.writeInt(onlyForUpgrade.toInt())

        parcel.writeInt(inAppMessaging.toInt())
    }

    /**
     * Top-level fields are set before the try block, so they survive a failure inside it.
     * inAppMessaging is always reset to false here.
     */
    private fun doParseFromJSONObject(data: JSONObject) {
        couponId        = getStringExtra(data, NvPushKey.COUPON_ID)
        couponType      = getStringExtra(data, NvPushKey.COUPON_TYPE)
        couponValue     = getIntExtra(data, NvPushKey.COUPON_VALUE)
        expireAt        = getLongExtra(data, NvPushKey.EXPIRE_AT)
        isTrial         = getBooleanExtra(data, NvPushKey.IS_TRIAL)
        showDialog      = getBooleanExtra(data, NvPushKey.SHOW_DIALOG)
        inAppMessaging  = false
        // getString throws when the limit key is absent. The error is logged, and the four limit
        // fields keep their earlier values.
        try {
            val limit       = JSONObject(data.getString(NvPushKey.LIMIT.code) ?: "{}")
            planType        = getStringExtra(limit, NvPushKey.PLAN_TYPE)
            priceType       = getStringExtra(limit, NvPushKey.PRICE_TYPE)
            serviceType     = getStringExtra(limit, NvPushKey.SERVICE_KEY)
            onlyForUpgrade  = getBooleanExtra(limit, NvPushKey.ONLY_FOR_UPGRADE)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    private fun put(json: JSONObject, key: NvPushKey, value: Any?) {
        json.put(key.code, value)
    }

    /**
     * Any exception gives "{}". With org.json, putting a null value removes the key, so null
     * fields are left out. The limit object is stored as a string so that parse can read it back
     * through getString.
     */
    fun toJSONString(): String = try {
        JSONObject().also{
            put(it, NvPushKey.COUPON_ID, couponId)
            put(it, NvPushKey.COUPON_TYPE, couponType)
            put(it, NvPushKey.COUPON_VALUE, couponValue)
            put(it, NvPushKey.EXPIRE_AT, expireAt)
            put(it, NvPushKey.IS_TRIAL, isTrial ?: false)
            put(it, NvPushKey.SHOW_DIALOG, showDialog ?: false)
            val limit = JSONObject()
            put(limit, NvPushKey.PLAN_TYPE, planType)
            put(limit, NvPushKey.PRICE_TYPE, priceType)
            put(limit, NvPushKey.SERVICE_KEY, serviceType)
            put(limit, NvPushKey.ONLY_FOR_UPGRADE, onlyForUpgrade ?: false)
            put(it, NvPushKey.LIMIT, limit.toString())
        }.toString()
    } catch (_: Exception) {
        "{}"
    }

    /**
     * log() prints this map.
     */
    override fun toString(): String = mapOf(
        "couponId"          to couponId,
        "couponType"        to couponType,
        "couponValue"       to couponValue,
        "expireAt"          to expireAt,
        "isTrial"           to isTrial,
        "planType"           to planType,
        "priceType"           to priceType,
        "serviceType"           to serviceType,
        "showDialog"        to showDialog,
        "inAppMessaging"    to inAppMessaging,
        "expireAt"          to expireAt,
        "onlyForUpgrade"    to onlyForUpgrade
    ).toString()
}
