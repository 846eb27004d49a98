/*
 * Keeps the user's coupon state in sync with the pay service, schedules periodic WorkManager
 * notification jobs per coupon, and builds the coupon detail popup and its texts. check() fetches
 * coupons on an IO thread, stores them, and calls checkCouponNotificationScheduler for each one.
 * That call either enqueues or replaces a CouponNotificationWorker job sized to the time left, or
 * cancels it. The job's name and last schedule time are kept in PreferencesUtils so repeat checks
 * skip rescheduling. The popup path loads a matching ProtectPlan when the service and plan types
 * are recognized, then fills a CouponDetailModel from getBriefInfo and the plan's device count and
 * description lines.
 */
package com.melsatra.mynetvue4.utils

import android.app.PendingIntent
import android.content.Context
import android.view.View
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.app.WorkManagerUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.getSpannableString
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.pojo.Coupon
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.packet.rest.local.pojo.ProtectPlan
import com.melsatra.client.packet.rest.local.request.CouponStatus
import com.melsatra.client.packet.rest.local.request.GetCouponListRequest
import com.melsatra.client.packet.rest.local.request.ProtectPlanInfoReq
import com.melsatra.client.utils.LanguageUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.notification.NotificationTemplate
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.service.push.CouponNotificationWorker
import com.melsatra.mynetvue4.service.push.NvCloudCouponMessage
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.ui.window.CouponDetailModel
import com.melsatra.mynetvue4.ui.window.CouponDetailWindow
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import org.slf4j.LoggerFactory

object CouponUtils {

    private val LOG = LoggerFactory.getLogger(CouponUtils::class.java.simpleName)

    /**
     * Shared tag on every coupon worker, so clear() can cancel all of them with one
     * cancelAllWorkByTag call, whatever each job's unique name is.
     */
    private const val WORK_TAG_COUPON_NOTIFICATION_SCHEDULER = "coupon_notification_scheduler"

    /**
     * Returns null without doing any work when the coupon feature is off. Otherwise it returns the
     * disposable of the background fetch.
     */
    fun check(context: Context, callback: ((Boolean) -> Unit)? = null): Disposable? = if (!AppFeatures.USE_COUPON_FEATURES) null
    else RxJavaUtils.subscribeOnIO(
        Callable {
            var hasNewCoupon = false
            // Requests coupons of every status, starting at offset 0 and capped at 50, so any
            // coupons past the first 50 are neither stored nor scheduled.
            val request = GetCouponListRequest(CouponStatus.ALL, 0, 50)
            // A null response is treated as no coupons, so the stored list is overwritten with an
            // empty one.
            val coupons = NvManagers.SERVICE.pay().getCoupons(request) ?: emptyList()
            PreferencesUtils.saveCoupons(context, coupons)
            for (coupon in coupons) {
                // The limit is 48 h in milliseconds (172,800,000). The flag only needs one valid
                // coupon under it. Later coupons still pass through the scheduler call below.
                if (!hasNewCoupon && coupon.isValid() && coupon.remainingActivationTime < 48 * 3600 * 1000) {
                    hasNewCoupon = true
                }
                checkCouponNotificationScheduler(context, coupon)
            }
            // The callback runs inside the Callable, so it fires on the thread that does the
            // fetch, before the empty success handler.
            callback?.invoke(hasNewCoupon)
            LOG.error("CheckCouponList.check")
            true
        },
        { },
        { e -> LOG.error("WorkManager enqueue task[CHECK_COUPON_LIST] failed: {}", Throwables.getStackTraceAsString(e)) }
    )

    /**
     * Shows the popup only for a message previously stored in preferences that still passes
     * isValid(). The popup's button, close and link handlers clear that stored message, so it is
     * offered once per message.
     */
    fun checkIfDisplayWindow(activity: NvActivityTpl, callback: ((CouponDetailWindow) -> Unit)? = null) {
        PreferencesUtils.getCouponWindowMessage(activity)?.apply {
            if (isValid()) {
                displayCouponWindow(activity, this, callback)
            }
        }
    }

