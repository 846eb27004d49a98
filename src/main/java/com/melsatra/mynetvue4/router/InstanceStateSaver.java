/*
 * Collects screen arguments and state into an Android Bundle through chained setters. Each setter
 * writes one value under a fixed string key and returns the same saver, so calls can be strung
 * together before saved() hands back the Bundle. Enums are stored as int codes or ordinals, and
 * structured objects as FastJSON strings, so a reader must use the same key and the matching
 * decode. The one Bundle is the only state, and calls may come in any order. The exception is a
 * later write to an already used key, which replaces the earlier value.
 */
package com.melsatra.mynetvue4.router;

import android.os.Bundle;

import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDoorbellEvent;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDescription;
import com.melsatra.mynetvue4.utils.RingCallNotice;
import com.melsatra.mynetvue4.view.player.BottomBarItemType;

import java.util.List;
import java.util.Set;

public class InstanceStateSaver {

    /**
     * Either the caller's Bundle or a fresh one. Every setter writes straight into it, so a Bundle
     * passed to the constructor is changed in place, and saved() returns this same instance.
     */
    private final Bundle bundle;

    /**
     * A null argument gets an empty Bundle so no setter needs a null check. A non-null Bundle
     * keeps its existing entries unless a setter writes the same key.
     */
    public InstanceStateSaver(Bundle bundle) {
        if (bundle == null) {
            this.bundle = new Bundle();
        } else {
            this.bundle = bundle;
        }
    }

    public InstanceStateSaver anyBoolean(boolean extraAnyBool) {
        bundle.putBoolean("extra_any_bool", extraAnyBool);
        return this;
    }

    public InstanceStateSaver isACall(boolean isACall) {
        bundle.putBoolean("extra_is_ring_call", isACall);
        return this;
    }

    public InstanceStateSaver answerType(BottomBarItemType answerType) {
        // Null falls back to UNKNOWN, so this key is always written. The stored int is getCode(),
        // not the ordinal.
        if (answerType == null) {
            answerType = BottomBarItemType.UNKNOWN;
        }
        bundle.putInt("extra_answer_type", answerType.getCode());
        return this;
    }

    public InstanceStateSaver notifyId(int notificationId) {
        bundle.putInt("extra_notification_id", notificationId);
        return this;
    }

    public InstanceStateSaver deviceType(DeviceType deviceType) {
        if (deviceType == null) {
            deviceType = DeviceType.UNKNOWN;
        }
        // Stored as ordinal(), which ties saved values to the declaration order of DeviceType:
        // inserting or reordering constants makes a restored int name a different type. Null is
        // first replaced by UNKNOWN.
        bundle.putInt("extra_dev_type", deviceType.ordinal());
        return this;
    }

    public InstanceStateSaver deviceId(long deviceId) {
        bundle.putLong("extra_dev_id", deviceId);
        return this;
    }

    public InstanceStateSaver historyItem(HistoryItem historyItem) {
        bundle.putString("extra_history_item", HistoryItem.toJsonStr(historyItem));
        return this;
    }

    public InstanceStateSaver imageShow(String imageShow) {
        bundle.putString("extra_image_show", imageShow);
        return this;
    }

    public InstanceStateSaver ringCallNotify(RingCallNotice ringCallNotify) {
        // Kept as a Parcelable object rather than a JSON string like most structured values here,
        // so it is read back with getParcelable.
        bundle.putParcelable("extra_ringcall_notify", ringCallNotify);
        return this;
    }

    public InstanceStateSaver scheduleListItem(ScheduleListItem scheduleListItem) {
        // Unlike the plain string setters, a null item writes nothing, so a value already under
        // this key in a passed-in Bundle stays.
        if (scheduleListItem != null) {
            bundle.putString("extra_schedule_list_item", FastJSONUtils.toJSONString(scheduleListItem));
        }
        return this;
    }

    public InstanceStateSaver couponCode(String couponCode) {
        // Plain string setters such as this one put the value as given, null included. A null
        // replaces any earlier entry under the key with a null mapping.
        bundle.putString("extra_coupon_code", couponCode);
        return this;
    }

    public InstanceStateSaver serialNum(String serialNum) {
        bundle.putString("extra_dev_serial", serialNum);
        return this;
    }

    public InstanceStateSaver wifiSSID(String wifiSSID) {
        bundle.putString("extra_wifi_ssid", wifiSSID);
        return this;
    }

    public InstanceStateSaver wifiPasswd(String wifiPasswd) {
        bundle.putString("extra_wifi_pwd", wifiPasswd);
        return this;
    }

    public InstanceStateSaver online(boolean online) {
        bundle.putBoolean("extra_online", online);
        return this;
    }

    public InstanceStateSaver cloudServiceExpire(int cloudServiceExpire) {
        // The key says "on" while the parameter is an expiry int; readers must look it up by
        // extra_cloud_service_on. The same pattern holds for the full-record key below.
        bundle.putInt("extra_cloud_service_on", cloudServiceExpire);
        return this;
    }

