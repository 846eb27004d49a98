/*
 * Builds web addresses for the cloud service site, the device store and support articles, and
 * opens them in CommonWebViewActivity with a localized title or, in one case, through RouterUtils.
 * Most addresses start from PreferencesUtils.getCloudServiceSite and add a fixed path with
 * String.format. The two protect-plan entry points also pass their optional filters through
 * fillPath, which builds a query string piece by piece in a StringBuilder that is local to each
 * call. No state is kept between calls.
 */
package com.melsatra.mynetvue4.ui.web

import android.content.Context
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.utils.CouponUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import org.slf4j.LoggerFactory

object WebViewUtils {

    /**
     * The logger is named after the simple class name, so log lines carry "WebViewUtils" as their
     * tag.
     */
    private val LOG = LoggerFactory.getLogger(WebViewUtils::class.java.simpleName)

    @JvmStatic
    fun buyDevice(context  : Context, content : String) {
        // The store address comes from NVAppConfig for the given content, not from the cloud
        // service site, and is logged at debug level before the page opens.
        val url = getStoreUrl(content)
        LOG.debug("guide to buy device:{}", url)
        CommonWebViewActivity.start(context, context.getString(R.string.app_name), url)
    }

    @JvmStatic
    fun showRenvizaProtect(context: Context, serialNumber: String?) {
        // A null serial number is still formatted, because "%s" renders null as the text null.
        val url =  PreferencesUtils.getCloudServiceSite(context)
            .let { String.format("%s/devices/%s/services", it, serialNumber) }
        CommonWebViewActivity.start(
            context, context.getString(R.string.CloudServiceSetting_Text_Title), url)
    }
    fun getStoreUrl(content: String): String = NVAppConfig.getDeviceStoreSite(content)

    fun showSubscriptions(context: Context) {
        // This builds the same address as showOrders; only the page title differs.
        val url =  PreferencesUtils.getCloudServiceSite(context).let { String.format("%s/subscriptions", it) }
        CommonWebViewActivity.start(
            context, context.getString(R.string.CloudServiceSetting_Text_Title), url)
    }

    @JvmStatic
    fun showRecentRecordFaq(context: Context, playerType: PlayerType?, titleResId: Int){
        // Only the two playback types map to a support article; null and every other type log a
        // warning and return from the whole method, so nothing is opened.
        val url = when(playerType) {
            null -> {
                LOG.warn("ignored: playerType:{}, {}", playerType, context.getString(titleResId))
                return
            }
            PlayerType.SDCARD_PLAYBACK -> "https://support.example/hc/articles/360006647757-SD-TF-card-doesn-t-work-How-to-format-SD-TF-card-"
            PlayerType.CLOUD_STORAGE_PLAYBACK -> "https://support.example/hc/en-us/articles/360006680277-Why-is-there-no-video-history-when-replay-from-a-certain-time-"
            else -> {
                LOG.warn("ignored: playerType:{}, {}", playerType, context.getString(titleResId))
                return
            }
        }
        CommonWebViewActivity.start(context, context.getString(titleResId), url)
    }

    @JvmStatic
    fun showCoupons(context: Context) {
        val url =  PreferencesUtils.getCloudServiceSite(context).let { String.format("%s/settings/coupons", it) }
        CommonWebViewActivity.start(
            context, context.getString(R.string.Drawer_Text_MyCoupons), url)
    }

    @JvmStatic
    fun viewServiceIntroduction(context: Context
                                , serviceType: String?
                                , planType: String?
                                , priceType: String?
                                , isTrial: Boolean?) {
        // If CouponUtils rejects the service type, the method returns without building an address
        // or opening anything.
        if (CouponUtils.isValidServiceType(serviceType).not()) {
            return
        }
        val url =  PreferencesUtils.getCloudServiceSite(context).let {
            val path = StringBuilder()
            // The order of the fillPath calls fixes the order of the query parameters. For
            // example, an invalid plan type with priceType "year" and isTrial true gives
            // "?price_type=year&trial=true". Trial is added only when true, because its check
            // accepts only true; a null isTrial becomes false and is left out. If no value passes,
            // the path stays empty and the address ends in "/intro".
            fillPath(path, "plan_type", planType, CouponUtils::isValidPlanType, { it.orEmpty() })
            fillPath(path, "price_type", priceType, { it == "month" || it == "year" },{ it.orEmpty() })
            fillPath(path, "trial", isTrial ?: false, { true == it }, {it.toString()})

            String.format("%s/protect_plans/%s/intro%s", it, serviceType, path.toString())
        }
        // This is the only method in this object that hands its address to RouterUtils for a
        // browser instead of the in-app web view.
        RouterUtils.openURLWithBrowser(context, url, false)
    }

