/*
 * Wraps one Bundle of extras and gives typed readers for fixed string keys. Absent primitives get
 * defaults, and stored JSON strings, integer codes and parcelables become model objects. Callers
 * build one from a Bundle, an Intent or both, then read only the values their screen expects;
 * whoever filled the extras must have used the same keys and value types. Only serialNum(String)
 * writes back into the Bundle. JSON readers handle bad input differently: some catch parse errors
 * and return an empty collection, others hand the string straight to a helper.
 */
package com.melsatra.mynetvue4.router;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.TypeReference;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDoorbellEvent;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction;
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.notification.NvNotification;
import com.melsatra.mynetvue4.service.push.NvCloudMessage;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDescription;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.RingCallNotice;
import com.melsatra.mynetvue4.view.player.BottomBarItemType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtrasParser {
    private static final Logger LOG = LoggerFactory.getLogger(ExtrasParser.class.getSimpleName());
    /**
     * Shared by every accessor. When a constructor receives a Bundle it keeps that object itself,
     * so a write through serialNum(String) is seen by get() and by anyone else holding that
     * Bundle.
     */
    private final Bundle bundle;

    /**
     * A nonnull bundle wins and the intent is ignored. Only when bundle is null must intent be
     * nonnull, otherwise requireNonNull throws NullPointerException. An intent without extras gets
     * a fresh empty Bundle, so later reads return defaults; for example, (null, intent with no
     * extras) makes autoStart() return false.
     */
    public ExtrasParser(@Nullable Bundle bundle, @Nullable Intent intent)
    {
        if (bundle != null) {
            this.bundle = bundle;
        } else {
            Objects.requireNonNull(intent, "You should provide at least one nonnull argument!");
            if (intent.getExtras() == null) {
                this.bundle = new Bundle();
            } else {
                this.bundle = intent.getExtras();
            }
        }
    }

    /**
     * Stores whatever getExtras() returns, with no empty-Bundle substitution like the two-argument
     * constructor has.
     */
    public ExtrasParser(Intent intent) {
        Objects.requireNonNull(intent, "intent cannot be null!");
        this.bundle = intent.getExtras();
    }

    public ExtrasParser(Bundle bundle) {
        Objects.requireNonNull(bundle, "bundle can not be null!");
        this.bundle = bundle;
    }

    /**
     * anyBoolean() returns false both for a stored false and for a missing key, so this presence
     * check is the way to tell them apart.
     */
    public boolean hasAnyBoolean() {
        return this.bundle.containsKey("extra_any_bool");
    }

    public boolean anyBoolean() {
        return this.bundle.getBoolean("extra_any_bool");
    }

    @Nullable
    public String getURL() {
        return bundle.getString("extra_url");
    }

    @Nullable
    public String getTarget() {
        return bundle.getString("extra_target");
    }

    @Nullable
    public Api2SendCodeAction getSendCodeAction() {
        // When the key is absent, parse receives null, and the result depends on how
        // Api2SendCodeAction.parse maps that.
        return Api2SendCodeAction.parse(bundle.getString("extra_send_code_action"));
    }

    @Nullable
    public Api2SendCodeChannel getSendCodeChannel() {
        return Api2SendCodeChannel.parse(bundle.getString("extra_send_code_channel"));
    }

    public boolean autoStart() {
        return bundle.getBoolean("extra_auto_start", false);
    }

    public boolean isACall() {
        return bundle.getBoolean("extra_is_ring_call", false);
    }

    public BottomBarItemType answerType() {
        // A missing key falls back to UNKNOWN's own code instead of getInt's usual 0, so an absent
        // answer type goes through parse exactly like an explicit UNKNOWN.
        return BottomBarItemType.parse(bundle.getInt("extra_answer_type", BottomBarItemType.UNKNOWN.getCode()));
    }

    @Nullable
    public String showImage() {
        return bundle.getString("extra_image_show");
    }

    @Nullable
    public String phoneNumber() {
        return bundle.getString("extra_phone_number");
    }

    @Nullable
    public String phonePrefix() {
        return bundle.getString("extra_phone_prefix");
    }

    @Nullable
    public String country() {
        return bundle.getString("extra_phone_country");
    }

    @Nullable
    public NvTicketManager doorBellParam() {
        // The ticket data arrives as JSON text. A missing key is only logged as a warning and
        // reported as null.
        String content = bundle.getString("extra_cam_bell", null);
        if(content == null) {
            LOG.warn("content not found for: {}", "extra_cam_bell");
            return null;
        }

        // If JSONObject rejects the text, the stack trace is logged and null is returned, as for a
        // missing key. Only JSONException is caught here.
        try {
            NvTicketManager manager = new NvTicketManager();
            manager.readFromTarget(new JSONObject(content));
            return manager;
        } catch (JSONException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return null;
        }
    }

    /**
     * -1 stands for "not supplied", so a real 0 stays distinct from a missing value.
     */
    public long deviceControllerKey() {
        return bundle.getLong("extra_devctrl_key", -1L);
    }

    public int notifyId() {
        return bundle.getInt("extra_notification_id", -1);
    }

    @Nullable
    public RingCallNotice ringCallNotify() {
        // Read as a generic Parcelable and cast to RingCallNotice on return, so the sender must
        // have stored that type under this key.
        return bundle.getParcelable("extra_ringcall_notify");
    }

    /**
     * Start time, stop time and sensitivity all use -1 as the not-supplied value.
     */
    public int motionStartTime() {
        return bundle.getInt("extra_motion_start_time", -1);
    }

    public int motionStopTime() {
        return bundle.getInt("extra_motion_stop_time", -1);
    }

    @Nullable
    public Set<Integer> motionZoneList() {
        String jsonString = bundle.getString("extra_motion_enable_zone");
        if(jsonString == null) {
            return null;
        }

        // A missing key gives null. Text that fails to parse is passed to ExceptionUtils and
        // yields an empty set, so callers can tell "not sent" from "sent but unreadable".
        Set<Integer> list;
        try {
            list = FastJSONUtils.parseObjectSet(jsonString);
        }catch (Exception e) {
            ExceptionUtils.handle(null, e);
            list = new HashSet<>();
        }

        return list;
    }

    public int motionSensitivity() {
        return bundle.getInt("extra_motion_sensitivity", -1);
    }

    @Nullable
    public NVLocalDeviceFunctionSetting motionSetting() {
        // NVUtils.parseJsonObject takes the Bundle and key itself, so lookup and decoding for
        // these three settings both happen in that helper.
        return NVUtils.parseJsonObject(bundle, "extra_motion_origin_setting", NVLocalDeviceFunctionSetting.class);
    }

    @Nullable
    public NvCameraLightTimerPreference nvCameraLightTimerPreference() {
        return NVUtils.parseJsonObject(bundle, "extra_preference_light", NvCameraLightTimerPreference.class);
    }

    @Nullable
    public NVLocalDevicePNSSetting getPNSSetting() {
        return NVUtils.parseJsonObject(bundle, "extra_pns_origin_setting", NVLocalDevicePNSSetting.class);
    }

    @Nullable
    public PAYMENT_METHOD paymentMethod() {
        // With no entry, -1 is passed to valueOf, and PAYMENT_METHOD decides what that maps to.
        return PAYMENT_METHOD.valueOf(bundle.getInt("extra_pay_method", -1));
    }

    @Nullable
    public ECloudServiceGroup payService() {
        // payService() and serviceGroup() both yield ECloudServiceGroup but read different keys;
        // use the one the sender filled.
        return ECloudServiceGroup.parse(bundle.getInt("extra_pay_service", -1));
    }

    @Nullable
    public SERVICE_TYPE serviceType()
    {
        return SERVICE_TYPE.valueOf(bundle.getInt("extra_pay_service_type", -1));
    }

    @Nullable
    public ECloudServiceGroup serviceGroup() {
        return ECloudServiceGroup.parse(bundle.getInt("extra_cloud_service_type", -1));
    }

    @Nullable
    public List<ServicePrice> servicePrices() {
        String jsonString = bundle.getString("extra_price_services");
        if(jsonString == null) {
            return null;
        }

        // Same split as motionZoneList(): null when absent, and an empty list after ExceptionUtils
        // when the JSON is unreadable.
        List<ServicePrice> list;
        try {
            list = FastJSONUtils.parseObjectList(jsonString, new TypeReference<List<ServicePrice>>(){});
        }catch (Exception e) {
            ExceptionUtils.handle(null, e);
            list = new ArrayList<>();
        }

        return list;
    }

    public boolean isAdShowed() {
        return bundle.getBoolean("ads_checked", false);
    }

    @Nullable
    public ServicePrice servicePrice() {
        String jsonString = bundle.getString("extra_price_service");
        if(jsonString == null) {
            return  null;
        }

        // There is no try block here, unlike servicePrices(), so how malformed text is handled is
        // left to FastJSONUtils.parseObject.
        return FastJSONUtils.parseObject(jsonString, ServicePrice.class);
    }

    @Nullable
    public String orderId(){
        return bundle.getString("extra_pay_order_id");
    }

    public int orderAmount() {
        // With no default argument, getInt returns 0 for a missing key, so an absent amount or
        // count reads the same as zero.
        return this.bundle.getInt("extra_order_amount");
    }

    public int orderCount() {
        return this.bundle.getInt("extra_order_count");
    }

    @Nullable
    public PayOrder order() {
        String jsonString = bundle.getString("extra_order");
        if(jsonString == null) {
            return null;
        }
        return FastJSONUtils.parseObject(jsonString, PayOrder.class);
    }

    public boolean autoCharge(){
        return bundle.getBoolean("extra_auto_charge", false);
    }

    public boolean useDiscount() {
        return bundle.getBoolean("extra_use_discount", false);
    }

    public int oauthCode() {
        // Defaults to 0 when absent, like the order amount and count.
        return bundle.getInt("extra_oauth_code");
    }

    @Nullable
    public String oauthToken() {
        return bundle.getString("extra_oauth_token");
    }

    @Nullable
    public OAUTH_PLATFORM oauthPlatform() {
        // A missing entry passes 0 to OAUTH_PLATFORM.valueOf.
        return OAUTH_PLATFORM.valueOf(bundle.getInt("extra_oauth_plaform"));
    }

    public int wxPayCode() {
        // -1 is returned when no code was sent. Use hasWxPayErrorCode() to tell a genuine -1 apart
        // from an absent code.
        return bundle.getInt("wx_pay_err_code", -1);
    }

    public boolean hasWxPayErrorCode() {
        if(this.bundle == null) {
            return false;
        }

        return bundle.containsKey("wx_pay_err_code");
    }

    @Nullable
    public ScheduleListItem scheduleListItem() {
        return NVUtils.parseJsonObject(bundle, "extra_schedule_list_item", ScheduleListItem.class);
    }

    public long getReplayTime(){
        return bundle.getLong("extra_replay_time", 0L);
    }

    public boolean closeAty() {
        return bundle.getBoolean("extra_activity_action_close", false);
    }

    @Nullable
    public String getLeaveMessage() {
        return bundle.getString("extra_leave_message");
    }

    public long deviceId() {
        return bundle.getLong("extra_dev_id", -1);
    }

    @Nullable
    public DeviceType deviceType() {
        // With no entry, DeviceType.parse receives 0.
        return DeviceType.parse(bundle.getInt("extra_dev_type"));
    }

    @Nullable
    public String couponCode() {
        return bundle.getString("extra_coupon_code");
    }

    @Nullable
    public String serialNum() {
        return bundle.getString("extra_dev_serial");
    }

    /**
     * Null or empty input is ignored, so an existing serial is not blanked. A non-empty value
     * replaces any earlier one in the shared Bundle.
     */
    public void serialNum(@Nullable String serialNum) {
        if(TextUtils.isEmpty(serialNum)) {
            return;
        }
        bundle.putString("extra_dev_serial", serialNum);
    }

    @Nullable
    public String wifiSSID() {
        return bundle.getString("extra_wifi_ssid");
    }

    @Nullable
    public String wifiPasswd() {
        return bundle.getString("extra_wifi_pwd");
    }

    public boolean online() {
        return bundle.getBoolean("extra_online", false);
    }

    /**
     * Both expiry readers default to 0 when the key is missing.
     */
    public int cloudServiceExpire() {
        return bundle.getInt("extra_cloud_service_on", 0);
    }

    public int fullRecordRecordExpire() {
        return bundle.getInt("extra_full_record_service_on", 0);
    }

    @Nullable
    public String qrcodeKeyId() {
        return bundle.getString("extra_qrCodeKeyId");
    }

    @Nullable
    public String qrcodeKeySecret() {
        return bundle.getString("extra_qrCodeKeySecret");
    }

    @Nullable
    public String endpoint() {
        return bundle.getString("extra_endpoint");
    }

    @Nullable
    public String alarmID() {
        return bundle.getString("extra_alarm_id");
    }

    public long startTime() {
        // startTime() and endTime() read longs with no explicit default, so a missing key gives 0.
        return bundle.getLong("extra_startkey");
    }

    public long endTime() {
        return bundle.getLong("extra_endkey");
    }

    public int position() {
        // The key is the literal postion; with no entry, the result is 0.
        return bundle.getInt("postion");
    }

    public int initializedPage() {
        return bundle.getInt("initialPage", 0);
    }

    public String getEventListString(){
        return bundle.getString("eventlist");
    }

    public String getDateTime(){
        return bundle.getString("eventDateTime");
    }

    public int getEventStatus() {
        return bundle.getInt("eventStatus");
    }

    /**
     * Returns the live Bundle rather than a copy, so changes made through it are seen by every
     * reader in this object.
     */
    public Bundle get() {
        return this.bundle;
    }

    @Nullable
    public NVLocalDoorbellEvent getBellEvent() {
        // There is no null check before parsing, unlike servicePrice(). A missing key passes null
        // to FastJSONUtils.parseObject, and that call decides the result. The three readers below
        // follow the same pattern.
        String jsons = bundle.getString("doorbellevent");
        return FastJSONUtils.parseObject(jsons,NVLocalDoorbellEvent.class);
    }
    @Nullable
    public SmartGuardDescription getSmartGuardDescription() {
        String jsons = bundle.getString("smart_guard_descrption");
        return FastJSONUtils.parseObject(jsons, SmartGuardDescription.class);
    }

    @Nullable
    public NVServiceInfo serviceInfo() {
        String jsons = bundle.getString("serviceInfo");
        return FastJSONUtils.parseObject(jsons,NVServiceInfo.class);
    }

    @Nullable
    public ServiceInfoV2 serviceInfoV2() {
        String jsons = bundle.getString("extra_service_info");
        return FastJSONUtils.parseObject(jsons,ServiceInfoV2.class);
    }

    public NVDeviceEventTypeV2 eventType(){
        // Same fallback as answerType(): a missing key supplies UNKNOWN's code to parse.
        return NVDeviceEventTypeV2.parse(bundle.getInt("eventType", NVDeviceEventTypeV2.UNKNOWN.getCode()));
    }

    public boolean accessRight() {
        return bundle.getBoolean("accessRight");
    }

    public long timestamp() {
        return bundle.getLong("timestamp", 0L);
    }

    @Nullable
    public String mp4Path() {
        return bundle.getString("mp4Path");
    }

    public boolean isFullVideo() {
        return bundle.getBoolean("full_video", false);
    }

    public boolean showFullVideoView() {
        return bundle.getBoolean("full_video_view", false);
    }

    @Nullable
    public HistoryItem historyItem() {
        // HistoryItem.parse gets the raw string, which is null when the key is absent.
        return HistoryItem.parse(bundle.getString("extra_history_item"));
    }

    @NonNull
    public String instruction() {
        // getString with a default returns "" for a missing key or a stored null, which keeps the
        // @NonNull contract.
        return bundle.getString("extra_instruction", "");
    }

    public int getTimerRecordIndex() {
        return bundle.getInt("extra_timer_record_index", 0);
    }

    /**
     * The values, title, selectorSingle and selectedIndices together describe one selection
     * dialog. Only the title has a non-null fallback.
     */
    @Nullable
    public String[] selectorValues() {
        return bundle.getStringArray("extra_selector_values");
    }

    @NonNull
    public String title() {
        return bundle.getString("extra_title", "");
    }

    public boolean selectorSingle() {
        // Defaults to true, so the selection is single-choice unless the sender says otherwise.
        return bundle.getBoolean("extra_selector_single", true);
    }

    @Nullable
    public int[] selectedIndices() {
        return bundle.getIntArray("extra_selected_indices");
    }

    @Nullable
    public NvCloudMessage cloudMessage() {
        // Like ringCallNotify(), this relies on the cast on return, so a different Parcelable type
        // under this key would fail here.
        return bundle.getParcelable("extra_cloud_message");
    }

    @Nullable
    public NvNotification notification() {
        return bundle.getParcelable("extra_notification");
    }

    public int mode() {
        // Defaults to 0 when no mode was supplied.
        return bundle.getInt("extra_any_mode");
    }

    @NonNull
    public String videoPath() {
        // Path and offset for the simple player default to "" and 0, so playback inputs are never
        // null.
        return bundle.getString("extra_simple_player_video_path", "");
    }

    public int offset() {
        return bundle.getInt("extra_simple_player_offset", 0);
    }
}