    public InstanceStateSaver fullRecordServiceExpire(int fullRecordServiceExpire) {
        bundle.putInt("extra_full_record_service_on", fullRecordServiceExpire);
        return this;
    }

    public InstanceStateSaver qrcodeKeyId(String qrcodeKeyId) {
        bundle.putString("extra_qrCodeKeyId", qrcodeKeyId);
        return this;
    }

    public InstanceStateSaver qrcodeKeySecret(String qrcodeKeySecret) {
        bundle.putString("extra_qrCodeKeySecret", qrcodeKeySecret);
        return this;
    }

    public InstanceStateSaver endpoint(String endpoint) {
        bundle.putString("extra_endpoint", endpoint);
        return this;
    }

    public InstanceStateSaver alarmID(String alarmID) {
        bundle.putString("extra_alarm_id", alarmID);
        return this;
    }

    public InstanceStateSaver startTime(long startTime) {
        bundle.putLong("extra_startkey", startTime);
        return this;
    }

    public InstanceStateSaver endTime(long endTime) {
        bundle.putLong("extra_endkey", endTime);
        return this;
    }

    public InstanceStateSaver motionStartTime(int time) {
        bundle.putInt("extra_motion_start_time", time);
        return this;
    }

    public InstanceStateSaver motionStopTime(int time) {
        bundle.putInt("extra_motion_stop_time", time);
        return this;
    }

    public InstanceStateSaver motionZoneList(Set<Integer> zoneList) {
        if (zoneList != null) {
            // The set becomes a JSON array string, so zones {1, 3} are stored as "[1,3]", in the
            // set's iteration order. Readers must parse it back into integers.
            String zoneListJsonStr = FastJSONUtils.toJSONString(zoneList);
            bundle.putString("extra_motion_enable_zone", zoneListJsonStr);
        }
        return this;
    }

    public InstanceStateSaver motionSensitivity(int sensitivity) {
        bundle.putInt("extra_motion_sensitivity", sensitivity);
        return this;
    }

    public InstanceStateSaver replayTime(long replayTime) {
        bundle.putLong("extra_replay_time", replayTime);
        return this;
    }

    public InstanceStateSaver leaveMessage(String leaveMessage) {
        bundle.putString("extra_leave_message", leaveMessage);
        return this;
    }

    public InstanceStateSaver motionSetting(NVLocalDeviceFunctionSetting functionSetting) {
        if (functionSetting != null) {
            String motionSettingJsonStr = FastJSONUtils.toJSONString(functionSetting);
            // Writes the same key as nvCameraLightTimerPreference. When both are called, the later
            // call's JSON replaces the earlier one, and the reader must know which type was
            // stored.
            bundle.putString("extra_motion_origin_setting", motionSettingJsonStr);
        }
        return this;
    }

    public InstanceStateSaver nvCameraLightTimerPreference(NvCameraLightTimerPreference lightTimerPreference) {
        if (lightTimerPreference != null) {
            String json = FastJSONUtils.toJSONString(lightTimerPreference);
            // Shares extra_motion_origin_setting with motionSetting, so whichever of the two runs
            // last decides the stored JSON.
            bundle.putString("extra_motion_origin_setting", json);
        }
        return this;
    }

    public InstanceStateSaver pnsSetting(NVLocalDevicePNSSetting pnsSetting) {
        if (pnsSetting != null) {
            String pnsSettingJsonStr = FastJSONUtils.toJSONString(pnsSetting);
            bundle.putString("extra_pns_origin_setting", pnsSettingJsonStr);
        }
        return this;
    }

    public InstanceStateSaver payMethod(PAYMENT_METHOD payMethod) {
        if (payMethod != null) {
            // Stores the enum's getValue() int. A null method writes nothing, leaving the key
            // absent or unchanged; payService and serviceType follow the same rule.
            bundle.putInt("extra_pay_method", payMethod.getValue());
        }
        return this;
    }

    public InstanceStateSaver payService(ECloudServiceGroup payService) {
        if (payService != null) {
            bundle.putInt("extra_pay_service", payService.getCode());
        }
        return this;
    }

    public InstanceStateSaver serviceType(SERVICE_TYPE serviceType) {
        if (serviceType != null) {
            bundle.putInt("extra_pay_service_type", serviceType.getValue());
        }
        return this;
    }

    public InstanceStateSaver servicePrices(List<ServicePrice> servicePrices) {
        if (servicePrices != null) {
            // The whole list becomes one JSON array string. A null list writes nothing, while an
            // empty list is stored as "[]".
            bundle.putString("extra_price_services", FastJSONUtils.toJSONString(servicePrices));
        }
        return this;
    }

    public InstanceStateSaver isAdShowed(boolean isAdShowed) {
        bundle.putBoolean("ads_checked", isAdShowed);
        return this;
    }

