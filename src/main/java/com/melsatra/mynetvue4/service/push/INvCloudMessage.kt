/*
 * Defines a parcelable push message: each one decides whether it is visible, builds a notification
 * from a template, exposes its event type, tag, platform and image url, logs itself and reports
 * whether it has expired.
 */
package com.melsatra.mynetvue4.service.push

import android.content.Context
import android.os.Parcelable

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.mynetvue4.notification.NotificationTemplate
import com.melsatra.mynetvue4.notification.NvNotification

interface INvCloudMessage : Parcelable {
    fun isVisible(context: Context): Boolean
    fun createNotification(context: Context, template: NotificationTemplate): NvNotification
    fun getType(): NVDeviceEventTypeV2
    fun setType(type: NVDeviceEventTypeV2)
    fun getTag(): String?
    val platform: NVPushPlatform
    fun getImageUrl(): String?
    fun log()
    fun isExpired(): Boolean
}
