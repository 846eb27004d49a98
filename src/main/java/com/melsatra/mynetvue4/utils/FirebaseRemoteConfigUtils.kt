/*
 * Loads Firebase Remote Config at startup and copies selected values into PreferencesUtils. init
 * starts three independent asynchronous tasks on the shared FirebaseRemoteConfig instance:
 * applying default settings, loading defaults from an XML resource, and a fetch. Only a successful
 * fetch leads to activate, reading four keys, logging them and persisting three of them; every
 * other outcome is only logged. Most listeners are bound to the activity, so under the Tasks API
 * they are removed once that activity stops and later results then go unhandled.
 */
package com.melsatra.mynetvue4.utils

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import org.slf4j.LoggerFactory

object FirebaseRemoteConfigUtils {

    private val LOG = LoggerFactory.getLogger(FirebaseRemoteConfigUtils::class.java.simpleName)
    /**
     * Passed to fetch as the minimum cache age in seconds, so a fetch within 5000 s (about 83
     * minutes) of the previous one may be answered from the cache.
     */
    private const val CACHE_EXPIRED = 5000L

    //remote config keys
    private const val KEY_HOME_ADVERTISEMENT_ENABLED = "home_advertisement_enabled"
    private const val KEY_CLOUD_SERVICE_FULL_RECORD_2YEARS_SHOW = "cloud_service_full_record_2year_show"
    private const val KEY_CLOUD_SERVICE_PLAN_ENABLED = "cloud_service_plan_enabled"
    private const val KEY_CLOUD_SERVICE_UPGRADE_PROMPT_TIME = "upgrade_cloud_service_prompt_before"

    fun init(activity: Activity) {
        LOG.info("init firebase remote config")
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The settings, defaults and fetch calls are started back to back without chaining, so no
        // order between their completions is enforced here.
        firebaseRemoteConfig
                .setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
                .addOnSuccessListener(activity) {
                    LOG.info("setConfigSettingsAsync:Success")
                }.addOnFailureListener(activity) {
                    LOG.error("setConfigSettingsAsync:Failed, {}", Throwables.getStackTraceAsString(it))
                }

        firebaseRemoteConfig
                .setDefaultsAsync(R.xml.remote_config_defaults)
                .addOnSuccessListener(activity) {
                    LOG.info("setDefaultsAsync:Success")
                }.addOnFailureListener(activity) {
                    LOG.error("setDefaultsAsync:Failed, {}", Throwables.getStackTraceAsString(it))
                }

        firebaseRemoteConfig
                .fetch(CACHE_EXPIRED)
                .addOnCompleteListener(activity) { task ->
                    if (task.isSuccessful) {
                        LOG.info("fetch firebase remote config succeeded")
                        firebaseRemoteConfig.activate().addOnSuccessListener(activity) {
                            LOG.info("activate:Success")
                        }.addOnFailureListener(activity) {
                            LOG.error("activate:Failed, {}", Throwables.getStackTraceAsString(it))
                        }
                        // getBoolean and getLong fall back to the XML defaults, and then to false
                        // or 0, when a key has no value.
                        val isHomeAdvertisementEnables = firebaseRemoteConfig.getBoolean(KEY_HOME_ADVERTISEMENT_ENABLED)
                        val isCloudServiceFullRecordEnabled = firebaseRemoteConfig.getBoolean(KEY_CLOUD_SERVICE_FULL_RECORD_2YEARS_SHOW)
                        val isCloudServicePlanEnabled = firebaseRemoteConfig.getBoolean(KEY_CLOUD_SERVICE_PLAN_ENABLED)
                        val cloudServiceUpgradePromptTime = firebaseRemoteConfig.getLong(KEY_CLOUD_SERVICE_UPGRADE_PROMPT_TIME)

                        LOG.info("fetched_remote_config {}: {}", KEY_HOME_ADVERTISEMENT_ENABLED, isHomeAdvertisementEnables)
                        LOG.info("fetched_remote_config {}: {}", KEY_CLOUD_SERVICE_FULL_RECORD_2YEARS_SHOW, isCloudServiceFullRecordEnabled)
                        LOG.info("fetched_remote_config {}: {}", KEY_CLOUD_SERVICE_PLAN_ENABLED, isCloudServicePlanEnabled)
                        LOG.info("fetched_remote_config {}: {}", KEY_CLOUD_SERVICE_UPGRADE_PROMPT_TIME, cloudServiceUpgradePromptTime)

                        PreferencesUtils.setAdDeviceListShow(activity, isHomeAdvertisementEnables)
                        PreferencesUtils.setFullRecord2YearsSupported(activity, isCloudServiceFullRecordEnabled)
                        PreferencesUtils.setCloudServiceUpgradePromptTime(activity, cloudServiceUpgradePromptTime, false)
                    } else {
                        LOG.warn("fetch firebase remote config failed")
                    }
                }.addOnFailureListener {
                    LOG.error("fetch:Failed, {}", Throwables.getStackTraceAsString(it))
                }
    }
}
