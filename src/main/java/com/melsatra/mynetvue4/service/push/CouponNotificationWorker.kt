/*
 * Decides whether to show a coupon reminder. It reads the coupon id placed by getData and looks up
 * the stored coupon. The remaining activation time then picks a case. An expired coupon has its
 * scheduler removed. With more than four days left, repeating work is set up. Between one and four
 * days, a notification is shown at most once per 24 hours. Under a day, it is shown at most once
 * per 8 hours. Each shown notification records the current time as the last scheduled time. A
 * missing id, a missing coupon or any exception returns failure.
 */
package com.melsatra.mynetvue4.service.push

import android.content.Context

import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.melsatra.client.packet.rest.local.pojo.Coupon
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.utils.CouponUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import java.util.concurrent.TimeUnit

import org.slf4j.LoggerFactory

class CouponNotificationWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    override fun doWork(): Result {
        return try {
            val couponId = this.inputData.getString("COUPON_ID")
            logger.debug("couponID=$couponId")
            if (couponId == null) return Result.failure()
            val coupon = PreferencesUtils.getCoupons(applicationContext).firstOrNull {
                it.id == couponId
            }
            logger.debug("couponID=$couponId, task:${coupon?.getUniqueTag()}")
            if (coupon == null) return Result.failure()
            val tag = coupon.getUniqueTag()
            val scheduler = PreferencesUtils.getCouponNotificationScheduler(applicationContext, couponId)
            // With no stored scheduler this is 0, so the elapsed time exceeds both throttle
            // windows and the first run notifies.
            val lastScheduled = scheduler?.lastTimeScheduled ?: 0L
            val remainingTime = coupon.remainingActivationTime
            if (remainingTime <= 0) {
                logger.debug("$tag is expired")
                CouponUtils.removeNotificationScheduler(applicationContext, coupon)
                return Result.success()
            }
            // Four days is 345,600,000 ms. With 5 days left, the repeating 3-day work starts after
            // a 1-day delay, when four days remain.
            if (remainingTime > 4 * 24 * 3600 * 1000L) {
                logger.debug("Won't be here: $tag > 4 days")
                CouponUtils.setupRepeatWork(applicationContext, coupon, 3, TimeUnit.DAYS) { builder ->
                    builder.setInitialDelay(remainingTime - 4 * 24 * 3600 * 1000L, TimeUnit.MILLISECONDS)
                }
                return Result.success()
            }
            if (remainingTime > 1 * 24 * 3600 * 1000L) {
                // Example: last shown 10 hours ago gives 36,000,000 ms, which is under the
                // 86,400,000 ms window, so nothing is shown.
                if (System.currentTimeMillis() - lastScheduled < 1 * 24 * 3600 * 1000L) {
                    return Result.success()
                }
                with(CouponUtils) { coupon.displayNotification(applicationContext) }
                PreferencesUtils.setCouponNotificationScheduler(applicationContext,
                    couponId = couponId,
                    scheduledTime = System.currentTimeMillis(),
                    workerId = tag)
                return Result.success()
            }
            // In the final day the window narrows to 8 hours (28,800,000 ms), so reminders can
            // come up to three times as often.
            if (System.currentTimeMillis() - lastScheduled < 1 * 8 * 3600 * 1000L) {
                return Result.success()
            }
            with(CouponUtils) { coupon.displayNotification(applicationContext) }
            PreferencesUtils.setCouponNotificationScheduler(applicationContext,
                couponId = couponId,
                scheduledTime = System.currentTimeMillis(),
                workerId = tag)
            Result.success()
        } catch (e: Exception) {
            logger.error("Failed to refresh token: {}", Throwables.getStackTraceAsString(e))
            Result.failure()
        }
    }

    companion object {

        /**
         * Builds the input data whose "COUPON_ID" key doWork reads back.
         */
        fun getData(coupon: Coupon): Data = workDataOf("COUPON_ID" to coupon.id)

        private val logger = LoggerFactory.getLogger(CouponNotificationWorker::class.java.simpleName)
    }
}
