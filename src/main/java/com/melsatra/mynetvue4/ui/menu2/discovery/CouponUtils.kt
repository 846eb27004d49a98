/*
 * Converts coupon fields into display values: a restriction type into a service label, start and
 * end timestamps into a date range, a day count into a whole-month label, and a status code into
 * text, a color and a badge image. Every helper is stateless except for the date formatter, which
 * the two time helpers share. A code with no matching branch falls back to an empty string, black
 * or null, depending on the helper.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.menu2.discovery.pojo.CouponConstant

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object CouponUtils {
    @JvmStatic
    fun getCouponDescription(context: Context, purchaseRestrictionType: Int): String {
        // Restriction types that match neither branch skip the when block and return this empty
        // string.
        var description = ""
        when (purchaseRestrictionType) {
            CouponConstant.TYPE_RING_RECORD -> {
                description = context.getString(R.string.coupon_service_ring)
            }
            CouponConstant.TYPE_FULL_RECORD -> {
                description = context.getString(R.string.coupon_service_full_record)

            }
        }
        return description
    }

    /**
     * This single formatter instance is reused by every call to getFormatedTime, which resets its
     * time zone each time.
     */
    private val validTimeFormat = SimpleDateFormat("yyyy.MM.dd")

    @JvmStatic
    fun getValidTimeStr(startTime: Long, endTime: Long): String {
        // Both ends are formatted the same way and joined by a hyphen, giving the pattern
        // yyyy.MM.dd-yyyy.MM.dd.
        return getFormatedTime(startTime) + "-" + getFormatedTime(endTime)
    }

    private fun getFormatedTime(timestamp: Long): String {
        val now = Date(timestamp)
        // The default zone is read on each call, so a change to the device time zone takes effect
        // on the next format.
        val timeZone = TimeZone.getDefault()
        validTimeFormat.setTimeZone(timeZone)
        return validTimeFormat.format(now)
    }

    @JvmStatic
    fun getCouponPeriod(context: Context, concessionalDays: Int): String {
        // Integer division truncates: a day count one short of DAYS_IN_MONTHS gives 0 months, and
        // exactly twice that constant gives 2.
        val months = concessionalDays / CouponConstant.DAYS_IN_MONTHS
        if (months > 0) {
            return context.getString(R.string.coupon_concessional_month, months)

        }
        // Fewer than one full month, including zero or negative days, produces an empty label.
        return "";
    }

    @JvmStatic
    fun getCouponStatusTextColor(context: Context?, couponStatus: Int): Int {
        // Black is the fallback for any status other than valid; the used branch sets the same
        // black.
        var color = ContextCompat.getColor(context!!, R.color.black);
        if (couponStatus == CouponConstant.COUPON_VALID) {
            color = ContextCompat.getColor(context, R.color.white)
        } else if (couponStatus == CouponConstant.COUPON_USED) {
            color = ContextCompat.getColor(context, R.color.black)
        }
        return color
    }

    @JvmStatic
    fun getCouponStatusImage(context: Context?, couponStatus: Int): Drawable? {
        // Statuses other than valid or used return null, so callers must cope with a missing
        // image.
        var drawable: Drawable? = null
        if (couponStatus == CouponConstant.COUPON_VALID) {
            drawable = ContextCompat.getDrawable(context!!, R.drawable.coupon_valid)
        } else if (couponStatus == CouponConstant.COUPON_USED) {
            drawable = ContextCompat.getDrawable(context!!, R.drawable.coupon_used)
        }
        return drawable
    }

    @JvmStatic
    fun getCouponStatusText(context: Context, couponStatus: Int): String? {
        // As with the image, an unrecognised status returns null rather than a default string.
        var status: String? = null;
        if (couponStatus == CouponConstant.COUPON_VALID) {
            status = context.getString(R.string.coupon_valid)
        } else if (couponStatus == CouponConstant.COUPON_USED) {
            status = context.getString(R.string.coupon_used)
        }
        return status
    }

}