    /**
     * The plan lookup only happens when both the service type and the plan type are in the known
     * sets. Otherwise the popup is built at once with no plan and so has no device or description
     * lines.
     */
    fun displayCouponWindow(activity: NvActivityTpl, message: NvCloudCouponMessage, callback: ((CouponDetailWindow) -> Unit)?) {
        if (isValidServiceType(message.serviceType) && isValidPlanType(message.planType)) {
            RxJavaUtils.subscribeOnIO(
                    Callable { NvManagers.SERVICE.cloud().getProtectPlan(ProtectPlanInfoReq(message.serviceType, LanguageUtils.getShortLanguage())) },
                    { resp ->
                        var plan: ProtectPlan? = null
                        // Picks the first plan whose type equals the message's plan type. A null
                        // or unmatched list leaves plan null, and the popup still shows.
                        resp.plans?.let { plans ->
                            for (p in plans) {
                                if (p.type == message.planType) {
                                    plan = p
                                    break
                                }
                            }
                        }
                        // If the plan request fails, only the error handler runs and no popup is
                        // shown.
                        displayCouponWindow(activity, message, plan, callback)
                    },
                    { e -> LOG.error(Throwables.getStackTraceAsString(e)) }
            )
        } else {
            displayCouponWindow(activity, message, null, callback)
        }
    }

    private fun displayCouponWindow(activity: NvActivityTpl, message: NvCloudCouponMessage, plan: ProtectPlan?, callback: ((CouponDetailWindow) -> Unit)?) {

        val model = CouponDetailModel()
        // getBriefInfo always returns a two-element array, title first and body second. Both may
        // be empty strings.
        getBriefInfo(activity, message).let {
            val title = it[0]
            val body = it[1]

            // When the message has a service type, its localized name is marked as clickable text
            // in the body, and tapping it opens the service introduction. With no service type,
            // nothing is clickable and the link map is null.
            val (sensitiveTexts, links) = if (message.serviceType == null) emptyList<String>() to null else {
                val serviceName = getServiceName(activity, message.serviceType)
                val texts = listOf(serviceName)
                val clickableSpans = mapOf(serviceName to { _: View, text: String ->
                    if (text == serviceName) WebViewUtils.viewServiceIntroduction(
                            activity,
                            message.serviceType,
                            message.planType,
                            message.priceType,
                            message.isTrial
                    )
                    Unit // This is a lambda need to return Unit
                })
                texts to clickableSpans
            }

            val descriptions = mutableListOf<String>()

            if (plan != null) {
                // A plan allowing 3 devices yields the "up to" text with 3. Any value below 2,
                // including 0, yields the one-device text.
                descriptions.add(if (plan.maxDevices >= 2) activity.getString(R.string.CouponDialog_Text_UpToDevices, plan.maxDevices)
                else activity.getString(R.string.CouponDialog_Text_OnlyOneDevice))

                try {
                    // Each newline-separated line of the plan description becomes its own entry. A
                    // null description adds nothing.
                    descriptions.addAll(plan.description?.split("\n").orEmpty())
                } catch (e: Exception) {
                    LOG.debug(Throwables.getStackTraceAsString(e))
                }
            }
            model.descriptions = descriptions

            model.title.set(title)
            model.content.set(activity.getSpannableString(body, sensitiveTexts, true, links))
            // Only an explicit true for isTrial selects the free-trial label. Null or false show
            // the go-to-use label.
            model.button.set(activity.getString(if (message.isTrial == true) R.string.CouponDialog_Button_StartFreeTrial else R.string.CouponDialog_Button_GoToUse))
            model.hasTextLink.set(true)
            model.linkText.set(activity.getString(R.string.CouponDialog_Button_ViewServiceIntro))
            // The button, close and link handlers each clear the stored window message before
            // leaving, so checkIfDisplayWindow will not show it again. The link handler does not
            // dismiss the window.
            model.onButtonClicked = { ctx, window ->
                window.dismiss()
                PreferencesUtils.setCouponWindowMessage(ctx, null)
                WebViewUtils.jumpToUseCoupon(ctx, message.serviceType, message.planType, message.priceType, message.isTrial)
            }
            model.onClose = { ctx, window ->
                window.dismiss()
                PreferencesUtils.setCouponWindowMessage(ctx, null)
            }
            model.onTextLinkClicked = { ctx, _ ->
                PreferencesUtils.setCouponWindowMessage(ctx, null)
                WebViewUtils.viewServiceIntroduction(
                        ctx,
                        message.serviceType,
                        message.planType,
                        message.priceType,
                        message.isTrial
                )
            }
            val window = CouponDetailWindow(activity, model)
            window.setOnDismissListener { }
            // Showing is deferred until the activity is resumed on the UI thread. The callback
            // below receives the window right away, possibly before it is on screen.
            RxJavaUtils.runOnUiThreadAfterResumed(activity) { window.showAtBottomOf(activity) }
            callback?.invoke(window)
        }
    }

