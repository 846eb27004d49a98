/*
 * Represents one push event received as JSON. The static parse method stamps the platform and then
 * fills every other field through the typed readers inherited from NvCloudMessageTpl. The message
 * then travels between components as a Parcelable, so readFromParcel must read fields in exactly
 * the order writeToParcel writes them. It also builds the user notification through a
 * NotificationTemplate and, for doorbell calls, an NvTicketManager from the ticket, host and port
 * fields. getTimeZone resolves the event's zone and may set shouldUpdateTimezone, which is carried
 * through parcels with the rest.
 */
package com.melsatra.mynetvue4.service.push;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.camera.auth.NvTicketInfo;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.master.ENvTicketType;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.notification.NotificationTemplate;
import com.melsatra.mynetvue4.notification.NvNotification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class NvCloudMessage extends NvCloudMessageTpl {

    /**
     * UsageType and Usage use SOURCE retention, so both are dropped at compile time and only mark
     * code. Usage holds an int array of the constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface UsageType{}

    @UsageType
    @Retention(RetentionPolicy.SOURCE)
    @interface Usage {
        int[] value();
    }

    /**
     * Ten minutes in milliseconds (600000). log() compares an event's age against this to pick a
     * warn or an info line.
     */
    private static final long PUSH_EXPIRE_INTERVAL = 10 * 60 * 1000;

    /**
     * The seven UsageType constants run from 0 to 6.
     */
    @UsageType
    static final int ANY = 0;
    @UsageType
    static final int MOTION = 1;
    @UsageType
    static final int DOORBELL = 2;
    @UsageType
    static final int SMART_GUARD = 3;
    @UsageType
    static final int CLIENT_DEFINED = 4;
    @UsageType
    static final int BATTERY = 5;
    @UsageType
    static final int MOTION_VIDEO = 6;

    private static final Logger LOG = LoggerFactory.getLogger(NvCloudMessage.class.getSimpleName());

    private NVPushPlatform        platform;
    private NVDeviceEventTypeV2   type;
    private String                mediaImageUrl;
    private long                  time;       // unix timestamp ms
    private String timezone;
    private String                localEndpoint;
    private String                deviceName;
    private long                  deviceID;
    private String                imageUrl;
    private String                alarmID;
    private int                   content;
    private String                recordUrl;

    // doorbell call parameters
    private String                audioTicketUID;
    private String                videoTicketUID;
    private String                host;
    private int                   port;
    /**
     * Read with an explicit UNKNOWN default, so an absent key yields UNKNOWN rather than the code
     * for 0.
     */
    private NVDeviceEventTypeV2 intentType;
    // ============= end doorbell call parameters

    private String visitorName;
    private String avatar;
    /**
     * Only getTimeZone sets this flag, and only when the message carries no timezone string; it
     * survives parceling as one byte.
     */
    private boolean shouldUpdateTimezone = false;

    /**
     * Android requires this creator to rebuild the object; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<NvCloudMessage> CREATOR = new Parcelable.Creator<NvCloudMessage>() {

        @Override
        public NvCloudMessage createFromParcel(Parcel source) {
            return new NvCloudMessage(source);
        }

        @Override
        public NvCloudMessage[] newArray(int size) {
            return new NvCloudMessage[size];
        }
    };

    /**
     * formatMessageContent sets the content text after the template's fill step has run.
     */
    @Override
    public NvNotification createNotification(Context context, NotificationTemplate template) {
        final NvNotification notification = new NvNotification(this);
        template.fill(context, this, notification);
        notification.contentText(template.formatMessageContent(context, this));
        return notification;
    }

    /**
     * parse uses this constructor and then fills the fields directly.
     */
    public NvCloudMessage() {}

    protected NvCloudMessage(Parcel src) {
        readFromParcel(src);
    }

    /**
     * The order of reads must match writeToParcel field for field, or every later value shifts. A
     * string that was null when written comes back as "", because writeString substitutes "".
     */
    public void readFromParcel(Parcel src) {
        platform = NVPushPlatform.parse(src.readInt());
        type = NVDeviceEventTypeV2.parse(src.readInt());
        mediaImageUrl = src.readString();
        time = src.readLong();
        timezone = src.readString();
        localEndpoint = src.readString();
        deviceName = src.readString();
        deviceID = src.readLong();
        imageUrl = src.readString();
        alarmID = src.readString();
        content = src.readInt();
        recordUrl = src.readString();
        audioTicketUID = src.readString();
        videoTicketUID = src.readString();
        host = src.readString();
        port = src.readInt();
        intentType = NVDeviceEventTypeV2.parse(src.readInt());
        visitorName = src.readString();
        avatar = src.readString();
        shouldUpdateTimezone = src.readByte() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null enum is written as the UNKNOWN code, so the int slot is always present for the
        // reader.
        dest.writeInt((platform == null ? NVPushPlatform.UNKNOWN : platform).getCode());
        dest.writeInt((type == null ? NVDeviceEventTypeV2.UNKNOWN : type).getCode());
        writeString(dest, mediaImageUrl);
        dest.writeLong(time);
        writeString(dest, timezone);
        writeString(dest, localEndpoint);
        writeString(dest, deviceName);
        dest.writeLong(deviceID);
        writeString(dest, imageUrl);
        writeString(dest, alarmID);
        dest.writeInt(content);
        writeString(dest, recordUrl);
        writeString(dest, audioTicketUID);
        writeString(dest, videoTicketUID);
        writeString(dest, host);
        dest.writeInt(port);
        dest.writeInt((intentType == null ? NVDeviceEventTypeV2.UNKNOWN : intentType).getCode());
        writeString(dest, visitorName);
        writeString(dest, avatar);
        // The boolean travels as byte 1 or 0 and is read back by comparing with 1.
        dest.writeByte((byte) (shouldUpdateTimezone ? 1 : 0));
    }

    /**
     * Absent or unparsable keys leave "" in string fields and 0 in numeric ones. The platform is
     * not read here; parse sets it first.
     */
    private void doParseFromJSONObject(final JSONObject data) {
        type            = NVDeviceEventTypeV2.parse(getIntExtra(data, NvPushKey.TYPE));
        mediaImageUrl   = getStringExtra(data, NvPushKey.MEDIA_IMAGE_URL);
        time            = getLongExtra(data, NvPushKey.TIME);
        timezone        = getStringExtra(data, NvPushKey.TIMEZONE);
        localEndpoint   = getStringExtra(data, NvPushKey.LOCAL_ENDPOINT);
        deviceName      = getStringExtra(data, NvPushKey.DEVICE_NAME);
        // The device ID goes through the int reader and is widened to long.
        deviceID        = getIntExtra(data, NvPushKey.DEVICE_ID);
        imageUrl        = getStringExtra(data, NvPushKey.IMAGE_URL);
        alarmID         = getStringExtra(data, NvPushKey.ALARM_ID);

        content         = getIntExtra(data, NvPushKey.CONTENT);

        recordUrl       = getStringExtra(data, NvPushKey.RECORD_URL);

        // ticket call parameters
        audioTicketUID  = getStringExtra(data, NvPushKey.AUDIO_TICKET);
        videoTicketUID  = getStringExtra(data, NvPushKey.VIDEO_TICKET);
        host            = getStringExtra(data, NvPushKey.HOST);
        port            = getIntExtra(data, NvPushKey.PORT);

        // This reader gets the UNKNOWN code as its default, while type above falls back to 0.
        intentType      = NVDeviceEventTypeV2.parse(getIntExtra(data, NvPushKey.INTENT_TYPE, NVDeviceEventTypeV2.UNKNOWN.getCode()));
        // ============= end doorbell call parameters

        visitorName     = getStringExtra(data, NvPushKey.VISITOR_NAME);
        avatar          = getStringExtra(data, NvPushKey.AVATAR);
    }



    /**
     * Age is the server clock when a REST client exists, otherwise the device clock, minus the
     * event time. For example, time=1000000 and serverTs=1700000 give an age of 700000, which
     * exceeds 600000, so a warn line reporting 700s is logged. Either branch only logs; the
     * message is not dropped.
     */
    @Override
    public void log() {
        final NVRestClient client = NVRestFactory.getRestClient();
        long serverTs = System.currentTimeMillis() ;
        if(client != null) {
            serverTs = client.getTimestamp();
        }

        if(serverTs - time > PUSH_EXPIRE_INTERVAL) {
            LOG.warn("[{}] ignore ({}): eventTime={}, sysTime={}, time cost {}s",
                    platform, getTag(), time, serverTs, (serverTs - time) / 1000);
        } else {
            LOG.info("[{}] got ({}): eventTime={}, sysTime={}, time cost {}s",
                    platform, getTag(), time, serverTs, (serverTs - time) / 1000);
        }
    }

    @Override
    public String getTag () {
        // Produces "deviceID:type:alarmID:time". The parse-failure logs in the base class use it
        // as the message id.
        return String.format(Locale.ENGLISH, "%d:%s:%s:%d", deviceID, type, alarmID, time);
    }

    /**
     * The 12-hour pattern adds an AM/PM marker. Formatting uses the phone's default zone and
     * locale, not the timezone field from the push.
     */
    public String getTimeString() {
        String format;
        if(NvDateTimeUtils.is24HoursEnabled()) {
            format = "yyyy-MM-dd HH:mm:ss";
        } else {
            format = "yyyy-MM-dd hh:mm:ss a";
        }
        final SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date(time));
    }

    /**
     * The current moment is formatted in the zone of the device node found by deviceID through the
     * service's node manager.
     */
    public String getCurrentTime() {
        final long deviceID = getDeviceID();
        final TimeZone tz = NvTimeZoneUtils.getTimezoneCompat(NvManagers.SERVICE.node().getNodeById(deviceID));
        return NvDateTimeUtils.formatTime(System.currentTimeMillis(), tz);
    }

    /**
     * The audio and video tickets share the same host and SSL port. Only the plain port depends on
     * the SDK level. The intent type is passed as a code, with UNKNOWN standing in for null.
     */
    public NvTicketManager getTicketManager() {
        // below Lollipop the plain port 80 is used
        final int port = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? this.port : 80;
        return new NvTicketManager()
                .withCallType(ENvRelayCallType.DOOR_BELL_CALL)
                .withIntentType(getIntentTypeCode())
                .setupDoorBellTicket(
                        new NvTicketInfo()
                                .withType(ENvTicketType.AUDIO)
                                .withTicket(audioTicketUID)
                                .withHost(host)
                                .withSSLPort(this.port)
                                .withPort(port),
                        new NvTicketInfo()
                                .withType(ENvTicketType.VIDEO)
                                .withTicket(videoTicketUID)
                                .withHost(host)
                                .withSSLPort(this.port)
                                .withPort(port)
                )
                .withImageUrl(imageUrl)
                .withVisitorName(visitorName)
                .withAvatar(avatar);
    }

    @Override
    public void setType(NVDeviceEventTypeV2 type){
        this.type = type;
    }
    @Override
    public NVPushPlatform getPlatform() {
        return platform;
    }
    @Override
    public NVDeviceEventTypeV2 getType() {
        return type;
    }
    public NVDeviceEventTypeV2 getIntentType() {
        return intentType;
    }
    private int getIntentTypeCode() {
        return (intentType == null ? NVDeviceEventTypeV2.UNKNOWN : intentType).getCode();
    }

    /**
     * Returns false whatever the event time is; log() reports age but does not affect this.
     */
    @Override
    public boolean isExpired() {
        return false;
    }
    public long getDeviceID() {
        return deviceID;
    }
    public String getDeviceName() {
        return deviceName;
    }
    public String getAlarmID() {
        return alarmID;
    }
    public long getTimestamp() {
        return time;
    }
    public String getTimezone(){
        return timezone;
    }
    public String getLocalEndpoint() {
        return localEndpoint;
    }
    /**
     * Prefers mediaImageUrl and falls back to imageUrl when the media URL is null or empty.
     * getTicketManager passes imageUrl directly instead.
     */
    @Override
    public String getImageUrl() {
        return TextUtils.isEmpty(mediaImageUrl) ? imageUrl : mediaImageUrl;
    }
    public int getContent() {
        return content;
    }
    public String getRecordUrl() {
        return recordUrl;
    }
    public String getHost() {
        return host;
    }
    public int getPort(){
        return port;
    }
    public String getVisitorName(){return visitorName;}
    public String getAvatar(){return avatar;}

    public boolean shouldUpdateTimeZone() {
        return shouldUpdateTimezone;
    }

    @Override
    public boolean isVisible(Context context) {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "type:%s, platform:%s, intentType:%s, deviceID:%d, alarmID:%s",
                type, platform, intentType, deviceID, alarmID);
    }

    /**
     * The platform is assigned before parsing so that any parse-failure log lines show it through
     * getPlatform.
     */
    public static NvCloudMessage parse(JSONObject data, NVPushPlatform platform) {
        final NvCloudMessage message = new NvCloudMessage();
        message.platform = platform;

        message.doParseFromJSONObject(data);
        return message;
    }

    /**
     * A non-empty timezone string in the message wins and leaves the flag untouched. Otherwise the
     * device node is looked up, possibly null when no manager exists. The flag is set to true when
     * no node is found or the node has no timezone setting, which mutates the passed message.
     */
    public static TimeZone getTimeZone(Context context, NvCloudMessage cloudMessage) {
        String timezoneStr = cloudMessage.timezone;
        if (TextUtils.isEmpty(timezoneStr)) {
            DeviceNodeManager mngr = NvManagers.checkIfUpdate(context).node();
            NVLocalDeviceNode node = null;
            if (mngr != null) {
                node = mngr.getNodeById(cloudMessage.getDeviceID());
            }
            cloudMessage.shouldUpdateTimezone = node == null || !node.hasTimezoneSetting();
            return NvTimeZoneUtils.getTimezoneCompat(node);
        }
        return NvTimeZoneUtils.getTimezone(timezoneStr);
    }
}
