/*
 * Models one device history event for the history list. It is built either from a device event
 * record plus its device node and time zone, or by reading back a JSON string written by
 * toJsonStr. The event-taking constructor copies type, time, status and readiness, formats date
 * and time in the given zone, derives the image storage bucket and key, and parses the JSON
 * description into per-type detail objects. Each detail object receives this item, one shared
 * mapper and the parsed tree. Expiry and recording checks delegate to those detail objects.
 */
package com.melsatra.mynetvue4.ui.history;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.TextNode;
import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.melsatra.client.amazon.AmazonS3ImageType;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.device.NVDeviceEventStatus;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.JSONCompatUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.pojo.DoorBellDesc;
import com.melsatra.mynetvue4.ui.history.pojo.DoorBellV4Desc;
import com.melsatra.mynetvue4.ui.history.pojo.MotionDesc;
import com.melsatra.mynetvue4.ui.history.pojo.MotionVideoDesc;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDesc;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;

import java.io.IOException;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HistoryItem {

    private static final Logger LOG = LoggerFactory.getLogger(HistoryItem.class.getSimpleName());

    /**
     * Can be null for an item read from JSON without this property; getEventDrawable and the
     * isXxxEvent checks test for that.
     */
    @JsonProperty("eventType")
    private NVDeviceEventTypeV2 eventType;

    /**
     * Event time in epoch milliseconds. It feeds the formatted date and time strings and is
     * compared with System.currentTimeMillis in isExpired.
     */
    @JsonProperty("alertTime")
    private long           alertTime;
    @JsonProperty("status")
    private NVDeviceEventStatus status;

    @JsonProperty("isReady")
    private boolean    isReady;

    /**
     * Storage location of the event thumbnail; both stay null when the event has no picture.
     */
    @JsonProperty("bucket")
    private String bucket;
    @JsonProperty("key")
    private String key;

    /**
     * Formatted once in the event's time zone at construction, so an item read back from JSON
     * shows the same text without the zone.
     */
    @JsonProperty("dateString")
    private String dateString;
    @JsonProperty("timeString")
    private String timeString;

    /**
     * Detail objects, each set only for the event types chosen in parseDescription; the others
     * stay null.
     */
    @JsonProperty("doorBell")
    private DoorBellDesc doorBell;
    @JsonProperty("smartGuard")
    private SmartGuardDesc smartGuard;
    @JsonProperty("motion")
    private MotionDesc motion;
    @JsonProperty("motionVideo")
    private MotionVideoDesc motionVideo;
    @JsonProperty("v4Desc")
    private DoorBellV4Desc v4Desc;

    /**
     * Lets a JSON mapper create the item in parse before it fills the annotated fields; every
     * field keeps its default until then.
     */
    public HistoryItem(){

    }

    public HistoryItem(Context context, NVLocalDeviceAllEvent event, NVLocalDeviceNode node, TimeZone tz) {
        ArgumentUtils.checkObjNotNull(event, "event");
        ArgumentUtils.checkObjNotNull(node, "node");
        ArgumentUtils.checkObjNotNull(tz, "timeZone");

        this.eventType = NVDeviceEventTypeV2.parse(event.type);
        alertTime      = event.alertTime;
        status         = event.status;
        isReady        = event.isReady;
        // Date and time must be set before the debug line below, which prints them through
        // getDateTimeString.
        dateString     = HistoryUtils.getDate(context, tz, this.alertTime);
        timeString     = HistoryUtils.getTimeFromTimestamp(this.alertTime, tz);

        LOG.debug("dev.evt: {} {}\n{}), ", tz.getDisplayName(), getDateTimeString(), event);

        parseBucketAndKey(node, eventType, event.pic);
        // A null or empty description skips parsing, leaving every detail object null.
        if(!TextUtils.isEmpty(event.description)) {
            parseDescription(context, event.description, eventType);
        }
    }

    /**
     * Builds a new mapper with the json.org and Kotlin modules on each call and parses the text
     * into a tree. Malformed JSON, or a NullPointerException such as the one a switch on a null
     * type throws, is logged and swallowed. The item then keeps whatever detail objects were set
     * before the failure.
     */
    @JsonIgnore
    private void parseDescription(Context context, String desc, NVDeviceEventTypeV2 type) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            mapper.registerModule(new JsonOrgModule());
            mapper.registerModule(new KotlinModule());
            JsonNode jsonNode = mapper.readTree(desc);
            parseDescription(context, mapper, jsonNode, type);
        } catch (IOException | NullPointerException e) {
            LOG.warn("{}: parse description failed. desc:{}, err:{}", this.getClass().getSimpleName(), desc, Throwables.getStackTraceAsString(e));
        }
    }


    /**
     * Picks detail objects by event type. Each listed door-bell and smart-guard type gets a
     * DoorBellDesc; smart-guard types add a SmartGuardDesc; V4 types add a DoorBellV4Desc. Motion
     * types get a MotionDesc, plus a MotionVideoDesc for MOTION_VIDEO. Types not listed, for
     * example DOOR_BELL_V2, get no detail object at all.
     */
    @JsonIgnore
    private void parseDescription(Context context, ObjectMapper mapper, JsonNode jsonNode, NVDeviceEventTypeV2 type) throws JsonProcessingException {
        switch (type) {
            case DOOR_BELL:
                this.doorBell = new DoorBellDesc(context, this, mapper, jsonNode);
                break;
            case SMART_GUARD_CALL:
            case SMART_GUARD_DELIVER:
            case SMART_GUARD_OPEN_DOOR:
            case SMART_GUARD_LEAVE_MESSAGE:
                this.doorBell = new DoorBellDesc(context, this, mapper, jsonNode);
                this.smartGuard = new SmartGuardDesc(context, this, mapper, jsonNode);
                break;
            case DOOR_BELL_V4:
                this.doorBell = new DoorBellDesc(context, this, mapper, jsonNode);
                this.v4Desc = new DoorBellV4Desc(context, this, mapper, jsonNode);
                break;
            case SMART_GUARD_CALL_V4:
            case SMART_GUARD_DELIVER_V4:
            case SMART_GUARD_OPEN_DOOR_V4:
            case SMART_GUARD_LEAVE_MESSAGE_V4:
                this.doorBell = new DoorBellDesc(context, this, mapper, jsonNode);
                this.smartGuard = new SmartGuardDesc(context, this, mapper, jsonNode);
                this.v4Desc = new DoorBellV4Desc(context, this, mapper, jsonNode);
                break;
            case MOTION:
            case NEW_MOTION:
                this.motion = new MotionDesc(context, this, mapper, jsonNode);
                break;
            case MOTION_VIDEO:
                this.motion = new MotionDesc(context, this, mapper, jsonNode);
                this.motionVideo = new MotionVideoDesc(context, this, mapper, jsonNode);
                break;
        }
    }

    @JsonIgnore
    public DoorBellDesc getDoorBell() {
        return doorBell;
    }

    @JsonIgnore
    public DoorBellV4Desc getV4Desc() {
        return v4Desc;
    }

    @JsonIgnore
    public SmartGuardDesc getSmartGuard() {
        return smartGuard;
    }

    @JsonIgnore
    public MotionDesc getMotion() {
        return motion;
    }

    @JsonIgnore
    public MotionVideoDesc getMotionVideo() {
        return motionVideo;
    }

    @JsonIgnore
    public boolean isReady() {
        return isReady;
    }

    @JsonIgnore
    public NVDeviceEventStatus getStatus() {
        return status;
    }

    /**
     * Either detail object may be null here and is passed to the static checks as it is; one valid
     * source is enough.
     */
    @JsonIgnore
    public boolean isRecordPathValid() {
        return DoorBellV4Desc.isValid(v4Desc) || MotionVideoDesc.isValid(motionVideo);
    }

    /**
     * Expired when either detail object reports expiry for this alert time; as above, either may
     * be null.
     */
    @JsonIgnore
    public boolean isExpired() {
        return DoorBellV4Desc.isExpired(v4Desc, alertTime) || MotionVideoDesc.isExpired(motionVideo, alertTime);
    }

    /**
     * Uploading means a motion video detail exists, it has no expire-days value, and the status is
     * UPLOADING.
     */
    @Deprecated
    @JsonIgnore
    public boolean isMotionVideoUploading() {
        return motionVideo != null && motionVideo.hasExpireDays() == false && status == NVDeviceEventStatus.UPLOADING;
    }

    /**
     * Motion thumbnails use a bucket derived from the device node and the key of the small image
     * size. Other types take bucket and key straight from the picture URL. Nothing is set for a
     * null or empty picture.
     */
    @JsonIgnore
    private void parseBucketAndKey(NVLocalDeviceNode node, NVDeviceEventTypeV2 eventType, String pic) {
        if(StringUtils.isNullOrEmpty(pic)) {
            return ;
        }
        switch (eventType) {
            case MOTION:
            case NEW_MOTION:
            case MOTION_VIDEO:
                bucket = HistoryUtils.getMotionThumbnailBucket(node, pic);
                key    = AmazonUtils.getKeyOfPic(node, pic, AmazonS3ImageType.SMALL);
                break;
            default:
                bucket = AmazonUtils.getBucketByURL(pic);
                key    = AmazonUtils.getKeyOfPic(pic, null, null);
                break;
        }
    }

    @JsonIgnore
    public NVDeviceEventTypeV2 getEventType() {
        return eventType;
    }

    /**
     * Answers false for an item read from JSON without a type.
     */
    @JsonIgnore
    public boolean isMotionVideoEvent() {
        return eventType != null && eventType.isMotionVideo();
    }
    @JsonIgnore
    public boolean isDoorBellV4Event() {
        return eventType != null && eventType.isDoorBellV4();
    }


    @JsonIgnore
    public String getBucket() {
        return bucket;
    }

    @JsonIgnore
    public String getKey() {
        return key;
    }

    /**
     * Joins the two formatted strings with a space; a missing part, as in an item read from JSON
     * without it, appears as the text null.
     */
    @JsonIgnore
    public String getDateTimeString() {
        return String.format("%s %s", dateString, timeString);
    }

    @JsonIgnore
    public String getTimeString() {
        return timeString;
    }

    @JsonIgnore
    public long getAlertTime() {
        return alertTime;
    }

    /**
     * True only for the eight smart-guard types, V4 or not; plain door-bell and motion events show
     * no visitor header.
     */
    @JsonIgnore
    public boolean showVisitorHeadInfo() {
        switch (this.eventType) {
            case SMART_GUARD_CALL:
            case SMART_GUARD_DELIVER:
            case SMART_GUARD_OPEN_DOOR:
            case SMART_GUARD_LEAVE_MESSAGE:
            case SMART_GUARD_CALL_V4:
            case SMART_GUARD_DELIVER_V4:
            case SMART_GUARD_OPEN_DOOR_V4:
            case SMART_GUARD_LEAVE_MESSAGE_V4:
                return true;
            default:
                return false;
        }
    }

    /**
     * Call types show an answered or a missed icon depending on the door-bell detail, so a missing
     * detail counts as missed. Motion types pick their icon from the motion content value, with 0
     * when no motion detail was parsed.
     */
    @JsonIgnore
    public Drawable getEventDrawable(Context context) {
        if (this.eventType == null) {
            return ContextCompat.getDrawable(context, R.drawable.history_motion_layers);
        }
        switch (this.eventType) {
            case SMART_GUARD_CALL:
            case DOOR_BELL_V4:
            case SMART_GUARD_CALL_V4:
            case DOOR_BELL_V2:
            case START_DOOR_BELL_V3:
                if(doorBell != null && doorBell.isAnswered()) {
                    return ContextCompat.getDrawable(context, R.drawable.history_call);
                } else {
                    return ContextCompat.getDrawable(context, R.drawable.history_missedcall);
                }
            case SMART_GUARD_DELIVER:
            case SMART_GUARD_DELIVER_V4:
                return ContextCompat.getDrawable(context, R.drawable.history_deliver);
            case SMART_GUARD_OPEN_DOOR:
            case SMART_GUARD_OPEN_DOOR_V4:
                return ContextCompat.getDrawable(context, R.drawable.history_visit);
            case SMART_GUARD_LEAVE_MESSAGE:
            case SMART_GUARD_LEAVE_MESSAGE_V4:
                return ContextCompat.getDrawable(context, R.drawable.history_message);
            case MOTION:
            case NEW_MOTION:
            case MOTION_VIDEO:
                return ContextCompat.getDrawable(context, HistoryUtils.getMotionEventIcon(motion == null ? 0 : motion.getContent()));
            default:
                // Any type not listed above, like a null type checked before the switch, gets the
                // generic layers icon.
                return ContextCompat.getDrawable(context, R.drawable.history_motion_layers);
        }
    }

    /**
     * Converts the child at key into tClass with the given mapper. A missing key returns null, and
     * a failed conversion is logged and also returns null, so callers cannot tell the two apart.
     */
    @JsonIgnore
    public <T> T parseObject(ObjectMapper mapper, JsonNode jsonNode, String key, Class<T> tClass) {
        T t = null;
        try {
            if(jsonNode.has(key)) {
                t = mapper.treeToValue(jsonNode.get(key), tClass);
            }
        } catch (Exception e) {
            LOG.warn("{}: parse key failed. key:{}, err:{}", this.getClass().getSimpleName(), key, Throwables.getStackTraceAsString(e));
        }
        return t;
    }

    /**
     * Text nodes yield their unquoted value and any other node its JSON text: {"k":"abc"} gives
     * abc, {"k":5} gives 5 and {"k":{"a":1}} gives {"a":1}. A missing key returns defaultVal,
     * while a JSON null gives the text null.
     */
    @JsonIgnore
    public String parseString(JsonNode jsonNode, String key, String defaultVal) {
        String t = defaultVal;
        try {
            if(!jsonNode.has(key)) {
                return t;
            }
            JsonNode node = jsonNode.get(key);
            if(node == null) {
                return t;
            }
            if(node instanceof TextNode) {
                t = node.asText();
            } else {
                t = node.toString();
            }
        } catch (Exception e) {
            LOG.warn("{}: parse key failed. key:{}, err:{}", this.getClass().getSimpleName(), key, Throwables.getStackTraceAsString(e));
        }
        return t;
    }

    /**
     * Uses Jackson's lenient asLong, so a present value that cannot be read as a number, such as
     * "abc" or a JSON null, gives 0 rather than defaultVal. Only a missing key returns defaultVal.
     */
    @JsonIgnore
    public long parseLong(JsonNode jsonNode, String key, long defaultVal) {
        long t = defaultVal;
        try {
            if(jsonNode.has(key)) {
                t = jsonNode.get(key).asLong();
            }
        } catch (Exception e) {
            LOG.warn("{}: parse key failed. key:{}, err:{}", this.getClass().getSimpleName(), key, Throwables.getStackTraceAsString(e));
        }
        return t;
    }

    /**
     * Same rules as parseLong, but as an int: {"k":"7"} gives 7, {"k":"x"} gives 0, and no key
     * gives defaultVal.
     */
    @JsonIgnore
    public int parseInt(JsonNode jsonNode, String key, int defaultVal) {
        int t = defaultVal;
        try {
            if(jsonNode.has(key)) {
                t = jsonNode.get(key).asInt();
            }
        } catch (Exception e) {
            LOG.warn("{}: parse key failed. key:{}, err:{}", this.getClass().getSimpleName(), key, Throwables.getStackTraceAsString(e));
        }
        return t;
    }

    /**
     * asBoolean reads true, the text "true" and non-zero numbers as true, and any other present
     * value as false; only a missing key returns defaultVal.
     */
    @JsonIgnore
    public boolean parseBool(JsonNode jsonNode, String key, boolean defaultVal) {
        boolean t = defaultVal;
        try {
            if(jsonNode.has(key)) {
                t = jsonNode.get(key).asBoolean();
            }
        } catch (Exception e) {
            LOG.warn("{}: parse key failed. key:{}, err:{}", this.getClass().getSimpleName(), key, Throwables.getStackTraceAsString(e));
        }
        return t;
    }

    /**
     * Null in, null out; otherwise it writes the item as JSON text for parse to read back.
     */
    @JsonIgnore
    public static String toJsonStr(HistoryItem item) {
        return item == null ? null : JSONCompatUtils.toJSONString(item);
    }

    /**
     * Null or empty text gives null without a parse attempt.
     */
    @JsonIgnore
    public static HistoryItem parse(String historyItemStr) {
        return StringUtils.isNullOrEmpty(historyItemStr) ? null : JSONCompatUtils.parse(historyItemStr, HistoryItem.class);
    }

    /**
     * Adds expireDays whole days in milliseconds to alertTime and returns true while the current
     * time has not passed that instant. For expireDays 2 the window is 172,800,000 ms. The product
     * is computed in long because expireDays is long.
     */
    @JsonIgnore
    public static boolean isExpired(long expireDays, long alertTime){
        return expireDays*24*3600*1000 + alertTime >= System.currentTimeMillis();
    }
}
