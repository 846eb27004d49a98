/*
 * Fetches a JSON list of promotional activities on an IO thread, stores the highest publish time
 * and an activity count in preferences, and reports them to a DiscoveryDataObserver. check builds
 * a new helper, keeps the Rx subscription on it and returns it so the caller can later dispose it
 * with release. One subscription callback only re-reads preferences through update, while the list
 * callback stores the fetched list first and then calls update, so observers always see stored
 * state rather than the raw download.
 */
package com.melsatra.mynetvue4.ui.utils

import android.content.Context
import android.text.TextUtils
import com.google.common.base.Throwables
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.LanguageUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.NvIoUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.service.sync.pojo.NVBsnsActivityList
import com.melsatra.mynetvue4.service.sync.pojo.NvBsnsActivity
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory

class NvDiscoveryHelper private constructor() {

    private var subscriptionCheckDiscovery: Disposable? = null

    fun release() {
        RxJavaUtils.unsubscribe(subscriptionCheckDiscovery)
    }

    /**
     * hasNews is true only when the promotion feature flag is on and preferences report new
     * activities; the count is read from preferences whatever the flag says.
     */
    fun update(context: Context, observer: DiscoveryDataObserver?) {
        observer?.onDiscoveryDataChanged(context,
                (AppFeatures.USE_PROMOTION_ENTRY) && PreferencesUtils.hasNewActivities(context),
                PreferencesUtils.getNewActivitiesCount(context))
    }

    /**
     * Picks the badged menu icon under the same flag-and-preference condition that update uses for
     * hasNews.
     */
    @Deprecated("")
    private fun getMenuDrawableResource(context: Context): Int {
        val hasNewActivities: Boolean
        if ((AppFeatures.USE_PROMOTION_ENTRY) && PreferencesUtils.hasNewActivities(context)) {
            hasNewActivities = true
        } else {
            hasNewActivities = false
        }

        return if (hasNewActivities) R.drawable.more_badge else R.drawable.more
    }

    /**
     * An empty or missing response returns an empty list without parsing; otherwise the body is
     * parsed as an NVBsnsActivityList and its activities are returned.
     */
    private fun getActivityList(): List<NvBsnsActivity> {
        val activitiesJsonUrl = getActivitiesJsonUrl()
        val content = NvIoUtils.readJsonFromUrl(activitiesJsonUrl, 60000L)
        LOG.debug("url:" + activitiesJsonUrl + ", content:{}", content)

        return if (TextUtils.isEmpty(content)) {
            emptyList()
        } else {
            val activityList = FastJSONUtils.parseObject(content, NVBsnsActivityList::class.java)
            activityList.activities
        }
    }

    interface DiscoveryDataObserver {
        fun onDiscoveryDataChanged(context: Context, hasNews: Boolean, count: Long)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NvDiscoveryHelper::class.java.simpleName)

        fun check(context: Context, observer: DiscoveryDataObserver?): NvDiscoveryHelper {
            val instance = NvDiscoveryHelper()
            RxJavaUtils.unsubscribe(instance.subscriptionCheckDiscovery)
            instance.subscriptionCheckDiscovery = RxJavaUtils.subscribeOnIO<List<NvBsnsActivity>>(Callable { instance.getActivityList() },
                    Consumer { instance.update(context, observer) },
                    Consumer { updateActivitiesContent(context, it, System.currentTimeMillis()); instance.update(context, observer) },
                    Consumer { t -> LOG.error("err: {}", Throwables.getStackTraceAsString(t)) })
            return instance
        }

        /**
         * A null context or list only logs which one was missing (N or Y) and leaves preferences
         * untouched. The count is of activities whose publishTime is later than currentMills:
         * publish times 100 and 300 with currentMills 200 give a max of 300 and a count of 1. The
         * max is written only when it exceeds the stored one, so it never decreases, while the
         * count is always overwritten, an empty list storing 0.
         */
        internal fun updateActivitiesContent(context: Context?, activities: List<NvBsnsActivity>?, currentMills: Long) {
            if ((context == null) || (activities == null)) {
                LOG.warn("context:{}, activities:{}", if (context == null) "N" else "Y", if (activities == null) "N" else "Y")
                return
            }
            var maxPublishTime = 0L
            var newActivitiesCount = 0
            for (activity in activities) {
                maxPublishTime = MathUtils.max(maxPublishTime, activity.publishTime)
                if (activity.publishTime > currentMills) {
                    newActivitiesCount++
                }
            }

            var newAtyComing = false
            if (maxPublishTime > PreferencesUtils.getLastActivitiesMaxPublishTime(context)) {
                newAtyComing = true
            }

            if (newAtyComing) {
                PreferencesUtils.setLastActivitiesMaxPublishTime(context, maxPublishTime)
            }

            LOG.info("maxPublishTime:" + maxPublishTime + ", newActivitiesCount:"
                    + newActivitiesCount + ", newAtyComing:" + newAtyComing)
            PreferencesUtils.setNewActivitiesCount(context, newActivitiesCount)
        }

        /**
         * Always returns an empty list; context is not used.
         */
        @JvmStatic
        fun getInjectionJsList(context: Context?): List<String> {
            return emptyList()
        }

        /**
         * Joins the promotions site and the language code into a path of the form
         * site/static/data/lang/activities.json.
         */
        private fun getActivitiesJsonUrl(): String {
            val promotionsSite = NVAppConfig.getPromotionsSite()
            val languageV1 = LanguageUtils.languageV1
            return String.format("%s/static/data/%s/activities.json", promotionsSite, languageV1)
        }
    }
}