    @JvmStatic
    fun jumpToUseCoupon(context: Context
                        , serviceType: String?
                        , planType: String?
                        , priceType: String?
                        , isTrial: Boolean?) {
        // This uses the same service-type guard and query building as viewServiceIntroduction.
        // Here the path ends in "plans", and the page opens in the in-app web view under the
        // coupons title.
        if (CouponUtils.isValidServiceType(serviceType).not()) {
            return
        }
        val url =  PreferencesUtils.getCloudServiceSite(context).let {
            val path = StringBuilder()
            fillPath(path, "plan_type", planType, CouponUtils::isValidPlanType, { it.orEmpty() })
            fillPath(path, "price_type", priceType, { it == "month" || it == "year" },{ it.orEmpty() })
            fillPath(path, "trial", isTrial ?: false, { true == it }, {it.toString()})

            String.format("%s/protect_plans/%s/plans%s", it, serviceType, path.toString())
        }
        CommonWebViewActivity.start(context
            , context.getString(R.string.Drawer_Text_MyCoupons)
            , url)
    }

    // Appends "key=value" as a query parameter when the key is non-empty and the value is valid.
    private fun <T> fillPath(builder: StringBuilder
                             , key: String
                             , value: T
                             , isValid : (value: T) -> Boolean
                             , valueToString: (value: T) -> String) {
        // A pair is skipped entirely when the key is empty or the value fails its check, so a
        // rejected value leaves the builder unchanged.
        if (key.isEmpty().not() && isValid.invoke(value)) {
            // The first accepted pair starts the query with "?".
            if (builder.isEmpty()) {
                builder.let {
                    it.append("?")
                    it.append(key)
                    it.append("=")
                    it.append(valueToString.invoke(value))
                }
            } else if (builder.toString() == "?") {
                builder.let {
                    it.append(key)
                    it.append("=")
                    it.append(valueToString.invoke(value))
                }
            } else {
                builder.let {
                    it.append("&")
                    it.append(key)
                    it.append("=")
                    it.append(valueToString.invoke(value))
                }
            }
        }
    }

    @JvmStatic
    fun showPaymentMethods(context: Context) {
        val url =  PreferencesUtils.getCloudServiceSite(context).let { String.format("%s/settings/payment-methods", it) }
        CommonWebViewActivity.start(
            context, context.getString(R.string.Payment_Text_Title), url)
    }

    @JvmStatic
    fun showOrders(context: Context) {
        val url =  PreferencesUtils.getCloudServiceSite(context).let { String.format("%s/subscriptions", it) }
        CommonWebViewActivity.start(
            context, context.getString(R.string.MyOrder_Text_Title), url)
    }

    @JvmStatic
    fun showAWSHumanDetectionIntro(context: Context) {
        val url = PreferencesUtils.getCloudServiceSite(context).let { String.format("%s/protect_plans/human_detection_aws/intro", it) }
        CommonWebViewActivity.start(
            context
            , context.getString(R.string.HumanDetection_Text_HumanAlertOnly)
            , url
        )
    }

    @JvmStatic
    fun showPlanIntroduction(context: Context, device: NVLocalDeviceNode, type: PlanType) {
        // An empty title is passed, so the page opens without a localized heading.
        CommonWebViewActivity.start(context, "", getPlanIntroUrl(context, device, type))
    }

    @JvmStatic
    fun getProtectPlansUrl(context: Context): String {
        return PreferencesUtils.getCloudServiceSite(context).let { String.format("%s/protect_plans", it) }
    }

    fun getFormerSubscriptionsUpgradeUrl(context: Context): String {
        return PreferencesUtils.getCloudServiceSite(context).let { String.format("%s/former_subscriptions/upgrade", it) }
    }

    @JvmStatic
    fun getPlanIntroUrl(context: Context, device: NVLocalDeviceNode, type: PlanType): String {
        // Ownership is taken from the device node's isOwned flag.
        return getPlanIntroUrl(context, device.isOwned, type)
    }

    fun getPlanIntroUrl(context: Context, isOwner: Boolean, type: PlanType): String {
        return PreferencesUtils.getCloudServiceSite(context).let {
            // Owners get the bare intro address. Non-owners get "?shared=true" appended, giving
            // "<site>/protect_plans/<code>/intro?shared=true".
            String.format("%s/protect_plans/%s/intro%s", it, type.code, if (isOwner) {""} else {"?shared=true"}) }
    }
}