    public InstanceStateSaver servicePrice(ServicePrice servicePricce) {
        if (servicePricce != null) {
            bundle.putString("extra_price_service", FastJSONUtils.toJSONString(servicePricce));
        }
        return this;
    }

    public InstanceStateSaver orderId(String orderId) {
        // The only raw-string setter that skips null, so a null argument never clears an order id
        // already in the Bundle.
        if (orderId != null) {
            bundle.putString("extra_pay_order_id", orderId);
        }
        return this;
    }

    public InstanceStateSaver order(PayOrder order) {
        // No null check here, unlike servicePrice, so the key is written on every call.
        bundle.putString("extra_order", FastJSONUtils.toJSONString(order));
        return this;
    }

    public InstanceStateSaver orderAmount(int orderAmount) {
        bundle.putInt("extra_order_amount", orderAmount);
        return this;
    }

    public InstanceStateSaver orderCount(int orderCount) {
        bundle.putInt("extra_order_count", orderCount);
        return this;
    }

    public InstanceStateSaver autoCharge(boolean autoCharge) {
        bundle.putBoolean("extra_auto_charge", autoCharge);
        return this;
    }

    public InstanceStateSaver useDiscount(boolean useDiscount) {
        bundle.putBoolean("extra_use_discount", useDiscount);
        return this;
    }

    public InstanceStateSaver eventList(List<NVLocalDeviceAlarmEvent> eventList) {
        // This key has no extra_ prefix. Readers must use "eventlist" exactly, and the same goes
        // for the other unprefixed keys below.
        bundle.putString("eventlist", FastJSONUtils.toJSONString(eventList));
        return this;
    }

    public InstanceStateSaver position(int postion) {
        // The key is spelled "postion"; a reader asking for "position" gets the default instead.
        bundle.putInt("postion", postion);
        return this;
    }

    public InstanceStateSaver initializedPage(int initializedPage) {
        // Stored under "initialPage", not under the setter's name.
        bundle.putInt("initialPage", initializedPage);
        return this;
    }

    public InstanceStateSaver dateTime(String dateTime) {
        bundle.putString("eventDateTime", dateTime);
        return this;
    }

    public InstanceStateSaver mp4Path(String mp4Path) {
        bundle.putString("mp4Path", mp4Path);
        return this;
    }

    public InstanceStateSaver timestamp(long timestamp) {
        bundle.putLong("timestamp", timestamp);
        return this;
    }

    public InstanceStateSaver eventType(NVDeviceEventTypeV2 eventType) {
        // Null becomes UNKNOWN before its code is taken, so the key is always written.
        if (eventType == null) eventType = NVDeviceEventTypeV2.UNKNOWN;
        bundle.putInt("eventType", eventType.getCode());
        return this;
    }

    public InstanceStateSaver serviceInfo(NVServiceInfo serviceInfo) {
        bundle.putString("serviceInfo", FastJSONUtils.toJSONString(serviceInfo));
        return this;
    }

    public InstanceStateSaver serviceInfoV2(ServiceInfoV2 serviceInfo) {
        // Uses a different key from serviceInfo, so both service info types can sit in one Bundle
        // side by side.
        bundle.putString("extra_service_info", FastJSONUtils.toJSONString(serviceInfo));
        return this;
    }

    public InstanceStateSaver accessRight(boolean accessRight) {
        bundle.putBoolean("accessRight", accessRight);
        return this;
    }

    public InstanceStateSaver isFullVideo(boolean isFullVideo) {
        bundle.putBoolean("full_video", isFullVideo);
        return this;
    }

    public InstanceStateSaver showFullVideoView(boolean isShow) {
        bundle.putBoolean("full_video_view", isShow);
        return this;
    }

    public InstanceStateSaver bellEvent(NVLocalDoorbellEvent bellEvent) {
        bundle.putString("doorbellevent", FastJSONUtils.toJSONString(bellEvent));
        return this;
    }

    public InstanceStateSaver smartGuard(SmartGuardDescription descrption) {
        bundle.putString("smart_guard_descrption", FastJSONUtils.toJSONString(descrption));
        return this;
    }

    public InstanceStateSaver instruction(String instruction) {
        bundle.putString("extra_instruction", instruction);
        return this;
    }

    public InstanceStateSaver timerRecordIndex(int timerRecordIndex) {
        bundle.putInt("extra_timer_record_index", timerRecordIndex);
        return this;
    }

    public InstanceStateSaver selectorValues(String[] selectorValues) {
        // A null array still writes the key, with a null value.
        bundle.putStringArray("extra_selector_values", selectorValues);
        return this;
    }

    public InstanceStateSaver title(String title) {
        bundle.putString("extra_title", title);
        return this;
    }

    /**
     * Hands back the live Bundle, so setters called after this still change what the caller holds.
     */
    public Bundle saved() {
        return bundle;
    }
}
