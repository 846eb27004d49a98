/*
 * Holds one push message together with the display settings used to build a system notification,
 * and carries both across Android Parcels. Each public constructor stores its argument in one of
 * three message fields and nulls the other two; getCloudMessage, getType, getTag and getImageUrl
 * check those fields in a fixed order, so callers need not know which kind arrived. Display
 * settings are set through chained setters that return this, start from defaults applied in every
 * public constructor, and are read back through matching getters. writeToParcel and readFromParcel
 * must keep the same field order, since a Parcel stores values only by position.
 */
package com.melsatra.mynetvue4.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.service.push.INvCloudMessage;
import com.melsatra.mynetvue4.service.push.NvCloudCouponMessage;
import com.melsatra.mynetvue4.service.push.NvCloudGeneralMessage;
import com.melsatra.mynetvue4.service.push.NvCloudMessage;

import java.util.ArrayList;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvNotification implements Parcelable {
    /**
     * Used only to log exceptions thrown while the three nested message objects are written to or
     * read from a Parcel.
     */
    private static final Logger LOG = LoggerFactory.getLogger(NvNotification.class.getSimpleName());

    /**
     * After a public constructor at most one of these three is non-null; lookups check them in
     * declaration order.
     */
    private NvCloudMessage message;
    private NvCloudGeneralMessage notificationMessage;
    private NvCloudCouponMessage couponMessage;

    /**
     * Starts empty and has no setter; only the protected getter exposes it, so subclasses fill it
     * in place. It travels through the Parcel with the other fields.
     */
    private ArrayList<String> participants = new ArrayList<>();

    private String summaryText;
    private String contentTitle;
    private String contentText;
    private String channelId;
    private int    priority;
    private int  smallIcon;
    private int  smallIconLevel;
    private int  largeIcon;
    private boolean isLargeIconFromXml;
    private boolean onlyAlertOnce;
    private boolean withoutCache;
    private boolean simulating;

    private int notificationId;

    /**
     * Defaults: priority 0, smallIconLevel 0, onlyAlertOnce true, the other flags false;
     * smallIcon, largeIcon and notificationId stay 0 until set.
     */
    public NvNotification(NvCloudMessage message) {
        this.message = message;
        this.notificationMessage = null;
        this.couponMessage = null;
        priority(0)
            .smallIconLevel(0)
            .isLargeIconFromXml(false)
            .onlyAlertOnce(true)
            .withoutCache(false)
            .simulating(false);
    }

    /**
     * Same defaults as the NvCloudMessage constructor, with only notificationMessage set.
     */
    public NvNotification(NvCloudGeneralMessage message) {
        this.message = null;
        this.notificationMessage = message;
        this.couponMessage = null;
        priority(0)
                .smallIconLevel(0)
                .isLargeIconFromXml(false)
                .onlyAlertOnce(true)
                .withoutCache(false)
                .simulating(false);
    }

    /**
     * Same defaults again, with only couponMessage set.
     */
    public NvNotification(NvCloudCouponMessage message) {
        this.message = null;
        this.notificationMessage = null;
        this.couponMessage = message;
        priority(0)
                .smallIconLevel(0)
                .isLargeIconFromXml(false)
                .onlyAlertOnce(true)
                .withoutCache(false)
                .simulating(false);
    }

    /**
     * Used by CREATOR; every field comes from the Parcel, so none of the constructor defaults
     * apply here.
     */
    protected NvNotification(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Each setter stores one value and returns this so calls chain, e.g. new
     * NvNotification(msg).notificationId(7).channelId(id) yields id 7 with that channel.
     */
    public NvNotification notificationId(int id) {
        notificationId = id;
        return this;
    }

    public NvNotification summaryText(String text) {
        summaryText = text;
        return this;
    }

    public NvNotification contentTitle(String title) {
        contentTitle = title;
        return this;
    }

    public NvNotification contentText(String text) {
        contentText = text;
        return this;
    }

    public NvNotification priority(int priority) {
        this.priority = priority;
        return this;
    }

    public NvNotification channelId(String id) {
        channelId = id;
        return this;
    }

    public NvNotification smallIcon(int icon) {
        this.smallIcon = icon;
        return this;
    }

    public NvNotification smallIconLevel(int level) {
        this.smallIconLevel = level;
        return this;
    }

    public NvNotification largeIcon(int icon) {
        this.largeIcon = icon;
        return this;
    }

    public NvNotification isLargeIconFromXml(boolean isXml) {
        this.isLargeIconFromXml = isXml;
        return this;
    }

    public NvNotification onlyAlertOnce(boolean only) {
        this.onlyAlertOnce = only;
        return this;
    }

    public NvNotification withoutCache(boolean without) {
        this.withoutCache = without;
        return this;
    }

    public NvNotification simulating(boolean without) {
        this.simulating = without;
        return this;
    }

    /**
     * Returns only the NvCloudMessage field, which is null for general or coupon messages;
     * getCloudMessage covers all three kinds.
     */
    public NvCloudMessage getMessage() {
        return this.message;
    }

    /**
     * Falls back to NVDeviceEventTypeV2.UNKNOWN when no message is set, instead of dereferencing
     * null.
     */
    public NVDeviceEventTypeV2 getType() {
        INvCloudMessage msg = getCloudMessage();
        if (msg == null) {
            return NVDeviceEventTypeV2.UNKNOWN;
        } else {
            return msg.getType();
        }
    }

    /**
     * Checks the three message fields in the same order as getCloudMessage and returns null when
     * all are null.
     */
    public String getImageUrl() {
        if (null != this.message) {
            return this.message.getImageUrl();
        }
        if (null != this.notificationMessage) {
            return this.notificationMessage.getImageUrl();
        }
        if (null != this.couponMessage) {
            return this.couponMessage.getImageUrl();
        }
        return null;
    }

    /**
     * Unlike getType, there is no default value: with no message set the tag is null.
     */
    public String getTag() {
        INvCloudMessage msg = getCloudMessage();
        if (msg == null) {
            return null;
        } else {
            return msg.getTag();
        }
    }

    /**
     * Precedence is message, then notificationMessage, then couponMessage; a public constructor
     * sets just one, so the order matters only if a Parcel restores more than one.
     */
    public INvCloudMessage getCloudMessage() {
        if (null != this.message) {
            return this.message;
        }
        if (null != this.notificationMessage) {
            return this.notificationMessage;
        }
        if (null != this.couponMessage) {
            return this.couponMessage;
        }
        return null;
    }

    public int getNotificationId() {
        return this.notificationId;
    }

    public String getSummaryText() {
        return this.summaryText;
    }

    public String getContentTitle() {
        return this.contentTitle;
    }

    public String getContentText() {
        return this.contentText;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public int getSmallIcon() {
        return this.smallIcon;
    }

    public int getSmallIconLevel() {
        return this.smallIconLevel;
    }

    public int getLargeIcon() {
        return this.largeIcon;
    }

    public boolean isLargeIconFromXml() {
        return this.isLargeIconFromXml;
    }

    /**
     * Returns the live list, not a copy, so changes by subclasses are written out by
     * writeToParcel.
     */
    protected ArrayList<String> getParticipants() {
        return participants;
    }

    public boolean onlyAlertOnce() {
        return this.onlyAlertOnce;
    }

    public boolean withoutCache() {
        return this.withoutCache;
    }

    public boolean simulating() {
        return this.simulating;
    }

    /**
     * Reads values in the order writeToParcel writes them. A failure unpacking any of the three
     * messages is logged, leaves that field null, and does not stop the remaining reads.
     */
    private void readFromParcel(final Parcel src) {
        try {
            // The class loader of the message type lets the Parcel locate the nested class while
            // unparcelling.
            message = src.readParcelable(NvCloudMessage.class.getClassLoader());
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        // createStringArrayList builds a new list, replacing the empty one from the field
        // initializer.
        participants = src.createStringArrayList();
        contentTitle = src.readString();
        contentText = src.readString();
        summaryText = src.readString();
        priority = src.readInt();
        channelId = src.readString();
        notificationId = src.readInt();
        smallIcon = src.readInt();
        smallIconLevel = src.readInt();
        largeIcon = src.readInt();
        isLargeIconFromXml = src.readByte() != 0;
        onlyAlertOnce = src.readByte() != 0;
        withoutCache = src.readByte() != 0;
        simulating = src.readByte() != 0;
        // The general and coupon messages were written last, after the flags, so they are read
        // last as well.
        try {
            notificationMessage = src.readParcelable(NvCloudGeneralMessage.class.getClassLoader());
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        try {
            couponMessage = src.readParcelable(NvCloudCouponMessage.class.getClassLoader());
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * No file-descriptor flag is reported for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the NvCloudMessage first, then the plain fields, then the other two messages;
     * writeParcelable accepts null, so the unused message fields go out as null markers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeParcelable(message, flags);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        // participants is written right after the first message, matching the read in
        // readFromParcel.
        dest.writeStringList(participants);
        dest.writeString(contentTitle);
        dest.writeString(contentText);
        dest.writeString(summaryText);
        dest.writeInt(priority);
        dest.writeString(channelId);
        dest.writeInt(notificationId);
        dest.writeInt(smallIcon);
        dest.writeInt(smallIconLevel);
        dest.writeInt(largeIcon);
        dest.writeInt(isLargeIconFromXml ? 1 : 0);
        dest.writeInt(onlyAlertOnce ? 1 : 0);
        dest.writeInt(withoutCache ? 1 : 0);
        dest.writeInt(simulating ? 1 : 0);
        try {
            dest.writeParcelable(notificationMessage, flags);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        try {
            dest.writeParcelable(couponMessage, flags);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray supplies
     * typed arrays of the given size.
     */
    public static final Parcelable.Creator<NvNotification> CREATOR = new Parcelable.Creator<NvNotification>() {
        @Override
        public NvNotification createFromParcel(Parcel in) {
            return new NvNotification(in);
        }

        @Override
        public NvNotification[] newArray(int size) {
            return new NvNotification[size];
        }
    };

    @Override
    public String toString() {
        // Only id, channel and the NvCloudMessage appear; for a general message with id 5 and
        // channel alerts the result is "id:5, channel:alerts, meg:null".
        String str = String.format(Locale.ENGLISH, "id:%d, ", notificationId);
        str += String.format("channel:%s, ", channelId);
        str += String.format("meg:%s", message);
        return str;
    }
}