    /**
     * Errors are caught per coupon, so one bad coupon does not stop the loop in check() from
     * scheduling the rest.
     */
    fun checkCouponNotificationScheduler(context: Context, coupon: Coupon) {
        try {
            if (coupon.isValid()) updateNotificationScheduler(context, coupon)
            else removeNotificationScheduler(context, coupon)
        } catch (e: Exception) {
            LOG.error("CheckCouponList.check: {}", Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Picks the repeat period from the time left and sets an initial delay so the first run lands
     * at the next threshold. Example: 5 days left (432,000,000 ms) exceeds 96 h (345,600,000 ms).
     * That gives a 3-day period with a delay of 86,400,000 ms, so the first run comes when 4 days
     * remain. Two days left gives a 12-hour period, first run at 24 h left. At 24 h or less, an
     * 8-hour period starts at once.
     */
    fun updateNotificationScheduler(context: Context, coupon: Coupon) {
        // Coupons without an id are never scheduled.
        val couponId = coupon.id ?: return
        val remainingActivationTime = coupon.remainingActivationTime
        LOG.debug("coupon:" + couponId + ", remaining:" + NvDateTimeUtils.timeToString(remainingActivationTime))
        if (remainingActivationTime <= 0) removeNotificationScheduler(context, coupon)
        else if (remainingActivationTime > 24 * 3600 * 1000 * 4) { // 96 hours
            setupRepeatWork(context, coupon, 3, TimeUnit.DAYS) {
                it.setInitialDelay(remainingActivationTime - 24 * 3600 * 1000 * 4, TimeUnit.MILLISECONDS)
            }
        } else if (remainingActivationTime > 24 * 3600 * 1000) { // 1-4 days
            setupRepeatWork(context, coupon, 12, TimeUnit.HOURS) {
                it.setInitialDelay(remainingActivationTime - 24 * 3600 * 1000, TimeUnit.MILLISECONDS)
            }
        } else { // <= 24 hours
            setupRepeatWork(context, coupon, 8, TimeUnit.HOURS) { }
        }
    }

    /**
     * Checks whether a job was enqueued for this coupon within the last period. Example: with a
     * 12-hour period and a last schedule 5 hours ago, it returns true. With no stored entry it
     * returns false. A coupon with no id counts as recently scheduled, so nothing is enqueued for
     * it.
     */
    private fun isRecentlyScheduled(context: Context, coupon: Coupon, period: Long) = coupon.id?.let {
        PreferencesUtils.getCouponNotificationScheduler(context, it)?.let { scheduler ->
            System.currentTimeMillis() - scheduler.lastTimeScheduled < period
        } ?: false
    } ?: true

    fun setupRepeatWork(context: Context, coupon: Coupon, repeatInterval: Long, unit: TimeUnit, setup: (PeriodicWorkRequest.Builder) -> Unit) {
        val couponId = coupon.id ?: return
        // The period checked is the one for the current tier. So a coupon that moves from the
        // 3-day tier to the 12-hour tier is rescheduled as soon as 12 hours have passed since its
        // last schedule.
        if (isRecentlyScheduled(context, coupon, unit.toMillis(repeatInterval))) return
        val uniqueTag = coupon.getUniqueTag()

        val workManager = WorkManagerUtils.getWorkManger(context)
        // REPLACE under the coupon's unique name means a reschedule swaps out the existing
        // periodic job instead of adding a second one.
        workManager.enqueueUniquePeriodicWork(
                uniqueTag,
                ExistingPeriodicWorkPolicy.REPLACE,
                PeriodicWorkRequest.Builder(CouponNotificationWorker::class.java, repeatInterval, unit)
                        .setInputData(CouponNotificationWorker.getData(coupon))
                        .addTag(WORK_TAG_COUPON_NOTIFICATION_SCHEDULER)
                        .apply(setup)
                        .build()
        )

        LOG.debug("coupon:" + couponId + ", worker:" + uniqueTag)
        // Stores the unique name under the coupon id. removeNotificationScheduler later reads it
        // back as taskId to cancel the job, and isRecentlyScheduled reads lastTimeScheduled from
        // the same entry.
        PreferencesUtils.setCouponNotificationScheduler(context, couponId, uniqueTag)
    }

    /**
     * Cancels the stored job if one is recorded, then always deletes the preference entry. Coupons
     * without an id are left untouched.
     */
    fun removeNotificationScheduler(context: Context, coupon: Coupon) {
        coupon.id?.let { couponId ->
            val pCouponId = PreferencesUtils.getCouponNotificationScheduler(context, couponId)
            LOG.debug(couponId + " is expired, rm scheduler: " + pCouponId + ", " + coupon.getExpirationTime())

            pCouponId?.let { WorkManagerUtils.getWorkManger(context).cancelUniqueWork(it.taskId) }
            PreferencesUtils.deleteCouponNotificationScheduler(context, couponId)
        }
    }

    @Suppress("unused")
    fun clear(context: Context) {
        // Cancels every coupon worker by the shared tag and then drops all stored scheduler
        // entries, so the two stay consistent.
        WorkManagerUtils.getWorkManger(context).cancelAllWorkByTag(WORK_TAG_COUPON_NOTIFICATION_SCHEDULER)
        PreferencesUtils.deleteCouponNotificationSchedulers(context)
    }

    fun getBriefInfo(context: Context, c: NvCloudCouponMessage) = with(c) {
        // A null inAppMessaging is passed as false, which selects the "got coupon" text whatever
        // the time left.
        getBriefInfo(couponType, couponValue, serviceType, planType, expireAt, isTrial, inAppMessaging ?: false, context)
    }

    @Suppress("unused")
    fun Coupon.displayNotification(context: Context) {
        // toMessage sets inAppMessaging to true for the message passed to the template.
        val notification = NotificationTemplate.GENERAL.create(context, toMessage(this))
        NotificationUtils.showBigText(context, notification, PendingIntent.FLAG_ONE_SHOT)
    }

    /**
     * Copies the coupon into an FCM-platform message. The service, plan and price fields come from
     * the coupon's limit and are all null when it has none.
     */
    private fun toMessage(coupon: Coupon): NvCloudCouponMessage = NvCloudCouponMessage(NVPushPlatform.FCM).apply {
        this.couponId = coupon.id
        this.couponType = coupon.type
        this.couponValue = coupon.value
        this.inAppMessaging = true
        this.showDialog = false
        this.serviceType = coupon.limit?.serviceKey
        this.planType = coupon.limit?.planType
        this.priceType = coupon.limit?.priceType
        this.onlyForUpgrade = coupon.limit?.onlyForUpgrade
        this.isTrial = coupon.isTrial
        this.expireAt = coupon.getExpirationTime()
    }

    /**
     * Only these three service keys count as recognized. The same three are the only ones
     * getServiceName can name.
     */
    fun isValidServiceType(serviceType: String?) = when (serviceType) {
        "human_detection_aws", "full_record", "event_record" -> true
        else -> false
    }

    /**
     * Returns an empty string when there is no context or the service type is unknown. Callers
     * then put an empty name into their format strings.
     */
    private fun getServiceName(context: Context?, serviceType: String?): String {
        context?.run {
            when (serviceType) {
                "human_detection_aws" -> return getString(R.string.NotificationCenter_ServiceName_HumanDetection)
                "full_record" -> return getString(R.string.NotificationCenter_ServiceName_CVR)
                "event_record" -> return getString(R.string.NotificationCenter_ServiceName_EVR)
                else -> LOG.warn("Unsupported serviceType: $serviceType")
            }
        }
        return ""
    }

    /**
     * Recognizes exactly level1 through level5, matching the names getPlanName resolves.
     */
    fun isValidPlanType(planType: String?) = when (planType) {
        "level1", "level2", "level3", "level4", "level5" -> true
        else -> false
    }

    private fun getPlanName(context: Context?, planType: String?): String {
        context?.run {
            when (planType) {
                "level1" -> return getString(R.string.NotificationCenter_ServicePlanLevel_Level1)
                "level2" -> return getString(R.string.NotificationCenter_ServicePlanLevel_Level2)
                "level3" -> return getString(R.string.NotificationCenter_ServicePlanLevel_Level3)
                "level4" -> return getString(R.string.NotificationCenter_ServicePlanLevel_Level4)
                "level5" -> return getString(R.string.NotificationCenter_ServicePlanLevel_Level5)
                else -> LOG.warn("Unsupported planType: $planType")
            }
        }
        return ""
    }

    fun isValidCouponType(couponType: String?) = when (couponType) {
        "day", "code", "money", "discount" -> true
        else -> false
    }

    /**
     * Turns the raw coupon value into display text by coupon type. A null value counts as 0. The
     * code type and unknown or null types fall through to an empty string.
     */
    private fun getCouponValue(context: Context?, type: String?, couponValue: Int?): String {
        if (context == null) {
            LOG.debug("Failed to parse coupon (type:$type, value:$couponValue) without context")
            return ""
        }

        val value: Int = couponValue ?: 0
        type?.run {
            when (type) {
                "day" -> return when {
                    value == 1 -> context.getString(R.string.NotificationCenter_CoupondValue_Day)
                    // Day values are shown in the largest whole unit. 730 gives "2" years, 365 one
                    // year, 60 "2" months, 30 one month, and 45 "45" days. Zero passes none of the
                    // year or month checks and shows as "0" days.
                    value % 365 == 0 && value / 365 > 1 -> context.getString(R.string.NotificationCenter_CoupondValue_Years, (value / 365).toString())
                    value % 365 == 0 && value / 365 == 1 -> context.getString(R.string.NotificationCenter_CoupondValue_Year)
                    value % 30 == 0 && value / 30 > 1 -> context.getString(R.string.NotificationCenter_CoupondValue_Months, (value / 30).toString())
                    value % 30 == 0 && value / 30 == 1 -> context.getString(R.string.NotificationCenter_CoupondValue_OneMonth)
                    else -> context.getString(R.string.NotificationCenter_CoupondValue_Days, "$value")
                }
                "money" -> {
                    // The value is in cents: 1999 becomes "19.99". String.format uses the default
                    // locale, so the decimal separator can vary.
                    val money = String.format("%.02f", value / 100f)
                    return context.getString(R.string.NotificationCenter_CoupondValue_Dollar, money)
                }
                "discount" -> return if (LanguageUtils.supportChinese()) {
                    context.getString(R.string.NotificationCenter_CoupondValue_Discount, String.format("%.2f", value / 10f))
                } else {
                    context.getString(R.string.NotificationCenter_CoupondValue_Discount, (100 - value).toString())
                }
            }
        }

        LOG.debug("Invalid coupon couponType:$type, value:$couponValue")
        return ""
    }

    /**
     * Builds the title and body for a coupon from its time left. Without a context it returns two
     * empty strings. The title is assigned as a side effect inside each branch, and the expired
     * branch leaves it empty.
     */
    private fun getBriefInfo(
        couponType: String?, couponValue: Int?, serviceType: String?,
        planType: String?, expireAt: Long?, isTrial: Boolean?, inAppMessaging: Boolean = true, context: Context?
    ): Array<String> {
        context?.run {
            // A null expiry counts as 0, which makes timeLeft negative, so the coupon is treated
            // as expired.
            val timeLeft = (expireAt ?: 0) - System.currentTimeMillis()
            var title = ""
            // Non-in-app messages skip the time check and always use the "got coupon" wording.
            val body = when {
                !inAppMessaging -> {
                    title = getString(R.string.NotificationCenter_GotCoupon_Title)
                    if (isTrial == true) getString(
                        R.string.NotificationCenter_GotCoupon_Trial_Content, getCouponValue(context, couponType, couponValue),
                        getServiceName(context, serviceType), getPlanName(context, planType)
                    )
                    else getString(
                        R.string.NotificationCenter_GotCoupon_Content, getCouponValue(context, couponType, couponValue),
                        getServiceName(context, serviceType), getPlanName(context, planType)
                    )
                }
                timeLeft <= 0                                                   -> ""  // Coupon expired
                timeLeft > 24 * 3600 * 1000 * 4                                 -> { // 96 hours, Got coupon
                    title = getString(R.string.NotificationCenter_GotCoupon_Title)
                    if (isTrial == true) getString(
                            R.string.NotificationCenter_GotCoupon_Trial_Content, getCouponValue(context, couponType, couponValue),
                            getServiceName(context, serviceType), getPlanName(context, planType)
                    )
                    else getString(
                            R.string.NotificationCenter_GotCoupon_Content, getCouponValue(context, couponType, couponValue),
                            getServiceName(context, serviceType), getPlanName(context, planType)
                    )
                }
                timeLeft > 24 * 3600 * 1000                                     -> { // 1-4 days, coupon expiring in days
                    title = getString(R.string.NotificationCenter_CouponExpiringDays_Title)
                    // Whole days by integer division. 60 hours left gives "2" plus the days unit.
                    // Anything from just over 24 hours up to under 48 hours gives 1, which shows
                    // the "today" text.
                    val days = timeLeft / (24 * 3600 * 1000)
                    val day = if (days > 1) "$days" + getString(R.string.Common_Text_TimeUnit_Days)
                    else getString(R.string.Notification_Text_Today)
                    getString(R.string.NotificationCenter_CouponExpiring_Content,
                            getCouponValue(context, couponType, couponValue), getServiceName(context, serviceType), getPlanName(context, planType), day)
                }
                else                                                            -> { // within 24 hours
                    title = getString(R.string.NotificationCenter_CouponExpiringHours_Title)
                    // Hours are truncated: 5.5 hours left shows "5" plus the hours unit, and under
                    // one hour shows "0".
                    getString(R.string.NotificationCenter_CouponExpiring_Content,
                            getCouponValue(context, couponType, couponValue), getServiceName(context, serviceType), getPlanName(context, planType),
                            "${timeLeft / 3600 / 1000}" + getString(R.string.Common_Text_TimeUnit_Hours))
                }
            }

            return arrayOf(title, body)
        }

        return arrayOf("", "")
    }

    /**
     * Decodes an entry of the form taskId###timestamp and returns the text before the first
     * separator. Input without the separator gives an empty string.
     */
    fun getCouponSchedulerTaskId(encoded: String): String {
        try {
            if (encoded.contains("###")) {
                val values = encoded.split("###")
                return values[0]
            }
        } catch (e: Exception) { }
        return ""
    }

    fun getCouponSchedulerTimestamp(encoded: String): Long {
        try {
            if (encoded.contains("###")) {
                val values = encoded.split("###")
                // The second field must parse as a Long. Non-numeric text throws, is caught, and
                // yields 0, as does input without the separator.
                return values[1].toLong()
            }
        } catch (e: Exception) { }
        return 0
    }

}
