/*
 * Formats prices, order dates, order ids, service names and periods for the payment screens, and
 * checks card input before a card is bound through Stripe's Card model. Prices arrive as integer
 * cents. getCommitPriceText picks the regular or discount price, formatPrice maps the currency
 * code to a localized format string, and translatePriceToShow turns cents into a two-decimal
 * number. canBind runs the local length and expiry checks first, then builds a Stripe Card from
 * the parsed MM/YY date and runs its checks, stopping at the first failure. dateSdf and ca are
 * mutable objects shared by every caller of this singleton.
 */
package com.melsatra.mynetvue4.ui.pay

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.packet.rest.business.enums.CURRENCY
import com.melsatra.client.packet.rest.business.enums.PAY_RESULT
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.pojo.ServicePrice
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.MD5Utils
import com.melsatra.client.utils.UdidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.stripe.android.model.Card
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object PayUtils {

    /**
     * The output is local date and time, down to seconds; getOrderDateTimeStr sets the zone before
     * each format.
     */
    private val dateSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    @JvmStatic
    fun translatePriceToShow(price: Int): String = String.format(Locale.ENGLISH, "%.02f", price / 100.0f)

    @JvmStatic
    fun getCommitPriceText(context: Context?, info: PayInfo): String {
        return getCommitPriceText(context, info.price, info.useDiscount)
    }

    @JvmStatic
    fun getCommitPriceText(context: Context?, servicePrice: ServicePrice?, useDiscount: Boolean): String {
        // The discount flag only chooses discountPrice over price. Both branches return "" when
        // context or servicePrice is null.
        return if(useDiscount) formatDiscountPrice(context, servicePrice) else formatPrice(context, servicePrice)
    }

    @JvmStatic
    fun formatPrice(context: Context?, servicePrice: ServicePrice?) =
                if(context == null || servicePrice == null) "" else formatPrice(context, servicePrice.currency, servicePrice.price)

    fun formatDiscountPrice(context: Context?, servicePrice: ServicePrice?) =
                if(context == null || servicePrice == null) "" else formatPrice(context, servicePrice.currency, servicePrice.discountPrice)

    /**
     * Only CNY and USD have a format; any other currency goes to the empty else branch, so the
     * result stays "".
     */
    fun formatPrice(context: Context, currency: Int, price: Int): String {
        var result = ""
        when (CURRENCY.valueOf(currency)) {
            CURRENCY.CNY -> result = String.format(context.getString(R.string.amount_cny_format), translatePriceToShow(price))
            CURRENCY.USD -> result = String.format(context.getString(R.string.amount_usd_format), translatePriceToShow(price))
            else -> { }
        }
        return result
    }

    /**
     * Only the fallback in getCardImageRes uses this shared Calendar, and it resets it to the
     * current time before each read.
     */
    var ca = Calendar.getInstance()

    @JvmStatic
    fun getOrderDateTimeStr(timestamp: Long): String {
        val zone = TimeZone.getDefault()
        // The zone is set again on each call, so the shared formatter follows the device's current
        // default zone.
        dateSdf.timeZone = zone
        return dateSdf.format(Date(timestamp))
    }

    @JvmStatic
    fun substringOrderId(orderId: String): String {
        // Keeps at most the first 20 characters: a 32-character id gives its first 20, a shorter
        // id is returned as is, and "" stays "".
        return if (!TextUtils.isEmpty(orderId)) if (orderId.length > 20) orderId.substring(0, 20) else orderId else ""
    }

    @JvmStatic
    fun createOrderId(context: Context?): String {
        // Joins the device UDID and the current milliseconds and hashes them with MD5, so two
        // calls on one device in the same millisecond give the same id.
        val originStr = UdidUtils.getUdid(context) + currentTimeMills
        return MD5Utils.getMD5(originStr)
    }

    @JvmStatic
    val currentTimeMills get() = System.currentTimeMillis()

    @JvmStatic
    fun getServiceTypeText(context: Context, serviceType: Int): String {
        var text = ""
        // Monthly, yearly and trial variants of one service share a title string. Types not listed
        // here return "".
        when (SERVICE_TYPE.valueOf(serviceType)) {
            SERVICE_TYPE.MOTION_CALL_MONTH_PACK_B -> {
                text = context.getString(R.string.motion_call_service_b)
            }
            SERVICE_TYPE.CLOUD_RECORD_MONTH, SERVICE_TYPE.CLOUD_RECORD_YEAR, SERVICE_TYPE.CLOUD_RECORD_TRIAL -> {
                text = context.getString(R.string.RingCallRecording_Text_Title)
            }
            SERVICE_TYPE.FULL_RECORD_MONTH, SERVICE_TYPE.FULL_RECORD_YEAR, SERVICE_TYPE.FULL_RECORD_TRIAL -> text = context.getString(R.string.ContinuousRecording_Text_Title)
            SERVICE_TYPE.VIDEO_MOTION_YEAR, SERVICE_TYPE.VIDEO_MOTION_MONTH -> {
                text = context.getString(R.string.MotionRecording_Text_Title)
            }
            SERVICE_TYPE.MOTION_CALL_MONTH_PACK_A -> {
                text = context.getString(R.string.motion_call_service_a)
            }
            SERVICE_TYPE.ADVANCED_HUMAN_DETECTION_MONTH, SERVICE_TYPE.ADVANCED_HUMAN_DETECTION_YEAR -> {
                text = context.getString(R.string.AIMotionRecording_Text_Title)
            }
            else -> { }
        }
        return text
    }

    @JvmStatic
    fun getServiceTimeText(context: Context, serviceType: Int): String {
        // The validity period is a count of days from SERVICE_TYPE. The day-unit string follows
        // the number with no space, unlike getPeriodByServiceType.
        val time = SERVICE_TYPE.getValidityPeriod(serviceType)
        val unit = context.getString(R.string.Common_Text_TimeUnit_Days)
        return String.format(Locale.ENGLISH,"%d%s", time, unit)
    }

    /**
     *
     * @return 返回值表示试用天数
     */
    fun getTrialDaysByServiceGroup(type : ECloudServiceGroup?) : Int {
        // Motion recording has no trial (0). Any group not listed, null included, gets 14.
        return when(type) {
            ECloudServiceGroup.MOTION_RECORDING -> 0
            ECloudServiceGroup.RING_RECORDING -> 30 // 呼叫录像
            else -> 14
        }
    }

    @JvmStatic
    fun getOrderStatusText(context: Context, payStatus: Int) =
            when (PAY_RESULT.valueOf(payStatus)) {
                PAY_RESULT.WAIT_BUYER_PAY -> context.getString(R.string.pay_order_status_wait)
                PAY_RESULT.TRADE_CLOSED -> context.getString(R.string.pay_order_status_cancel)
                PAY_RESULT.TRADE_SUCCESS -> context.getString(R.string.pay_order_status_complete)
                else -> ""
            }

    @JvmStatic
    fun getOrderAmountText(context: Context, amount: Int, currencyInt: Int) =
            CURRENCY.valueOf(currencyInt)?.let {
                if(amount == 0) {
                    context.getString(R.string.CloudServiceOn_Text_InTrial)
                } else {
                    when(it) {
                        CURRENCY.CNY -> String.format(context.getString(R.string.order_list_item_price_cny), translatePriceToShow(amount))
                        CURRENCY.USD -> String.format(context.getString(R.string.order_list_item_price_usd), translatePriceToShow(amount))
                        else -> amount.toString()
                    }
                }
            } ?: let {
                amount.toString()
            }

    /**
     * Two spaces go between groups of digits; numberSeparationForAmerica uses this.
     */
    private const val CARD_NUMBER_SEPARATOR = "  "

    private const val CARD_EXPIRATION_DATE_SEPARATOR = "/"

    private const val MIN_CVC_LENGTH = 3

    private const val MAX_CVC_LENGTH = 4

    /**
     * validateCardNumber accepts lengths 14 to 16 inclusive. It checks length only and does not
     * require digits.
     */
    private const val MIN_CARD_LENGTH = 14

    private const val MAX_CARD_LENGTH = 16

    /**
     * getCardImageRes tests these prefixes in order, and the first match picks the icon.
     */
    private const val VISA_PREFIX = "4"

    private const val MASTER_PREFIX = "5"

    private const val AME_PREFIX = "37"

    private const val DINERS_PREFIX = "30"

    private const val DINERS_PREFIX_2 = "38"

    private const val DISCOVER_PREFIX = "60"

    private const val JDC_PREFIX = "35"

    @JvmStatic
    fun validateCardNumber(cardNumber: String?, context: Activity): String? {
        var error: String? = null
        if (cardNumber == null) {
            return context.getString(R.string.card_number_short)
        }
        if (cardNumber.length < MIN_CARD_LENGTH) {
            return context.getString(R.string.card_number_short)
        }
        if (cardNumber.length > MAX_CARD_LENGTH) {
            return context.getString(R.string.card_number_long)
        }
        return error
    }

    @JvmStatic
    fun numberSeparation(number: String, sepString: String): String {
        val sb = StringBuilder()
        for (index in number.indices) {
            if (index > 0 && index % 4 == 0) {
                sb.append(sepString)
            }
            sb.append(number[index])
        }
        return sb.toString()
    }

    @JvmStatic
    fun numberSeparationForAmerica(number: String): String {
        val sb = StringBuilder()
        for (index in number.indices) {
            if (index == 4 || index == 10) {
                sb.append(CARD_NUMBER_SEPARATOR)
            }
            sb.append(number[index])
        }
        return sb.toString()
    }

    @JvmStatic
    fun validateCVC(cvc: String?, context: Activity): String? {
        var error: String? = null
        if (cvc == null) {
            return context.getString(R.string.cvc_number_short)
        }
        if (cvc.length < MIN_CVC_LENGTH) {
            return context.getString(R.string.cvc_number_short)
        }
        if (cvc.length > MAX_CVC_LENGTH) {
            return context.getString(R.string.cvc_number_long)
        }
        return error
    }

    @JvmStatic
    fun canBind(activity: BaseActivity, cardNumber: String?, cvc: String?, cardExpirationDate: String): Boolean {
        var tip = PayUtils.validateCardNumber(cardNumber, activity)
        if (tip != null) {
            NVDialogFragment.create(DialogConfig(activity, message = tip))
                    .addButton(textId = R.string.dialog_got_it)
                    .show(activity, "invalid-band-card")
            return false
        }
        tip = PayUtils.validateCVC(cvc, activity)
        if (tip != null) {
            NVDialogFragment.create(DialogConfig(activity, message = tip))
                    .addButton(textId = R.string.dialog_got_it)
                    .show(activity, "invalidateCVC")
            return false
        }
        if (!PayUtils.validateCardExpirationDate(cardExpirationDate)) {
            NVDialogFragment.create(DialogConfig(activity, messageId = R.string.pay_date))
                    .addButton(textId = R.string.dialog_got_it)
                    .show(activity, "invalidateCardExpirationDate")
            return false
        }

        // Both parts are parsed as they are written, so "07/29" gives month 7 and year 29, and the
        // builder gets the two-digit year.
        val expYear = getExpirationYear(cardExpirationDate)
        val expMonth = getExpirationMonth(cardExpirationDate)
        // cardNumber and cvc are non-null here because both validators return a message for null.
        val card: Card = Card.Builder(cardNumber, expMonth, expYear, cvc).build()

        // Stripe's own checks on the number, expiry and CVC run only after every local check has
        // passed.
        if (!card.validateNumber()) {
            NVDialogFragment.create(DialogConfig(activity, messageId = R.string.card_number_error))
                    .addButton(textId = R.string.dialog_got_it)
                    .show(activity, "invalidateNumber")
            return false
        }
        if (!card.validateExpiryDate()) {
            NVDialogFragment.create(DialogConfig(activity, messageId = R.string.card_date_error))
                    .addButton(textId = R.string.dialog_got_it)
                    .show(activity, "invalidateExpiryDate")
            return false
        }
        if (!card.validateCVC()) {
            NVDialogFragment.create(DialogConfig(activity, message = activity.getString(R.string.cvc_number_error)))
                    .addButton(textId = R.string.dialog_got_it)
                    .show(activity, "invalidateCVC")
            return false
        }

        return true
    }

    @JvmStatic
    fun getCardImageRes(cardNumber: String): Int {
        // Branches are tried top to bottom. Prefixes not listed fall back to a throwaway Card,
        // dated one year ahead with a fixed CVC, and its detected brand gives the icon.
        return when {
            cardNumber.startsWith(VISA_PREFIX) -> R.drawable.visa
            cardNumber.startsWith(MASTER_PREFIX) -> R.drawable.master
            cardNumber.startsWith(AME_PREFIX) -> R.drawable.ame
            cardNumber.startsWith(DISCOVER_PREFIX) -> R.drawable.discover
            cardNumber.startsWith(DINERS_PREFIX) || cardNumber.startsWith(DINERS_PREFIX_2) -> R.drawable.diners
            cardNumber.startsWith(JDC_PREFIX) -> R.drawable.jbc
            else -> {
                ca.timeInMillis = System.currentTimeMillis()
                // Only the brand is used; the expiry and CVC just fill the builder's required
                // arguments.
                Card.Builder(cardNumber, ca[Calendar.MONTH], ca[Calendar.YEAR] + 1, "123").build().brand.icon
            }
        }
    }

    @JvmStatic
    fun maskCardNumber(cardNumber: String?): String {
        if(cardNumber == null) {
            return ""
        }

        val ns = cardNumber.toCharArray()
        for(index in 0 until ns.size - 4) {
            ns[index] = '*'
        }
        return String(ns)
    }

    /**
     * 检验信用卡有效期是否合格
     * @param cardExpirationDate
     */
    @JvmStatic
    fun validateCardExpirationDate(cardExpirationDate: String?) : Boolean {
        // Only exact MM/YY with a month from 01 to 12 matches: "07/29" passes, while "7/29",
        // "13/29" and "07/2029" fail.
        val pattern = Pattern.compile("^(1[0-2]|0[1-9])/[0-9]{2}$")
        val matcher = pattern.matcher(cardExpirationDate)
        return matcher.matches()
    }

    @JvmStatic
    fun getExpirationYear(cardExpirationDate: String): Int {
        var year = 0
        try {
            // Takes the part after "/", so "07/29" gives 29. A missing part or a non-number is
            // passed to ExceptionUtils, and the method returns 0.
            year = cardExpirationDate.split("/".toRegex()).toTypedArray()[1].toInt()
        } catch (e: NumberFormatException) {
            ExceptionUtils.handle(null, e)
        } catch (e: Exception) {
            ExceptionUtils.handle(null, e)
        }
        return year
    }

    @JvmStatic
    fun getExpirationMonth(cardExpirationDate: String): Int {
        var month = 0
        try {
            // Takes the part before "/", so "07/29" gives 7. On a parse failure the method returns
            // 0.
            month = cardExpirationDate.split("/".toRegex()).toTypedArray()[0].toInt()
        } catch (e: NumberFormatException) {
            ExceptionUtils.handle(null, e)
        } catch (e: Exception) {
            ExceptionUtils.handle(null, e)
        }
        return month
    }

    fun getSpannablePrice(price: String, description: String?): SpannableString {
        // The price goes on the first line and the description on the second. The spans cover only
        // the range from 0 to price.length, so the description keeps its normal size and weight.
        val info = String.format("%s\n%s", price, description)
        val span = SpannableString(info)
        span.setSpan(RelativeSizeSpan(1.8f), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // 1.8f为比例
        span.setSpan(StyleSpan(Typeface.BOLD), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置字体为粗体
        return span
    }

    @JvmStatic
    fun getPeriodByServiceType(context: Context, serviceType: Int): String {
        // Same period as getServiceTimeText, but with a space between the number and the day unit.
        val time = SERVICE_TYPE.getValidityPeriod(serviceType)
        val unit = context.getString(R.string.Common_Text_TimeUnit_Days)
        return String.format(Locale.ENGLISH, "%d %s", time, unit)
    }
}
